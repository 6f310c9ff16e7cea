/*
 * Binds one chat message row. It shows the message text in an EmojiTextView and hides it when the
 * text is empty. It formats the extras amount into amountText, gives contentLayout a filled bubble
 * background and a long-click listener, and drives the included message_status binding. Setters
 * and observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. Long
 * clicks on contentLayout reach onItemLongClick and are passed on to the MessageItemActions given
 * to setStatus.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import app.base.MoneyFormatKt;
import app.chat.bubble.FilledBubbleDrawable;
import app.ui.listeners.PositionLongClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import message.view.MessageItemActions;

import de.brivoza.app.BR;
import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;

public class MessageItemBinding5 extends MessageBinding2 implements PositionLongClickListener.LongClickCallback {

    /**
     * Describes the included status layout: within the view at binding slot 1 (contentLayout),
     * message_status is included, and its binding is stored in slot 4 of a five-slot bindings
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]
                        {"message_status"},
                new int[]
                        {4},
                new int[]
                        {R.layout.message_status});
    }

    // views
    public final TextView amountText;
    public final EmojiTextView textView;
    // listeners
    public final View.OnLongClickListener longClickListener;
    /**
     * Pending-change bits, guarded by this. 0x1 is the message, 0x2 the status binding, 0x4 the
     * extras and 0x8 the actions; 0x10 forces a full pass. The starting value -1L sets every bit
     * until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public MessageItemBinding5(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills five slots: 0 the root FrameLayout, 1
        // contentLayout, 2 amountText, 3 textView and 4 the included status binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private MessageItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 matches the four local field ids that onFieldChange dispatches on.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[1], (MessageStatusBinding) bindings[4]);
        this.contentLayout.setTag(null);
        // Registers the included status binding as a child of this one.
        setContainedBinding(this.statusBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        // Each setTag(null) clears the tag that mapBindings used to find the view.
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.textView = (EmojiTextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        longClickListener = new PositionLongClickListener(this, 1);
        // invalidate root view
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the message in setMessage, 2
        // for the extras in executeBindings and 3 for the actions in setStatus. Each handler
        // returns true only for a BR._all change.
        switch (localFieldId) {
            case 0:
                return onChangeMessage((Message) object, fieldId);
            case 1:
                return onChangeStatus((MessageStatusBinding) object, fieldId);
            case 2:
                return onChangeMessageAmount((MessageExtras) object, fieldId);
            case 3:
                return onChangeStatusData((MessageItemActions) object, fieldId);
        }
        return false;
    }

    /**
     * The position argument is ignored and 1 is always passed to onLongClick. Returns true only
     * when actions are set and the click was forwarded, and false when statusData is null.
     */
    @Override
    public final boolean onItemLongClick(int position, View v) {
        // statusData != null
        boolean statusDataJavaLangObjectNull = false;
        // statusData
        MessageItemActions statusData = this.statusData;

        statusDataJavaLangObjectNull = (statusData) != (null);
        if (statusDataJavaLangObjectNull) {
            statusData.onLongClick(1);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message message = this.message;
        int messageTextBoolean0ViewGONEViewVISIBLE = 0;
        String messageText = null;
        MessageExtras messageAmount = null;
        String messageAmountDoubleDouble = null;

        // 0x15 is 0x10|0x4|0x1: the amount text depends on a full pass, on the extras contents or
        // on which message (and so which extras object) is bound.
        if ((dirtyFlags & 0x15L) != 0) {
            // 0x11 is 0x10|0x1: the text and its visibility depend only on the message or a full
            // pass, not on the extras.
            if ((dirtyFlags & 0x11L) != 0) {
                if (message != null) {
                    // read message.text
                    messageText = message.getText();
                }

                // read TextUtils.isEmpty(message.text)
                boolean messageTextBoolean0 = TextUtils.isEmpty(messageText);
                if ((dirtyFlags & 0x11L) != 0) {
                    if (messageTextBoolean0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // The visibility stays 0 (View.VISIBLE) unless the text is null or empty. A null
                // message gives a null text, which isEmpty treats as empty, so the view becomes
                // GONE.
                if (messageTextBoolean0) {
                    messageTextBoolean0ViewGONEViewVISIBLE = View.GONE;
                }
            }

            if (message != null) {
                // read message.extras
                messageAmount = message.getExtras();
            }
            // Moves the observation in slot 2 to the current message's extras, so later changes to
            // that object set bit 0x4. With a null message or extras, the amount is formatted from
            // 0.0.
            updateRegistration(2, messageAmount);

            // read MoneyFormatKt.formatGiftCoins(messageAmount != null ? messageAmount.amount : 0.0)
            messageAmountDoubleDouble = MoneyFormatKt.formatGiftCoins(messageAmount != null ? messageAmount.getAmount() : 0.0);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener and background are set only on a full pass (bit 0x10), not on message
            // or extras changes, so one FilledBubbleDrawable is created per full pass.
            this.contentLayout.setOnLongClickListener(longClickListener);
            this.contentLayout.setBackground(new FilledBubbleDrawable());
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, messageAmountDoubleDouble);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textView, messageText);
            this.textView.setVisibility(messageTextBoolean0ViewGONEViewVISIBLE);
        }
        // Runs the included status binding's pending work in the same pass as this one.
        executeBindingsOn(statusBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding's bits or the child's are set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10. Every mask in executeBindings contains 0x10, so the
            // next pass rebuilds every view, and the child is invalidated too.
            mDirtyFlags = 0x10L;
        }
        statusBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Each onChange handler ORs in one bit under the lock and reports the change as handled; other
     * field ids are ignored.
     */
    private boolean onChangeMessage(Message Message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(MessageStatusBinding Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageAmount(MessageExtras MessageAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusData(MessageItemActions StatusData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMessage(Message message) {
        // Watches the new message as local field 0 before storing it, so its BR._all changes reach
        // onChangeMessage. Bit 0x1 then reruns the text and amount blocks.
        updateRegistration(0, message);
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setStatus(MessageItemActions status) {
        // Stores the actions in statusData, which onItemLongClick reads when a long click happens,
        // and watches them as local field 3.
        updateRegistration(3, status);
        this.statusData = status;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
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
