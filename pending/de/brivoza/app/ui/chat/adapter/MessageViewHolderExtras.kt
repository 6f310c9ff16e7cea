/*
 * Holds the values handed to every message holder. The provider flag is read from UserPrefs once,
 * when the instance is built. The action performer does nothing until the adapter replaces it.
 */
package de.brivoza.app.ui.chat.adapter

import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.chat.viewholder.base.MessageViewHolder
import de.brivoza.app.ui.chat.viewmodel.MessageActionExtras
import de.brivoza.app.model.common.message.Message

class MessageViewHolderExtras {

    val isProvider = UserPrefs.isProvider
    var actionPerformer: MessageActionPerformer = object : MessageActionPerformer {
        override fun onAction(actionType: Long, position: Int, holder: MessageViewHolder, message: Message, actionExtras: MessageActionExtras?) {}
    }
}
