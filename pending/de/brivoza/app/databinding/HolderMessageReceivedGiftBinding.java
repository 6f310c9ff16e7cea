/*
 * Binds a received gift message row. The message's extras amount, its text and its creation time
 * go into three text views, and the root gets a background from ReceivedMessageDrawable.create().
 * setMessage observes the message in slot 1, and executeBindings observes that message's extras in
 * slot 0. onFieldChange turns their change notifications into dirty bits, so each pass recomputes
 * only the values whose masks match. setViewModel just stores the field, and no binding reads it.
 * The static inflate and bind methods create instances from holder_message_received_gift.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.brivoza.app.R;

public class HolderMessageReceivedGiftBinding extends androidx.databinding.ViewDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout holder;
    public final android.widget.TextView messageTime;
    // variables
    private de.brivoza.app.model.common.message.Message mMessage;
    private de.brivoza.app.ui.chat.viewmodel.MessageViewModel mViewModel;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public HolderMessageReceivedGiftBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares three observed slots: 0 for the message extras, 1 for the message and 2 for the
        // view model.
        super(bindingComponent, root, 3);
        // Four views by index: 0 is the root, 1 is the gift amount, 2 is the message text and 3 is
        // the time.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.holder = (android.widget.LinearLayout) bindings[0];
        this.holder.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.messageTime = (android.widget.TextView) bindings[3];
        this.messageTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask that executeBindings tests (0x1b, 0x13, 0x1a,
                // 0x12 and 0x10), so this forces a full pass that also sets the background.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setMessage((de.brivoza.app.model.common.message.Message) variable);
        }
        else if (72 == variableId) {
            setViewModel((de.brivoza.app.ui.chat.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(de.brivoza.app.model.common.message.Message Message) {
        // Starts observing the new message in slot 1. Bit 0x2 lies in all three inner masks, so a
        // new message recomputes the amount, the text and the time together.
        updateRegistration(1, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public de.brivoza.app.model.common.message.Message getMessage() {
        return mMessage;
    }
    public void setViewModel(de.brivoza.app.ui.chat.viewmodel.MessageViewModel ViewModel) {
        // Sets no bit and requests no rebind, so assigning a view model changes nothing on screen.
        this.mViewModel = ViewModel;
    }
    public de.brivoza.app.ui.chat.viewmodel.MessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageExtras((de.brivoza.app.model.common.message.MessageExtras) object, fieldId);
            case 1 :
                return onChangeMessage((de.brivoza.app.model.common.message.Message) object, fieldId);
            case 2 :
                return onChangeViewModel((de.brivoza.app.ui.chat.viewmodel.MessageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies only in mask 0x13, so a change to the extras reformats only the gift amount.
     */
    private boolean onChangeMessageExtras(de.brivoza.app.model.common.message.MessageExtras MessageExtras, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMessage(de.brivoza.app.model.common.message.Message Message, int fieldId) {
        switch (fieldId) {
            // Example: a notification with fieldId 15 sets 0x8. 0x8 & 0x13 and 0x8 & 0x12 are
            // zero, while 0x8 & 0x1a is nonzero, so only the time text is recomputed.
            case 15 : {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // fieldId 0 means the whole message changed, which is treated like a new message
            // (0x2).
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(de.brivoza.app.ui.chat.viewmodel.MessageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftFormatGiftMessageExtrasAmount = null;
        double messageExtrasAmount = 0.0;
        long messageCreated = 0L;
        de.brivoza.app.model.common.message.Message message = mMessage;
        java.lang.String messageFormatMessageTimeMessageCreated = null;
        java.lang.String messageText = null;
        boolean boolMessageTextIsEmpty = false;
        de.brivoza.app.model.common.message.MessageExtras messageExtras = null;
        int messageTextViewVISIBLEViewGONE = 0;

        // 0x1b is the union of the three inner masks, so the whole value block is skipped when no
        // relevant bit is set.
        if ((dirtyFlags & 0x1bL) != 0) {



                if ((dirtyFlags & 0x13L) != 0) {
                        if (message != null) {
                            // read message.extras
                            messageExtras = message.getExtras();
                        }

                    // Re-registers slot 0 on each pass through this branch, which moves
                    // observation to the extras of the message currently bound.
                    updateRegistration(0, messageExtras);


                        // With a null message or null extras, 0.0 is still passed to formatGift,
                        // so the view shows whatever that method returns for zero.
                        if (messageExtras != null) {
                            // read message.extras.amount
                            messageExtrasAmount = messageExtras.getAmount();
                        }
                    // read Converter.formatGift(message.extras.amount)
                    giftFormatGiftMessageExtrasAmount = de.brivoza.app.mvvm.Converter.formatGift(messageExtrasAmount);
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        // With a null message, the created time 0L is still formatted and shown.
                        if (message != null) {
                            // read message.created
                            messageCreated = message.getCreated();
                        }
                    // read Converter.formatMessageTime(message.created)
                    messageFormatMessageTimeMessageCreated = de.brivoza.app.mvvm.Converter.formatMessageTime(messageCreated);
                }
                if ((dirtyFlags & 0x12L) != 0) {


                        if (message != null) {
                            // read message.text
                            messageText = message.getText();
                        }
                    // read TextUtils.isEmpty(message.text)
                    boolMessageTextIsEmpty = android.text.TextUtils.isEmpty(messageText);
                if((dirtyFlags & 0x12L) != 0) {
                    if(boolMessageTextIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read TextUtils.isEmpty(message.text) ? View.GONE : View.VISIBLE
                    messageTextViewVISIBLEViewGONE = ((boolMessageTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only invalidateAll sets bit 0x10, so the background drawable is created on a full
            // invalidate and not when the message changes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.holder, de.brivoza.app.util.drawable.ReceivedMessageDrawable.create());
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, giftFormatGiftMessageExtrasAmount);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageText);
            // The text and its visibility are both set under mask 0x12, so the view shows or hides
            // together with its content.
            this.mboundView2.setVisibility(messageTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTime, messageFormatMessageTimeMessageCreated);
        }
    }

    public static HolderMessageReceivedGiftBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageReceivedGiftBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HolderMessageReceivedGiftBinding) DataBindingUtil.inflate(inflater,
                R.layout.holder_message_received_gift, root, attachToRoot, bindingComponent);
    }

    public static HolderMessageReceivedGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageReceivedGiftBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_message_received_gift, null, false), bindingComponent);
    }

    public static HolderMessageReceivedGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageReceivedGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of holder_message_received_gift, identified by its tag. Any other
        // view throws a RuntimeException that reports the tag found.
        if (!"layout/holder_message_received_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderMessageReceivedGiftBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message.extras
        flag 1 (0x2L): message
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): message.created
        flag 4 (0x10L): null
        flag 5 (0x20L): android.text.TextUtils.isEmpty(message.text) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): android.text.TextUtils.isEmpty(message.text) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
