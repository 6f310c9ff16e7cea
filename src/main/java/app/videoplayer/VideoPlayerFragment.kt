/*
 * Plays one video whose location is passed in as a fragment argument, then starts it automatically
 * and loops it. newInstance stores the path under EXTRA_PATH. onCreateView creates the view model
 * and inflates the binding. onActivityCreated then initialises and binds the view model and hands
 * the path to the VideoView. The prepared listener starts playback, and the completion listener
 * restarts it whenever it ends.
 */
package app.videoplayer

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.ui.widget.VideoView

import de.brivoza.app.R
import app.databinding.VideoPlayerBinding as FragmentVideoPlayerBinding
import media.MediaViewModel as VideoPlayerViewModel

class VideoPlayerFragment : Fragment() {

    /**
     * Both lateinit fields are set in onCreateView and first read in onActivityCreated; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VideoPlayerViewModel
    lateinit var binding: FragmentVideoPlayerBinding

    companion object {

        const val EXTRA_PATH = "EXTRA_PATH"

        const val TAG: String = "VideoPlayerFragment"

        fun newInstance(path: String): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            args.putString(EXTRA_PATH, path)
            fragment.setArguments(args)
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel = VideoPlayerViewModel(this)
        binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.init()
        binding.setMedia(viewModel)
        binding.executePendingBindings()

        // The !! throws if the fragment has no arguments, for example when it was not built
        // through newInstance; the path itself may still be null.
        val path: String? = getArguments()!!.getString(EXTRA_PATH)

        if(URLUtil.isValidUrl(path)){
            requireView().findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.parse(path))
        }else{
            requireView().findViewById<VideoView>(R.id.videoView).setVideoPath(path)
        }

        // Playback is started only after preparation finishes, not as soon as the source is set.
        requireView().findViewById<VideoView>(R.id.videoView).setOnPreparedListener(object : OnPreparedListener {
            override fun onPrepared() {
                requireView().findViewById<VideoView>(R.id.videoView).start()
                val listener: MediaPlayer.OnPreparedListener = object : MediaPlayer.OnPreparedListener {
                    override fun onPrepared(mediaPlayer: MediaPlayer?) {
                        mediaPlayer?.start()
                    }

                }
            }
        })

        // Loop the video by restarting it once playback has finished
        requireView().findViewById<VideoView>(R.id.videoView).setOnCompletionListener(object : OnCompletionListener {
            override fun onCompletion() {
                requireView().findViewById<VideoView>(R.id.videoView).restart()
            }

        })
    }


}
