/*
 * Binds a message bubble showing three things: the amount from the message extras formatted by
 * formatGiftCoins, the message text (hidden when empty), and the formatted creation time. On a
 * full rebind it also gives the head container a bubble background and a long-click listener.
 * Setters and observable callbacks only set bits in mDirtyFlags under the binding's lock and
 * request a rebind. executeBindings then snapshots and clears the bits and recomputes only the
 * values whose masks match. The message and its extras are observed in local slots 0 and 1, so
 * changes to either trigger a partial rebind.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiTextView;

import de.brivoza.app.R;
import app.base.MoneyFormatKt;
import app.chat.bubble.OutlinedBubbleDrawable;
import message.view.MessageItemActions;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import app.ui.listeners.PositionLongClickListener;

/**
 * The PositionLongClickListener built in the constructor reports back through onItemLongClick,
 * with source id 1.
 */
public class MessageItemBinding11 extends MessageBinding4 implements PositionLongClickListener.LongClickCallback {

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final EmojiTextView mboundView2;
    @NonNull
    public final View.OnLongClickListener mCallback1;

    public MessageItemBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no id map: the views are found by their binding tags, which the
        // constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private MessageItemBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots (message 0, extras 1, actions 2) match the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0], (TextView) bindings[3]
            );
        this.containerHead.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EmojiTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.timeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener instance is reused; executeBindings attaches it only on a full rebind.
        mCallback1 = new PositionLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x1b, 0x19, 0x13, 0x11, 0x10) contains
                // 0x10, so this single bit recomputes and reapplies everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMessage(@Nullable de.brivoza.app.model.common.message.Message Message) {
        // Moves slot 0's observation to the new message, so its property changes arrive through
        // onChangeMessage.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((Message) object, fieldId);
            case 1 :
                return onChangeExtras((MessageExtras) object, fieldId);
            case 2 :
                return onChangeActions((MessageItemActions) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(Message Message, int fieldId) {
        // _all means the whole object changed, so bit 0x1 marks every value derived from the
        // message.
        if (fieldId == de.brivoza.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtras(MessageExtras Extras, int fieldId) {
        if (fieldId == de.brivoza.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActions(MessageItemActions Actions, int fieldId) {
        if (fieldId == de.brivoza.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageTime = null;
        boolean messageTextTextViewIsGone = false;
        java.lang.String messageGiftAmountToString = null;
        Message message = mMessage;
        java.lang.String messageText = null;
        MessageExtras extras = null;
        int messageTextTextViewVisibility = 0;

        // 0x1b combines the message, extras, property and full-rebind bits. When none of them is
        // set, no value below is computed.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // A null message leaves the time at 0, which is still formatted and shown rather
                // than cleared.
                long messageCreated = 0L;
                if (message != null) {
                    // read message.created
                    messageCreated = message.getCreated();
                }


                // read MoneyFormatKt.formatDate(message.created)
                messageTime = MoneyFormatKt.formatDate(messageCreated);
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (message != null) {
                    // read message.extras
                    extras = message.getExtras();
                }
                // Re-registering slot 1 on each recompute keeps the observed extras equal to
                // whatever the message currently holds. A null message registers null.
                updateRegistration(1, extras);

                // Null extras give an amount of 0.0, which is still formatted and shown.
                double extrasAmount = 0.0;
                if (extras != null) {
                    // read message.extras.amount
                    extrasAmount = extras.getAmount();
                }


                // read MoneyFormatKt.formatGiftCoins(message.extras.amount)
                messageGiftAmountToString = MoneyFormatKt.formatGiftCoins(extrasAmount);
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (message != null) {
                        // read message.text
                        messageText = message.getText();
                    }


                    // read TextUtils.isEmpty(message.text)
                    messageTextTextViewIsGone = TextUtils.isEmpty(messageText);
                if((dirtyFlags & 0x11L) != 0) {
                    if(messageTextTextViewIsGone) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read TextUtils.isEmpty(message.text) ? View.GONE : View.VISIBLE
                    messageTextTextViewVisibility = messageTextTextViewIsGone ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            this.containerHead.setOnLongClickListener(mCallback1);
            this.containerHead.setBackground(new OutlinedBubbleDrawable());
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, messageGiftAmountToString);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, messageText);
            this.mboundView2.setVisibility(messageTextTextViewVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, messageTime);
        }
    }

    /**
     * Receives the head container's long clicks through mCallback1 for any source id and returns
     * false.
     */
    @Override
    public final boolean onItemLongClick(int sourceId , View callbackArg_0) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): message.extras
        flag 2 (0x4L): actions
        flag 3 (0x8L): message property 15, refreshes the time
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): message text is not empty
        flag 6 (0x40L): message text is empty
    flag mapping end*/

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (34 == variableId) {
            setMessage((de.brivoza.app.model.common.message.Message) variable);
        } else {
            return false;
        }
        return true;
    }
}
