package app.chat3

import de.brivoza.app.R
import de.brivoza.app.util.view.MessagesRecycler

/**
 * Brings the message at [position] into view once the list has laid out its rows, smoothly when
 * [animate] is set.
 */
class MessagesRefreshRunnable(
        private val position: Int,
        private val fragment: ChatFragment,
        private val animate: Boolean
) : Runnable {

    override fun run() {
        val recycler = fragment.findCachedViewById<MessagesRecycler>(R.id.recycler) ?: return

        if (position < 0 || position >= fragment.adapter.itemCount) {
            return
        }

        if (animate) {
            recycler.smoothScrollToPosition(position)
        } else {
            recycler.scrollToPosition(position)
        }
    }
}
