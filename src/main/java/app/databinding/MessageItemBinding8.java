/*
 * Binds a text message bubble and drives an included message-status binding. The setters register
 * the message or view model as observed local fields, mark bits in mDirtyFlags and request a
 * rebind; observed property changes arrive through onFieldChange and mark their own bits.
 * executeBindings picks the bubble background and the secondary label from the message's reloaded
 * state and the body from its text, then flushes the header. A long press on the bubble is
 * forwarded to the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import app.chat.bubble.ErrorBubbleDrawable;
import app.chat.bubble.FilledBubbleDrawable;
import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;
import app.ui.listeners.PositionLongClickListener;
import message.view.MessageItemActions;

public class MessageItemBinding8 extends MessageBinding3 implements PositionLongClickListener.LongClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with every bit set until the constructor's invalidateAll leaves only 16. The bits are
     * 1 message, 2 header binding, 4 view model, 8 message property 56 and 16 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final EmojiTextView bodyText;
    @Nullable
    public final View.OnLongClickListener mLongClickCallback;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The message_status layout is included inside view 1, the bubble container, and its
        // binding fills slot 4 of the five.
        sIncludes.setIncludes(1, new String[]{"message_status"}, new int[]{4}, new int[]{R.layout.message_status});
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // The included header is refreshed as well, and hasPendingBindings also asks it, so both
        // parts stay in step.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.header.hasPendingBindings();
    }

    public MessageItemBinding8(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private MessageItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots, 0 message, 1 header and 2 view model, matching the cases of
        // onFieldChange.
        super(bindingComponent, root, 3, (LinearLayout) bindings[1], (TextView) bindings[3], (MessageStatusBinding) bindings[4]);
        this.messageContainer.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.bodyText = (EmojiTextView) bindings[2];
        this.bodyText.setTag(null);
        this.messageText.setTag(null);
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        root.setTag(R.id.dataBinding, this);
        this.mLongClickCallback = new PositionLongClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeMessage(object, fieldId);
            case 1:
                return this.onChangeHeader(object, fieldId);
            case 2:
                return this.onChangeViewModel(object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessage(Object o, int fieldId) {
        // Id 0 means the whole message changed and sets bit 1, which redraws everything that reads
        // the message. Id 56 sets only bit 8; masks 25 and 31 include it but 17 does not, so the
        // bubble style is redrawn while the body text is left alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 56) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(Object o, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(Object o, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMessage(@Nullable Message message) {
        // Re-registers slot 0 so the new message's property changes reach onChangeMessage and the
        // old message is no longer observed.
        super.updateRegistration(0, message);
        this.message = message;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MessageItemActions viewModel) {
        super.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Message messageItem = this.message;
        String messageText = null;
        boolean messageTextEmpty = false;
        boolean messageReloaded = false;
        int messageTextVisibility = 0;
        int messageTextErrorVisibility = 0;
        FilledBubbleDrawable bubbleDrawable = null;
        // Mask 25 covers a message change, its property 56, or a full refresh.
        if ((dirtyFlags & 25) != 0L) {
            messageReloaded = messageItem != null ? messageItem.isReloaded() : false;
            if ((dirtyFlags & 25) != 0L) {
                if (messageReloaded) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }
            if ((dirtyFlags & 25) != 0L) {
                dirtyFlags |= messageReloaded ? 1024L : 512L;
            }
            // A reloaded message gets the error bubble; in either case a new drawable is created
            // on each such pass.
            if (messageReloaded) {
                bubbleDrawable = new ErrorBubbleDrawable();
            } else {
                bubbleDrawable = new FilledBubbleDrawable();
            }
            // The secondary text view is visible (0) only for a reloaded message and gone (8)
            // otherwise; a null message counts as not reloaded.
            messageTextErrorVisibility = messageReloaded ? 0 : 8;
        }
        if ((dirtyFlags & 31) != 0L) {
            if ((dirtyFlags & 17) != 0L) {
                messageText = messageItem != null ? messageItem.getText() : null;
                // Null and empty text both count as empty, which hides the body (8); any other
                // text shows it (0).
                messageTextEmpty = TextUtils.isEmpty(messageText);
                if ((dirtyFlags & 17) != 0L) {
                    dirtyFlags |= messageTextEmpty ? 0x40L : 0x20L;
                }
            }
            if ((dirtyFlags & 17) != 0L) {
                messageTextVisibility = messageTextEmpty ? 8 : 0;
            }
        }
        if ((dirtyFlags & 25) != 0L) {
            this.messageContainer.setBackground(bubbleDrawable);
            this.messageText.setVisibility(messageTextErrorVisibility);
        }
        if ((dirtyFlags & 16) != 0L) {
            // Attached only on a full refresh; the view model is read only when the press happens.
            this.messageContainer.setOnLongClickListener(this.mLongClickCallback);
        }
        if ((dirtyFlags & 17) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, messageText);
            this.bodyText.setVisibility(messageTextVisibility);
        }
        // Runs after this layout's own views, so the included status binding flushes its pending
        // changes in the same pass.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean onItemLongClick(int position, View view) {
        MessageItemActions viewModel = this.viewModel;
        boolean result = (viewModel != null ? 1 : 0) != 0;
        if (result) {
            // Passes the listener id 1 rather than the view, and returns true only if a view model
            // was set.
            viewModel.onLongClick(1);
        }
        return result;
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 34 and 72 are the ids that setMessage and setViewModel notify.
        if (34 == variableId) {
            setMessage((Message) variable);
        } else if (72 == variableId) {
            setViewModel((MessageItemActions) variable);
        } else {
            return false;
        }
        return true;
    }
}
