/*
 * Shows a system message as text in a separator view. init finds the view with id text and fills
 * it from getSystemMessageText, which maps the message's extras type to a string resource and
 * resolves it with bindString.
 */
package de.brivoza.app.ui.chat.viewholder.base

import android.view.View
import de.brivoza.app.R
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.util.bindString
import de.brivoza.app.util.view.SeparatorTextView

open class MessageSystemViewHolder(itemView: View?) : MessageViewHolder(itemView) {

    open override fun init(message: Message, extras: MessageViewHolderExtras) {
        super.init(message, extras)
        // The safe calls leave the row untouched when the view is missing.
        itemView?.findViewById<SeparatorTextView>(R.id.text)?.text =
            getSystemMessageText(message)
    }

    /**
     * Message types other than 3 return an empty string directly and skip bindString, while an
     * unknown extras type resolves common_empty instead. Example: type 3 with extras type 2 gives
     * system_message_offer_rejected.
     */
    fun getSystemMessageText(message: Message): String {
        // Only system messages (type 3) carry a text, chosen by the action type in the extras
        return when (message.type) {
            3L -> when (message.extras.type) {
                1L -> R.string.system_message_offer_accepted
                2L -> R.string.system_message_offer_rejected
                3L -> R.string.system_message_image_bought
                0L -> R.string.system_message_session_ended
                4L -> R.string.system_message_video_bought
                5L -> R.string.system_message_offer_new
                else -> R.string.common_empty
            }

            else -> return ""
        }.bindString()
    }
}
