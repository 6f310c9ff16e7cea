/*
 * View model for a video player fragment; init sets nothing up.
 */
package media

import de.brivoza.app.mvvm.BaseFragmentViewModel
import app.videoplayer.VideoPlayerFragment

class MediaViewModel(context: VideoPlayerFragment) : BaseFragmentViewModel<VideoPlayerFragment>(context) {

    fun init() {

    }
}
