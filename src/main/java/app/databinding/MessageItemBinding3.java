/*
 * Binds a Message and a MessageItemActions to a chat bubble. It sets the message's formatted
 * creation time and spanned text, gives the container an outlined bubble background, and forwards
 * a long press on it to the actions object. Bit 0x1 marks a new or wholly changed message, 0x2 the
 * actions, 0x4 the message's property with bindable id 15, and 0x8 the full pass from
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.MoneyFormatKt;
import app.chat.bubble.OutlinedBubbleDrawable;
import app.ui.listeners.PositionLongClickListener;
import message.view.MessageItemActions;

import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;

public class MessageItemBinding3 extends MessageBinding implements PositionLongClickListener.LongClickCallback {
    public long mDirtyFlags = -1L;
    /**
     * Long-click listener created with position 1; onItemLongClick ignores the position it
     * receives.
     */
    public final android.view.View.OnLongClickListener mCallback1;

    public MessageItemBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    // Takes the layout's views, mapped only once
    private MessageItemBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // 2 observable slots, the message and the actions; the time view is bindings[2] and the
        // message text view is bindings[1].
        super(component, view, 2, (LinearLayout) bindings[0], (TextView) bindings[2], (EmojiTextView) bindings[1]);
        this.container.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback1 = new PositionLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask of executeBindings, so this bit alone redraws everything.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                Message message = (Message) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 1L | this.mDirtyFlags;
                    }
                    return true;
                }
                // Only property 15 sets 0x4, which refreshes the time but not the text; any other
                // property id is ignored.
                if (fieldId == 15) {
                    synchronized (this) {
                        this.mDirtyFlags = 4L | this.mDirtyFlags;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MessageItemActions picture = (MessageItemActions) object;
                boolean bool = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 2L | this.mDirtyFlags;
                        bool = true;
                    }
                }
                return bool;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean onItemLongClick(int position, View view) {
        // Reads the actions at press time and returns true, consuming the press, only when they
        // are set; it passes a fixed 1 rather than the position argument.
        MessageItemActions picture = this.picture;
        boolean bool = false;
        if (picture != null) {
            picture.onLongClick(1);
            bool = true;
        }
        return bool;
    }

    @Override
    public void setMessage(Message message) {
        updateRegistration(0, message);
        this.message = message;
        synchronized (this) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        // 34 and 72 are the bindable ids setVariable matches for these two setters.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setPicture(MessageItemActions picture) {
        // Bit 0x2 is in no mask of executeBindings, so setting the actions changes no view; they
        // are read only on a long press.
        updateRegistration(1, picture);
        this.picture = picture;
        synchronized (this) {
            this.mDirtyFlags = 2L | this.mDirtyFlags;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Message message = this.message;
        CharSequence time = null;
        CharSequence text = null;
        // 0xD is the full, property-15 and message bits. Example: l = 0x4 recomputes and sets only
        // the time, while l = 0x1 sets both time and text.
        long timeFlags = 0xDL & l;
        if (timeFlags != 0L) {
            // A null message formats 0L as the creation time instead of skipping the view.
            time = MoneyFormatKt.formatDate(message != null ? message.getCreated() : 0L);
            // Nested in the time block because 0x9 lies inside 0xD; text stays null, clearing the
            // view, when the message is null.
            if ((l & 9L) != 0L && message != null) {
                text = message.getSpannedText();
            }
        }
        if ((l & 0x8L) != 0L) {
            // A new background drawable and the listener are set only on the full pass.
            this.container.setBackground(new OutlinedBubbleDrawable());
            this.container.setOnLongClickListener(this.mCallback1);
        }
        if (timeFlags != 0L) {
            TextViewBindingAdapter.setText(this.timeText, time);
        }
        if ((l & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, text);
        }
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (34 == variableId) {
            setMessage((Message) variable);
        } else if (72 == variableId) {
            setPicture((MessageItemActions) variable);
        } else {
            return false;
        }
        return true;
    }
}
