/*
 * Callback contract through which chat message views report a user action on a message, passing
 * the action code, the message's adapter position, its view holder, the message and optional
 * extras.
 */
package de.brivoza.app.ui.chat.adapter;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.ui.chat.viewholder.base.MessageViewHolder;
import de.brivoza.app.ui.chat.viewmodel.MessageActionExtras;
import de.brivoza.app.ui.chat.viewmodel.MessageActionType;

public interface MessageActionPerformer {

    void onAction(@MessageActionType long action, @IntRange(from = 0) int position, @NonNull MessageViewHolder holder,
                  @NonNull Message message, MessageActionExtras extras);

}
