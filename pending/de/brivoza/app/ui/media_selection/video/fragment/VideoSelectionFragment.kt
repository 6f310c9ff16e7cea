/*
 * Runs a video selection screen and returns the chosen video to its host activity. newInstance
 * packs the start arguments. On first creation those arguments go to the view model's init. After
 * recreation, the saved bundle goes to restore instead. The model is then bound to the layout. The
 * public methods open the player, ask the host for the camera, or finish the activity with extras
 * that parseResult turns back into a VideoSelectionResult, using the same keys as the saved state.
 */
package de.brivoza.app.ui.media_selection.video.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentVideoSelectionBinding
import de.brivoza.app.ui.media_selection.MediaSelectionActivity
import de.brivoza.app.ui.media_selection.video.VideoSelectionViewModel
import de.brivoza.app.ui.video_player.VideoPlayerActivity
import de.brivoza.app.util.extension.getSafeArguments

class VideoSelectionFragment : Fragment() {

    companion object {
        const val TAG = "VideoSelectionFragment"

        const val EXTRA_PATH = "EXTRA_PATH"
        const val EXTRA_DURATION = "EXTRA_DURATION"
        const val EXTRA_PRICE = "EXTRA_PRICE"
        const val EXTRA_THUMBNAIL_PATH = "THUMBNAIL_PATH"

        const val EXTRA_CAMERA_TYPE = "EXTRA_CAMERA_TYPE"
        const val EXTRA_IS_ADMIN = "EXTRA_IS_ADMIN"

        /**
         * The path defaults to null. No thumbnail or duration is passed here, so a first start
         * never sees them.
         */
        fun newInstance(
            path: String? = null,
            isFront: Boolean,
            isAdmin: Boolean
        ) = VideoSelectionFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_PATH, path)
                putBoolean(EXTRA_CAMERA_TYPE, isFront)
                putBoolean(EXTRA_IS_ADMIN, isAdmin)
            }
        }

        /**
         * Returns null when the intent is null or when any of the path, the thumbnail path or the
         * price is missing. For example, a result from addVideo with a price of 4.5 yields
         * VideoSelectionResult(path, thumbnailPath, 4.5).
         */
        fun parseResult(intent: Intent?) = intent?.let {
            val path = it.getStringExtra(EXTRA_PATH)
            val thumbnailPath = it.getStringExtra(EXTRA_THUMBNAIL_PATH)
            // Double.MIN_VALUE marks a missing price
            val price = it.getDoubleExtra(EXTRA_PRICE, Double.MIN_VALUE)

            if (path != null && thumbnailPath != null && price != Double.MIN_VALUE)
                VideoSelectionResult(path, thumbnailPath, price)
            else null
        }
    }

    data class VideoSelectionResult(val path: String, val thumbnailPath: String, val price: Double)

    /**
     * Assigned in onCreateView, so onActivityCreated, onSaveInstanceState and the callback methods
     * must not run before it.
     */
    lateinit var viewModel: VideoSelectionViewModel
    lateinit var binding: FragmentVideoSelectionBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // A new model is made each time the view is created, so its state survives recreation only
        // through the saved bundle.
        viewModel = VideoSelectionViewModel(this)
        binding = FragmentVideoSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView has returned the root, so view is set for the view!! calls in
        // initToolbar.
        initToolbar()

        // A null bundle means a first start. Otherwise the saved bundle also restores the
        // thumbnail and duration.
        if (savedInstanceState == null) {
            getSafeArguments().let {
                viewModel.init(
                    it.getString(EXTRA_PATH),
                    it.getBoolean(EXTRA_CAMERA_TYPE),
                    it.getBoolean(EXTRA_IS_ADMIN)
                )
            }

        } else {
            savedInstanceState.let {
                viewModel.restore(
                    it.getString(EXTRA_PATH),
                    it.getString(EXTRA_THUMBNAIL_PATH),
                    it.getInt(EXTRA_DURATION),
                    it.getBoolean(EXTRA_CAMERA_TYPE),
                    it.getBoolean(EXTRA_IS_ADMIN)
                )
            }
        }

        // Bound only after init or restore, so the layout's first pass sees the prepared state.
        binding.setModel(viewModel)
        binding.executePendingBindings()
    }

    private fun initToolbar() {
        val activity = this.activity as AppCompatActivity

        activity.setSupportActionBar(view!!.findViewById(R.id.toolbar))
        activity.supportActionBar?.apply { setDisplayShowTitleEnabled(false) }
        view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity.onBackPressed() }

    }

    /**
     * Writes the keys that restore reads in onActivityCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_PATH, viewModel.path)
        outState.putString(EXTRA_THUMBNAIL_PATH, viewModel.thumbnail.get())
        outState.putInt(EXTRA_DURATION, viewModel.duration)
        outState.putBoolean(EXTRA_CAMERA_TYPE, viewModel.isFront)
        outState.putBoolean(EXTRA_IS_ADMIN, viewModel.isAdmin)
    }

    fun onVideoCaptured(path: String, isFront: Boolean) {
        viewModel.onVideoCaptured(path, isFront)
    }

    fun startVideoPlayerActivity(path: String) {
        // If the fragment is detached, activity is null and nothing is started.
        activity?.let { startActivity(VideoPlayerActivity.getIntent(it, path)) }
    }

    /**
     * Sets RESULT_OK with the three extras that parseResult needs, then finishes the host. If the
     * fragment is detached, nothing happens.
     */
    fun addVideo(path: String, thumbnailPath: String, price: Double) {
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent()
                .putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_THUMBNAIL_PATH, thumbnailPath)
                .putExtra(EXTRA_PRICE, price)
            )
            finish()
        }
    }

    /**
     * The cast throws if the host is a different activity type. A null activity skips the call.
     */
    fun navigateToCameraForResult(isFront: Boolean) {
        (activity as MediaSelectionActivity?)?.navigateToCameraForResult(1L, isFront, false)
    }
}
