package de.brivoza.app.ui.video_player

import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.ui.video_player.fragment.VideoPlayerFragment

/**
 * Given to the fragment layout through the binding's model variable.
 */
class VideoPlayerViewModel(context: VideoPlayerFragment) : BaseFragmentViewModel<VideoPlayerFragment>(context) {

    fun init() {

    }
}
