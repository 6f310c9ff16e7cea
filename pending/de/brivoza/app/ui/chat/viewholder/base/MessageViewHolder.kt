/*
 * Root of the chat message holders here. init is the single bind hook, a no-op by default, which
 * subclasses override to fill their row for one message.
 */
package de.brivoza.app.ui.chat.viewholder.base

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras

open class MessageViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {

    open fun init(message: Message, extras: MessageViewHolderExtras) {}
}
