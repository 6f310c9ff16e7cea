/*
 * Gives chat message rows their click handling and display helpers: onAction, onLongClickAction
 * and showImage all go through sendAction, which reports the action, the holder's adapter position
 * and the message to the actionPerformer held in the adapter extras.
 */
package de.brivoza.app.ui.chat.viewmodel

import de.brivoza.app.R
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.mvvm.HolderViewModel
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageViewHolder

open class MessageViewModel<out T : MessageViewHolder>(
        holder: T?,
        val message: Message,
        val extras: MessageViewHolderExtras
) : HolderViewModel<T>(holder) {

    @JvmOverloads
    fun onAction(@MessageActionType action: Long = ACTION_CLICK) {
        sendAction(
                action = action
        )
    }

    @JvmOverloads
    fun onLongClickAction(@MessageActionType action: Long = ACTION_LONG_CLICK): Boolean {
        sendAction(
                action = action
        )
        return true
    }

    // Forwarded only while the holder is still bound to an adapter position
    fun sendAction(@MessageActionType action: Long, extras: MessageActionExtras = MessageActionExtras()) {
        // The parameter extras shadows the property, hence this.extras for the performer while the
        // action extras are passed on; takeIf drops negative positions such as -1, so no callback
        // is made for them.
        call { holder ->
            holder.adapterPosition
                    .takeIf { it >= 0 }
                    ?.let {
                        this.extras.actionPerformer.onAction(action, it, holder, message, extras)
                    }
        }
    }

    /**
     * Reports a click that carries pos as postion in MessageActionExtras.
     */
    fun showImage(pos: Int) {
        sendAction(
                action = ACTION_CLICK,
                extras = MessageActionExtras(postion = pos)
        )
    }

    val isProvider: Boolean
        get() = extras.isProvider

    val thumbnailRes: Int
        get() =
            if(message.type == 5L)
                R.drawable.rect_video_background
            else
                R.drawable.rect_image_background


    companion object {
        const val ACTION_CLICK = 0L
        const val ACTION_LONG_CLICK = 1L

        const val ACTION_OFFER_ACCEPT = 2L
        const val ACTION_OFFER_DECLINE = 3L

        const val ACTION_SESSION_END_ACCEPT = 4L
        const val ACTION_SESSION_END_REJECT = 5L

        const val ACTION_IMAGE_PURCHASE = 6L
        const val ACTION_VIDEO_PURCHASE = 7L

        const val ACTION_LIKE = 8L
    }

}
