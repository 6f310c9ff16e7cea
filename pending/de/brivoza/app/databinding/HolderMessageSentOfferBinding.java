/*
 * Binds one sent-offer chat message to its row: the message text fills a text view that is hidden
 * when the text is empty, the row gets a sent-message background, and a long click on the row goes
 * to the view model. Setters and observed change events set bits in mDirtyFlags, and
 * executeBindings later reads and clears those bits so it only redraws the views whose inputs
 * changed. The included message-status binding is rebound on every pass. The static inflate and
 * bind methods are the ways to create an instance, and bind checks the root view's layout tag
 * first.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.OnLongClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel;
import de.brivoza.app.util.drawable.SentMessageDrawable;

public class HolderMessageSentOfferBinding extends ViewDataBinding implements OnLongClickListener.Listener {

    /**
     * The holder view (slot 1) hosts the message_status include, which is placed in slot 3 of the
     * 4-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout holder;
    public final MessageStatusBinding statusContainer;
    private final FrameLayout mboundView0;
    private final TextView mboundView2;
    private Message mMessage;
    private MessageViewModel mViewModel;

    private final View.OnLongClickListener mCallback61;

    /**
     * Bit 0x1 is the message, 0x2 the status include, 0x4 the view model and 0x8 a full rebind. It
     * starts as -1 with every bit set, and the constructor's invalidateAll call replaces that with
     * 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"message_status"}, new int[]{3}, new int[]{R.layout.message_status});
        sViewsWithIds = null;
    }

    public HolderMessageSentOfferBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local field ids, 0 to 2, that onFieldChange dispatches.
        super(bindingComponent, root, 3);
        // Slot 0 is the root FrameLayout, slot 1 is holder, slot 2 is the text view and slot 3 is
        // the included status binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.holder = (LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.holder.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.statusContainer = (MessageStatusBinding) bindings[3];
        setContainedBinding(this.statusContainer);
        setRootTag(root);
        // listeners
        mCallback61 = new OnLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: every pending bit is replaced by 0x8, and 0x8 is
            // included in every mask that executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        statusContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true if this binding or the included status binding still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusContainer.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setMessage((Message) variable);
                break;
            case 72:
                setViewModel((MessageViewModel) variable);
                break;
            // An unknown id returns false so the caller can tell this layout has no such variable.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessage(Message Message) {
        // Observes the message under local id 0, so its change notices reach onFieldChange case 0.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public Message getMessage() {
        return mMessage;
    }

    public void setViewModel(MessageViewModel viewModel) {
        // No view in executeBindings reads the 0x4 bit. The long-click handler reads mViewModel at
        // click time, so a new view model takes effect without any view being redrawn.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessage((Message) object, fieldId);
            case 1:
                return onChangeStatusContainer((MessageStatusBinding) object, fieldId);
            case 2:
                return onChangeViewModel((MessageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessage(Message Message, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty. Any other field id returns false and causes no
            // rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatusContainer(MessageStatusBinding statusContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(MessageViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change that arrives while binding
            // runs sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageText = null;
        Message message = mMessage;
        int messageTextEmptyViewOff = 0;
        MessageViewModel viewModel = mViewModel;
        boolean messageTextEmpty = false;

        // Mask 0x9 is the message or a full rebind. For example, setMessage leaves the flags at
        // 0x1, and 0x1 & 0x9 is not zero, so the text is refreshed. 0x1 & 0x8 is zero, so the
        // background is left alone.
        if ((dirtyFlags & 0x9L) != 0) {


                // With a null message, messageText stays null, isEmpty is true and the text view
                // is set to GONE.
                if (message != null) {
                    // read message.text
                    messageText = message.getText();
                }


                // read android.text.TextUtils.isEmpty(message.text)
                messageTextEmpty = android.text.TextUtils.isEmpty(messageText);
            if((dirtyFlags & 0x9L) != 0) {
                if(messageTextEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read android.text.TextUtils.isEmpty(message.text) ? View.GONE : View.VISIBLE
                messageTextEmptyViewOff = messageTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // A new drawable is created only on a full rebind, not on each message change.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.holder, SentMessageDrawable.create());
        }
        if ((dirtyFlags & 0x8L) != 0) {

            holder.setOnLongClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageText);
            this.mboundView2.setVisibility(messageTextEmptyViewOff);
        }
        // The included status binding is run on every pass, whatever bits were set.
        executeBindingsOn(statusContainer);
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        MessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model the handler returns false, so the long click is not consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            return viewModel.onLongClickAction(1L);
        }
        return false;
    }


    public static HolderMessageSentOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageSentOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with the given parent and lets DataBindingUtil build the binding.
        return (HolderMessageSentOfferBinding) DataBindingUtil.<HolderMessageSentOfferBinding>inflate(inflater, R.layout.holder_message_sent_offer, root, attachToRoot, bindingComponent);
    }

    public static HolderMessageSentOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageSentOfferBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.holder_message_sent_offer, null, false), bindingComponent);
    }

    public static HolderMessageSentOfferBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageSentOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root view carries this layout's tag. This stops a view from another
        // layout being cast into these slots.
        if (!"layout/holder_message_sent_offer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderMessageSentOfferBinding(bindingComponent, view);
    }

}
