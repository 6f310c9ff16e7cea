/*
 * Binds one message item: the text view shows the message text and is hidden when that text is
 * empty, the status container gets a bubble background and a long-click listener, and the included
 * message_status binding is rebound at the end of each pass. Bits in mDirtyFlags record changes
 * (0x1 message, 0x2 included status binding, 0x4 status actions, 0x8 full rebind), and long clicks
 * go through PositionLongClickListener to onItemLongClick, which hands them to the current status
 * actions.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import app.chat.bubble.FilledBubbleDrawable;
import app.ui.listeners.PositionLongClickListener;

import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;

import message.view.MessageItemActions;

public class MessageItemBinding7 extends MessageBaseBinding implements PositionLongClickListener.LongClickCallback {
    /**
     * Table for the 4 bound views; view 1, the status container, includes message_status, whose
     * binding is placed in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    static {
        INCLUDES.setIncludes(1, new String[] {"message_status"}, new int[] {3},
                new int[] {R.layout.message_status});
    }

    public long mDirtyFlags = -1L;
    @NonNull public final EmojiTextView messageText;
    @NonNull public final View.OnLongClickListener longClickListener;

    public MessageItemBinding7(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    private MessageItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 message, 1 included status binding, 2 status actions.
        super(bindingComponent, root, 3
        , (LinearLayout) bindings[1]
        , (MessageStatusBinding) bindings[3]
        );
        this.statusContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.messageText = (EmojiTextView) bindings[2];
        this.messageText.setTag(null);
        ViewDataBinding binding = this.statusInclude;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        // The single long-click listener reports position 1.
        this.longClickListener = new PositionLongClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Message, included binding and status each mark their own bit only on a whole-object change
     * (field id 0); other ids return false.
     */
    private boolean onFieldChange0(Message message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange1(MessageStatusBinding statusInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange2(MessageItemActions status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange0((Message) object, fieldId);
            case 1:
                return onFieldChange1((MessageStatusBinding) object, fieldId);
            case 2:
                return onFieldChange2((MessageItemActions) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean onItemLongClick(final int position, final View view) {
        MessageItemActions status = this.status;
        boolean handled = false;
        if (status != null) {
            status.onLongClick(1);
            handled = true;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Message message = this.message;
        String messageGetText = null;
        int messageTextVisibility = 0;
        // 9 is the message bit 0x1 plus the full-rebind bit 0x8, so a status change (0x4) alone
        // rewrites no view; status is read only when a long click arrives.
        long messageDirtyFlags = dirtyFlags & 9L;
        if (messageDirtyFlags != 0L) {
            if (message != null) {
                messageGetText = message.getText();
            }
            // A null message gives null text, which TextUtils.isEmpty treats as empty, so the view
            // is hidden. Example: text "" gives GONE, while "Hi" leaves 0, which is View.VISIBLE,
            // so a view hidden for an earlier empty message shows again.
            boolean messageTextIsEmpty = TextUtils.isEmpty(messageGetText);
            if (messageDirtyFlags != 0L) {
                dirtyFlags |= messageTextIsEmpty ? 32L : 16L;
            }
            if (messageTextIsEmpty) {
                messageTextVisibility = View.GONE;
            }
        }
        // Bit 0x8 is only set by invalidateAll(), so background and listener are applied once per full rebind.
        if ((8L & dirtyFlags) != 0L) {
            this.statusContainer.setBackground(new FilledBubbleDrawable());
            this.statusContainer.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 9L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageGetText);
            this.messageText.setVisibility(messageTextVisibility);
        }
        executeBindingsOn(this.statusInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.statusInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        this.statusInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setMessage(Message message) {
        // Registering in slot 0 before storing makes the message's own changes reach
        // onFieldChange0; 34 is its bindable id, the one setVariable matches.
        updateRegistration(0, message);
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setStatus(MessageItemActions status) {
        // Registered in slot 2 so status changes mark 0x4; 72 is its bindable id, also matched in
        // setVariable.
        updateRegistration(2, status);
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        requestRebind();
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
            setStatus((MessageItemActions) variable);
        } else {
            return false;
        }
        return true;
    }
}
