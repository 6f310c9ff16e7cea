package chat.list;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import de.brivoza.app.model.firebase.chat.Chat;
import de.brivoza.app.ui.chat.viewmodel.MessageActionType;

/**
 * Receives a user action on one chat list row. The actions reuse MessageActionType values.
 */
public interface ChatActionListener {

    /**
     * position is a non-negative adapter position. holder and chat must not be null.
     */
    void onChatAction(@MessageActionType int action, @IntRange(from = 0) int position, ChatItemViewHolder holder,
                  @NonNull Chat chat);

}
