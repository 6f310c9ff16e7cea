package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import de.brivoza.app.model.firebase.chat.Chat;

import chat.list.ChatItemState;

/**
 * Base for a chat list row with time, avatar, name, preview and badge views. The views are final
 * and set once by the constructor. Chat, unread count, selection and contact arrive through the
 * four abstract setters.
 */
public abstract class ChatItemBinding extends ViewDataBinding {

    public Chat mChat;
    public ChatItemState mContact;
    public static final int chat = 0;

    public ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , TextView timeText
        , ImageView avatarView
        , EmojiTextView nameText
        , EmojiTextView previewText
        , TextView badgeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.timeText = timeText;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.previewText = previewText;
        this.badgeText = badgeText;
    }


    public abstract void setChat(Chat Chat);
    public abstract void setUnreadCount(androidx.databinding.ObservableBoolean UnreadCount);
    /**
     * Takes a boxed Boolean, so callers may pass null.
     */
    public abstract void setSelected(Boolean Selected);
    public abstract void setContact(ChatItemState Contact);
    public final FrameLayout container;
    public final TextView timeText;
    public final ImageView avatarView;
    public final EmojiTextView nameText;
    public final EmojiTextView previewText;
    public final TextView badgeText;
}
