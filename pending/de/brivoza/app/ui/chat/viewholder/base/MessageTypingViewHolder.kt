/*
 * Base holder for typing-indicator rows. init does not call the base init and only gives the
 * layout's holder view a new ReceivedMessageDrawable background, doing nothing when that view is
 * absent.
 */
package de.brivoza.app.ui.chat.viewholder.base

import android.view.View
import android.widget.LinearLayout
import de.brivoza.app.R
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.util.drawable.ReceivedMessageDrawable

open class MessageTypingViewHolder(itemView: View?) : MessageViewHolder(itemView) {


    open override fun init(message: Message, extras: MessageViewHolderExtras) {

        itemView.findViewById<LinearLayout>(R.id.holder)?.background = ReceivedMessageDrawable()
    }

}
