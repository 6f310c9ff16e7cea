/*
 * Binds a sent-gift chat row. It shows the amount that Converter.formatGift builds from
 * message.extras.amount, shows message.text and hides that text view when the text is empty, and
 * passes long presses on the holder to MessageViewModel.onLongClickAction. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. The included
 * message_status layout is held as statusContainer, which is invalidated together with this
 * binding and rebound at the end of every executeBindings pass.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.OnLongClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel;

/**
 * Implements the long-click listener interface so the callback object built in the constructor can
 * call back into _internalCallbackOnLongClick.
 */
public class HolderMessageSentGiftBinding extends ViewDataBinding implements OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five view slots in total. The message_status layout is included inside slot 1
        // (holder) and stored at slot 4, which the constructor casts to MessageStatusBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"message_status"},
            new int[] {4},
            new int[] {R.layout.message_status});
        // No view is looked up by id alone, so every bound view comes from one of the tagged
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout holder;
    /**
     * Nested binding for the included status layout; invalidateAll, hasPendingBindings and
     * executeBindings all delegate to it.
     */
    @Nullable
    public final de.brivoza.app.databinding.MessageStatusBinding statusContainer;
    /**
     * Bound variables. mViewModel is also read when a long press happens, not only during
     * executeBindings.
     */
    private Message mMessage;
    private MessageViewModel mViewModel;
    // listeners
    private final View.OnLongClickListener mOnLongClickCallback;

    /**
     * Bits of pending work: 0x1 extras, 0x2 message, 0x4 status container, 0x8 view model, 0x10
     * full refresh. It starts at -1 (every bit set) until the constructor's invalidateAll replaces
     * it with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mRootFrame;
    @NonNull
    private final android.widget.TextView mAmountText;
    @NonNull
    private final android.widget.TextView mMessageText;

    public HolderMessageSentGiftBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, ids 0 to 3, which onFieldChange dispatches.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.holder = (android.widget.LinearLayout) bindings[1];
        // Each view found in the slots has its tag cleared once it has been picked up.
        this.holder.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mAmountText = (android.widget.TextView) bindings[2];
        this.mAmountText.setTag(null);
        this.mMessageText = (android.widget.TextView) bindings[3];
        this.mMessageText.setTag(null);
        this.statusContainer = (de.brivoza.app.databinding.MessageStatusBinding) bindings[4];
        // Links the included status binding to this one as its container.
        setContainedBinding(this.statusContainer);
        setRootTag(root);
        // listeners
        mOnLongClickCallback = new de.brivoza.app.generated.callback.OnLongClickListener(this, 1);
        // Runs last, after every view field is assigned. It sets the full-refresh bit so the first
        // executeBindings installs the listener and background and fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. 0x10 lies inside every mask in executeBindings (0x13,
            // 0x12, 0x10), so one pass refreshes all views.
            mDirtyFlags = 0x10L;
        }
        statusContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, or pending work in the included status binding, means a rebind is
            // still due.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false, and a value of the wrong type fails the cast with a ClassCastException.
        if (34 == variableId) {
            setMessage((Message) variable);
        }
        else if (72 == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable Message Message) {
        // Observes the new message in slot 1, replacing any earlier registration there, so its
        // notifications reach onChangeMessage.
        updateRegistration(1, Message);
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 drives both the amount (mask 0x13) and the message text (mask 0x12).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public Message getMessage() {
        return mMessage;
    }
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        // Sets 0x8, which no mask in executeBindings includes, so a new view model changes no
        // view. The long-click callback picks it up by reading mViewModel at press time.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its dirty bit. Returning true tells the binding library a
        // rebind is needed; false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageExtras((de.brivoza.app.model.common.message.MessageExtras) object, fieldId);
            case 1 :
                return onChangeMessage((de.brivoza.app.model.common.message.Message) object, fieldId);
            case 2 :
                return onChangeStatusContainer((de.brivoza.app.databinding.MessageStatusBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((de.brivoza.app.ui.chat.viewmodel.MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageExtras(MessageExtras object, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. Notifications for any other property of the extras
            // return false and leave the views as they are.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMessage(Message object, int fieldId) {
        switch (fieldId) {
            // Same rule as for the extras: only field id 0 marks the message dirty.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusContainer(MessageStatusBinding object, int fieldId) {
        switch (fieldId) {
            // Sets 0x4, which no mask here reads. The status views are refreshed by
            // executeBindingsOn at the end instead.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(MessageViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes made while binding runs set
        // new bits and request another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageTextVisibility = 0;
        de.brivoza.app.model.common.message.MessageExtras message_extras = null;
        double messageExtrasAmount = 0.0;
        java.lang.String AmountTextJavaLangString = null;
        de.brivoza.app.model.common.message.Message message = mMessage;
        de.brivoza.app.ui.chat.viewmodel.MessageViewModel viewModel = mViewModel;
        boolean MessageTextJavaLangStringBoolean = false;
        java.lang.String MessageTextJavaLangString = null;

        // 0x13 covers full refresh, message and extras. Example: if only the extras changed (0x1),
        // 0x1 & 0x13 is non-zero so the amount is rebuilt, but 0x1 & 0x12 is 0 so the message text
        // is left alone.
        if ((dirtyFlags & 0x13L) != 0) {
            if (message != null) {
                // read message.extras
                message_extras = message.getExtras();
            }
            // Registers the extras on every pass so that changes inside the current extras object
            // reach onChangeMessageExtras. This still happens when the message points at different
            // extras or is null.
            updateRegistration(0, message_extras);

            if (message_extras != null) {
                // read message.extras.amount
                messageExtrasAmount = message_extras.getAmount();
            }

            // read Converter.formatGift(message.extras.amount)
            AmountTextJavaLangString = de.brivoza.app.mvvm.Converter.formatGift(messageExtrasAmount);

            if ((dirtyFlags & 0x12L) != 0) {
                if (message != null) {
                    // read message.text
                    MessageTextJavaLangString = message.getText();
                }
                // read TextUtils.isEmpty(message.text)
                MessageTextJavaLangStringBoolean = android.text.TextUtils.isEmpty(MessageTextJavaLangString);
                if((dirtyFlags & 0x12L) != 0) {
                    if(MessageTextJavaLangStringBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read TextUtils.isEmpty(message.text) ? View.GONE : View.VISIBLE
                messageTextVisibility = ((MessageTextJavaLangStringBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Done only on a full refresh (0x10), because neither the callback object nor a fresh
            // SentMessageDrawable depends on any variable.
            this.holder.setOnLongClickListener(mOnLongClickCallback);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.holder, de.brivoza.app.util.drawable.SentMessageDrawable.create());
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAmountText, AmountTextJavaLangString);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMessageText, MessageTextJavaLangString);
            this.mMessageText.setVisibility(messageTextVisibility);
        }
        // Runs the included status binding's pending work in the same pass.
        executeBindingsOn(statusContainer);
    }

    /**
     * Called by the long-click callback. It returns false, so the press is not consumed, when no
     * view model is set; otherwise it returns whatever onLongClickAction returns.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.brivoza.app.ui.chat.viewmodel.MessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelOnLongClickAction = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnLongClickAction = viewModel.onLongClickAction();
        }
        return viewModelOnLongClickAction;
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentGiftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentGiftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (de.brivoza.app.databinding.HolderMessageSentGiftBinding)DataBindingUtil.<HolderMessageSentGiftBinding>inflate(inflater, de.brivoza.app.R.layout.holder_message_sent_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentGiftBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentGiftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and builds the binding through bind.
        return bind(inflater.inflate(de.brivoza.app.R.layout.holder_message_sent_gift, null, false), bindingComponent);
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentGiftBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentGiftBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not the one that holder_message_sent_gift sets,
        // throwing a RuntimeException that names the tag found.
        if (!"layout/holder_message_sent_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new de.brivoza.app.databinding.HolderMessageSentGiftBinding(bindingComponent, view);
    }
}
