/*
 * Abstract binding for a chat list row (layout item_chat). It keeps six views passed in by a
 * subclass and declares setters for the chat, an unread ObservableBoolean, the selection and the
 * contact state, which subclasses implement. inflate is the entry point.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;
import androidx.emoji.widget.EmojiTextView;

import de.brivoza.app.model.firebase.chat.Chat;

import chat.list.ChatItemState;

public abstract class ChatItemBinding extends ViewDataBinding {

    /**
     * These public fields are written by subclass setters. This class has no field for the unread
     * flag or the selection.
     */
    public Chat chat;
    public ChatItemState contact;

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


    public static ChatItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast succeeds only if the binding class inflated for item_chat extends
        // ChatItemBinding. The default component is passed, so no custom binding component is
        // supplied.
        return (ChatItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setChat(Chat Chat);
    public abstract void setUnreadCount(androidx.databinding.ObservableBoolean UnreadCount);
    public abstract void setSelected(Boolean Selected);
    public abstract void setContact(ChatItemState Contact);
    public final FrameLayout container;
    public final TextView timeText;
    public final ImageView avatarView;
    public final EmojiTextView nameText;
    public final EmojiTextView previewText;
    public final TextView badgeText;
}
