/*
 * Binds one sent text message to its row. The text view shows the message text and is hidden when
 * that text is empty. The row background and a retry label switch together on the message's
 * reloaded state, and a long click on the row goes to the view model. Change bits collected in
 * mDirtyFlags let executeBindings redraw only the views whose inputs changed, while the included
 * message-status binding is rebound on every pass. The static inflate and bind methods create
 * instances, and bind checks the root view's layout tag first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel;
import de.brivoza.app.util.drawable.ReloadSentMessageDrawable;
import de.brivoza.app.util.drawable.SentMessageDrawable;

public class HolderMessageSentTextBinding extends ViewDataBinding implements OnLongClickListener.Listener {

    /**
     * The holder view (slot 1) hosts the message_status include in slot 4 of the 5-slot bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout holder;
    public final TextView retryLabel;
    public final MessageStatusBinding statusContainer;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private Message mMessage;
    private MessageViewModel mViewModel;

    private final View.OnLongClickListener mCallback77;

    /**
     * Bit 0x1 is the message, 0x2 the status include, 0x4 the view model, 0x8 a field-56 change on
     * the message and 0x10 a full rebind. Bits 0x20 to 0x400 are only set locally inside
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"message_status"}, new int[]{4}, new int[]{R.layout.message_status});
        sViewsWithIds = null;
    }

    public HolderMessageSentTextBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 covers the observed local field ids 0 to 2 that onFieldChange dispatches.
        super(bindingComponent, root, 3);
        // Slot 0 is the root LinearLayout, slot 1 holder, slot 2 the message text, slot 3
        // retryLabel and slot 4 the status include.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.holder = (LinearLayout) bindings[1];
        this.holder.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.retryLabel = (TextView) bindings[3];
        this.retryLabel.setTag(null);
        this.statusContainer = (MessageStatusBinding) bindings[4];
        setContainedBinding(this.statusContainer);
        setRootTag(root);
        // listeners
        mCallback77 = new OnLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10, which every mask in executeBindings includes,
            // so a full pass redraws every view.
            mDirtyFlags = 0x10L;
        }
        statusContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included status binding also counts.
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
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessage(Message Message) {
        // Observes the message under local id 0, so its notices reach onChangeMessage.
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
        // None of the masks in executeBindings contains 0x4, because the long-click handler reads
        // mViewModel when the click happens.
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
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 56 sets 0x8, which only the 0x19 mask contains. That change refreshes the
            // background and the retry label but leaves the text untouched, because 0x8 & 0x11 is
            // zero.
            case 56: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking a snapshot and clearing it under the lock keeps bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message message = mMessage;
        boolean messageReloaded = false;
        int messageTextEmptyViewOff = 0;
        MessageViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable holderDrawable = null;
        int reloadViewOff = 0;
        boolean messageTextEmpty = false;
        java.lang.String messageText = null;

        // Mask 0x19 is the message, field 56 or a full rebind. A null message leaves
        // messageReloaded false, so the row gets the sent background and the retry label is set to
        // GONE.
        if ((dirtyFlags & 0x19L) != 0) {


                if (message != null) {
                    // read message.reloaded
                    messageReloaded = message.isReloaded();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(messageReloaded) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read message.reloaded ? View.VISIBLE : View.GONE
                reloadViewOff = messageReloaded ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x19L) != 0) {

                        // Reloaded gives ReloadSentMessageDrawable with the retry label VISIBLE.
                        // Otherwise SentMessageDrawable is used and the label is GONE. A new
                        // drawable is built on each pass through this branch.
                        holderDrawable = messageReloaded ? ReloadSentMessageDrawable.create() : SentMessageDrawable.create();
            }
        }
        // Mask 0x11 is the message or a full rebind only. For example, setMessage sets 0x1, so
        // both this block and the 0x19 block run.
        if ((dirtyFlags & 0x11L) != 0) {


                // A null message leaves messageText null, isEmpty returns true and the text view
                // is set to GONE.
                if (message != null) {
                    // read message.text
                    messageText = message.getText();
                }


                // read android.text.TextUtils.isEmpty(message.text)
                messageTextEmpty = android.text.TextUtils.isEmpty(messageText);
            if((dirtyFlags & 0x11L) != 0) {
                if(messageTextEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read android.text.TextUtils.isEmpty(message.text) ? View.GONE : View.VISIBLE
                messageTextEmptyViewOff = messageTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Background and retry-label visibility are applied together, so the two never show
        // different states.
        if ((dirtyFlags & 0x19L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.holder, holderDrawable);
            this.retryLabel.setVisibility(reloadViewOff);
        }
        // The listener is attached only on a full rebind, since the callback object never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            holder.setOnLongClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageText);
            this.mboundView2.setVisibility(messageTextEmptyViewOff);
        }
        // Runs the included status binding on every pass, whatever bits were set.
        executeBindingsOn(statusContainer);
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        MessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the method returns false and the long click is not consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The view model's result is returned as the consumed flag. Unlike the offer row, no
            // argument is passed.
            return viewModel.onLongClickAction();
        }
        return false;
    }


    public static HolderMessageSentTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageSentTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent and lets DataBindingUtil build the binding.
        return (HolderMessageSentTextBinding) DataBindingUtil.<HolderMessageSentTextBinding>inflate(inflater, R.layout.holder_message_sent_text, root, attachToRoot, bindingComponent);
    }

    public static HolderMessageSentTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageSentTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.holder_message_sent_text, null, false), bindingComponent);
    }

    public static HolderMessageSentTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageSentTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A RuntimeException is thrown when the root view's tag does not match this layout, before
        // any view is cast into a slot.
        if (!"layout/holder_message_sent_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderMessageSentTextBinding(bindingComponent, view);
    }

}
