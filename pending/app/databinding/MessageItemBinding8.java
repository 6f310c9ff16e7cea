package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.chat.bubble.FilledBubbleDrawable;
import app.ui.listeners.PositionLongClickListener;
import message.view.MessageItemActions;

import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;

/**
 * Binds a sent text message (holder_message_sent_text): the text in a filled bubble, with the
 * time and sending state of the included message_status. Dirty bits: 0x1 message, 0x2 actions,
 * 0x4 full rebind.
 */
public class MessageItemBinding8 extends MessageBinding3 implements PositionLongClickListener.LongClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        // message_status sits in the bubble (slot 0) and its binding takes slot 2.
        sIncludes.setIncludes(0, new String[]{"message_status"}, new int[]{2}, new int[]{R.layout.message_status});
    }

    public final View.OnLongClickListener longClickListener;
    public long mDirtyFlags = -1L;

    public MessageItemBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private MessageItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the message and the row's actions.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (TextView) bindings[1], (MessageStatusBinding) bindings[2]);
        this.container.setTag(null);
        this.messageText.setTag(null);
        setContainedBinding(this.header);
        root.setTag(R.id.dataBinding, this);
        this.longClickListener = new PositionLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setMessage(Message message) {
        updateRegistration(0, message);
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MessageItemActions actions) {
        updateRegistration(1, actions);
        this.actions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole object marks its bit; the status include follows the message
        // on its own.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return localFieldId == 0 || localFieldId == 1;
    }

    /**
     * A long press opens the message's action sheet; without actions it is not consumed.
     */
    @Override
    public final boolean onItemLongClick(int position, View view) {
        MessageItemActions actions = this.actions;
        if (actions != null) {
            actions.onLongClick(1);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message message = this.message;
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnLongClickListener(this.longClickListener);
            this.container.setBackground(new FilledBubbleDrawable());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message != null ? message.getSpannedText() : null);
            this.header.setMessage(message);
        }
        executeBindingsOn(this.header);
    }
}
