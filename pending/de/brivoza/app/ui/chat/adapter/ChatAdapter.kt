/*
 * Maps each chat message to a view holder chosen by the message's typeWithDestination code, then
 * binds it. One MessageViewHolderExtras instance is passed to every holder through init, so a new
 * action performer reaches all rows. Both setters call notifyDataSetChanged so that visible rows
 * rebind with the new value. After each holder is initialised, the optional bind listener receives
 * that message's id.
 */
package de.brivoza.app.ui.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.HolderMessageProlongOfferBinding
import de.brivoza.app.databinding.HolderMessageReceivedGiftBinding
import de.brivoza.app.databinding.HolderMessageReceivedImageBinding
import de.brivoza.app.databinding.HolderMessageReceivedTextBinding
import de.brivoza.app.databinding.HolderMessageReceivedVideoBinding
import de.brivoza.app.databinding.HolderMessageSentGiftBinding
import de.brivoza.app.databinding.HolderMessageSentImageBinding
import de.brivoza.app.databinding.HolderMessageSentOfferBinding
import de.brivoza.app.databinding.HolderMessageSentTextBinding
import de.brivoza.app.databinding.HolderMessageSentVideoBinding
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.viewholder.base.MessageSessionProlongViewHolder
import de.brivoza.app.ui.chat.viewholder.base.MessageSystemViewHolder
import de.brivoza.app.ui.chat.viewholder.base.MessageViewHolder
import de.brivoza.app.ui.chat.viewholder.received.ReceivedMessageGiftViewHolder
import de.brivoza.app.ui.chat.viewholder.received.ReceivedMessageImageViewHolder
import de.brivoza.app.ui.chat.viewholder.received.ReceivedMessageTextViewHolder
import de.brivoza.app.ui.chat.viewholder.received.ReceivedMessageTypingViewHolder
import de.brivoza.app.ui.chat.viewholder.received.ReceivedMessageVideoViewHolder
import de.brivoza.app.ui.chat.viewholder.sent.SentMessageGiftViewHolder
import de.brivoza.app.ui.chat.viewholder.sent.SentMessageImageViewHolder
import de.brivoza.app.ui.chat.viewholder.sent.SentMessageOfferViewHolder
import de.brivoza.app.ui.chat.viewholder.sent.SentMessageTextViewHolder
import de.brivoza.app.ui.chat.viewholder.sent.SentMessageVideoViewHolder
import de.brivoza.app.util.OnBindListener
import de.brivoza.app.util.adapter.BindingListAdapter

class ChatAdapter(context: Context) : BindingListAdapter<Message, MessageViewHolder>() {

    /**
     * Invoked from onBindViewHolder after holder.init for every bound row; when null, no callback
     * is made.
     */
    var onBindListener: OnBindListener? = null
    /**
     * Built once from the constructor context and reused by every branch of onCreateViewHolder.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The same instance goes to every holder's init call. The setter changes its field rather than
     * replacing the object.
     */
    val holderExtras = MessageViewHolderExtras()

    /**
     * Set the performer for actions on message views
     *
     * @param actionPerformer action listener
     */
    fun setOnActionPerformedListener(actionPerformer: MessageActionPerformer) {
        holderExtras.actionPerformer = actionPerformer
        // Forces visible rows to rebind, so each holder's init runs again with the extras now
        // holding this performer.
        notifyDataSetChanged()
    }

    fun setBindListener(listener: OnBindListener?) {
        onBindListener = listener
        // Rebinding right away means the new listener also receives the ids of rows that are
        // already on screen.
        notifyDataSetChanged()
    }

    /**
     * This code selects the branch in onCreateViewHolder, and RecyclerView reuses a holder only
     * for rows with an equal code. For example, a message whose code is 11 gets a
     * ReceivedMessageImageViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].typeWithDestination

    /**
     * Several codes share one holder class. Codes 1 and 4 both give the sent offer holder, and 9,
     * 10 and 13 all give the received text holder. Any code not listed, such as 8, falls through
     * to the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): MessageViewHolder = when (viewType) {
        // WRITE TEXT
        0 ->
            SentMessageTextViewHolder(HolderMessageSentTextBinding.inflate(inflater, parent, false))
        // WRITE REQUEST PROLONG
        1, 4 ->
            SentMessageOfferViewHolder(HolderMessageSentOfferBinding.inflate(inflater, parent, false))
        // WRITE IMAGE
        2 ->
            SentMessageImageViewHolder(HolderMessageSentImageBinding.inflate(inflater, parent, false))
        // SYSTEM
        3, 12 -> {
            // Inflated straight from the layout resource instead of a binding class, as are the
            // typing and fallback rows.
            val view = inflater.inflate(R.layout.holder_message_system, parent, false)
            MessageSystemViewHolder(view)
        }
        // WRITE VIDEO
        5 ->
            SentMessageVideoViewHolder(HolderMessageSentVideoBinding.inflate(inflater, parent, false))
        // PROLONG NOTIFICATION
        6, 15 ->
            MessageSessionProlongViewHolder(HolderMessageProlongOfferBinding.inflate(inflater, parent, false))
        // WRITE GIFT
        7 ->
            SentMessageGiftViewHolder(HolderMessageSentGiftBinding.inflate(inflater, parent, false))
        // RECEIVE TEXT
        9 ->
            ReceivedMessageTextViewHolder(HolderMessageReceivedTextBinding.inflate(inflater, parent, false))
        // RECEIVE REQUEST
        10, 13 ->
            ReceivedMessageTextViewHolder(HolderMessageReceivedTextBinding.inflate(inflater, parent, false))
        // RECEIVE IMAGE
        11 ->
            ReceivedMessageImageViewHolder(HolderMessageReceivedImageBinding.inflate(inflater, parent, false))
        // RECEIVE VIDEO
        14 ->
            ReceivedMessageVideoViewHolder(HolderMessageReceivedVideoBinding.inflate(inflater, parent, false))
        // RECEIVE GIFT
        16 ->
            ReceivedMessageGiftViewHolder(HolderMessageReceivedGiftBinding.inflate(inflater, parent, false))
        // TYPING INDICATOR
        17 ->
            ReceivedMessageTypingViewHolder(inflater.inflate(R.layout.holder_message_received_typing, parent, false))
        else -> {
            // Any code with no branch still gets a row: the base MessageViewHolder wrapped around
            // the sent-text layout, instead of an exception.
            val view = inflater.inflate(R.layout.holder_message_sent_text, parent, false)
            MessageViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // The holder is initialised before the listener hears of the message id.
        holder.init(items[position], holderExtras)
        onBindListener?.onBind(items[position].messageId)
    }
}
