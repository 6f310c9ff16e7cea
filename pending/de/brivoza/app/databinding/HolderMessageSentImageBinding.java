/*
 * Binds a sent-image chat row. An ImageGridView loads the image URLs from the messageExtras
 * variable together with the view model's thumbnail resource. The message's reloaded state picks
 * the holder background (ReloadSentMessageDrawable or SentMessageDrawable) and shows or hides
 * retryLabel. Long presses on the holder go to MessageViewModel.onLongClickAction, and image
 * clicks go to showImage, each reading mViewModel when the event happens. Setters and change
 * callbacks only set bits in mDirtyFlags, and executeBindings consumes them to update only the
 * affected views before rebinding the included message_status layout.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.ImageClickListener;
import de.brivoza.app.generated.callback.OnLongClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.brivoza.app.R;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel;
import de.brivoza.app.util.view.ImageGridView;

/**
 * Two listener interfaces let the two callback objects built in the constructor route image clicks
 * and long presses back here. They are told apart by method, not by sourceId.
 */
public class HolderMessageSentImageBinding extends ViewDataBinding implements ImageClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots in total. The message_status layout is included inside slot 1 (holder)
        // and stored at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"message_status"},
            new int[] {4},
            new int[] {R.layout.message_status});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout holder;
    @NonNull
    public final de.brivoza.app.util.view.ImageGridView image;
    /**
     * Nested binding for the included status layout; invalidateAll, hasPendingBindings and
     * executeBindings all delegate to it.
     */
    @Nullable
    public final de.brivoza.app.databinding.MessageStatusBinding statusContainer;
    // variables
    private MessageExtras mMessageExtras;
    /**
     * Bound variables. The message drives only the background and retry label, while the extras
     * and view model feed the image grid.
     */
    private Message mMessage;
    private MessageViewModel mViewModel;
    // listeners
    private final ImageGridView.ImageClickListener mImageClickCallback;
    private final View.OnLongClickListener mHolderLongClickCallback;

    /**
     * Bits of pending work: 0x1 messageExtras, 0x2 message, 0x4 status container, 0x8 view model,
     * 0x10 a change to the message's property 56, 0x20 full refresh. The value is -1 until
     * invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    public final android.widget.TextView retryLabel;

    public HolderMessageSentImageBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, ids 0 to 3, which onFieldChange dispatches.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.holder = (android.widget.LinearLayout) bindings[1];
        this.holder.setTag(null);
        this.image = (de.brivoza.app.util.view.ImageGridView) bindings[2];
        this.image.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.retryLabel = (android.widget.TextView) bindings[3];
        this.retryLabel.setTag(null);
        this.statusContainer = (de.brivoza.app.databinding.MessageStatusBinding) bindings[4];
        // Links the included status binding to this one as its container.
        setContainedBinding(this.statusContainer);
        setRootTag(root);
        // listeners
        mImageClickCallback = new de.brivoza.app.generated.callback.ImageClickListener(this, 2);
        mHolderLongClickCallback = new de.brivoza.app.generated.callback.OnLongClickListener(this, 1);
        // Runs last, so the first executeBindings sees the full-refresh bit and installs both
        // callbacks, the background and the grid.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies inside every mask in executeBindings (0x32, 0x29, 0x20), so one pass
            // refreshes every view.
            mDirtyFlags = 0x20L;
        }
        statusContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The ids match those passed to notifyPropertyChanged. Unknown ids return false, and a
        // value of the wrong type fails the cast with a ClassCastException.
        if (35 == variableId) {
            setMessageExtras((MessageExtras) variable);
        }
        else if (34 == variableId) {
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

    public void setMessageExtras(@Nullable MessageExtras MessageExtras) {
        // Observed in slot 0, so changes inside the extras arrive through onChangeMessageExtras
        // and set the same 0x1 bit.
        updateRegistration(0, MessageExtras);
        this.mMessageExtras = MessageExtras;
        synchronized(this) {
            // 0x1 is only in mask 0x29, so new extras reload the grid but leave the background
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public MessageExtras getMessageExtras() {
        return mMessageExtras;
    }
    public void setMessage(@Nullable Message Message) {
        updateRegistration(1, Message);
        this.mMessage = Message;
        synchronized(this) {
            // 0x2 is only in mask 0x32: the background and retry label follow the new message, but
            // the images do not.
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
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in mask 0x29, so a new view model reloads the grid with its thumbnail
            // resource.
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
        // Each observed slot maps to its own dirty bit. Returning true requests a rebind; false
        // ignores the notification.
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
            // Field id 0 is the only notification handled for the extras; any other returns false.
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
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // A change to message property 56 sets its own bit 0x10, which is in mask 0x32 like
            // 0x2. It refreshes the same background and label views.
            case 56: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusContainer(MessageStatusBinding object, int fieldId) {
        switch (fieldId) {
            // Sets 0x4, which no mask reads. The status views are refreshed by executeBindingsOn
            // at the end.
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
        // Takes and clears the flags in one locked step, so changes made during binding request
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int retryLabelVISIBLEGONE = 0;
        de.brivoza.app.util.drawable.SentMessageDrawable sentMessageReloadedDrawable = null;
        de.brivoza.app.model.common.message.MessageExtras messageExtras = mMessageExtras;
        java.util.ArrayList<java.lang.String> messageExtrasImageUrls = null;
        boolean messageReloaded = false;
        de.brivoza.app.model.common.message.Message message = mMessage;
        de.brivoza.app.ui.chat.viewmodel.MessageViewModel viewModel = mViewModel;
        int viewModelThumbnailRes = 0;

        // Example: if property 56 changed (0x10), 0x10 & 0x32 is non-zero so the background and
        // label are recomputed, while 0x10 & 0x29 is 0 so the grid is not reloaded.
        if ((dirtyFlags & 0x32L) != 0) {
                // With a null message, reloaded stays false, which gives SentMessageDrawable and a
                // hidden retry label.
                if (message != null) {
                    // read message.reloaded
                    messageReloaded = message.isReloaded();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(messageReloaded) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
            // read message.reloaded ? ReloadSentMessageDrawable.create() : SentMessageDrawable.create()
            sentMessageReloadedDrawable = ((messageReloaded) ? (de.brivoza.app.util.drawable.ReloadSentMessageDrawable.create()) : (de.brivoza.app.util.drawable.SentMessageDrawable.create()));
            // read message.reloaded ? View.VISIBLE : View.GONE
            retryLabelVISIBLEGONE = ((messageReloaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x29 covers full refresh, view model and extras. A null extras leaves the URL list null,
        // and a null view model leaves the thumbnail resource at 0.
        if ((dirtyFlags & 0x29L) != 0) {
                if (messageExtras != null) {
                    // read messageExtras.imageUrls
                    messageExtrasImageUrls = messageExtras.getImageUrls();
                }
                if (viewModel != null) {
                    // read viewModel.thumbnailRes
                    viewModelThumbnailRes = viewModel.getThumbnailRes();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Background and label are set together, so both always reflect the same reloaded
            // value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.holder, sentMessageReloadedDrawable);
            this.retryLabel.setVisibility(retryLabelVISIBLEGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only on a full refresh: both callback objects are fixed for the binding's lifetime.
            this.holder.setOnLongClickListener(mHolderLongClickCallback);
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.imageClickListener(this.image, mImageClickCallback);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Gets a null list or a 0 resource when the matching variable is unset; loadGridImages
            // handles those values.
            de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.loadGridImages(this.image, messageExtrasImageUrls, viewModelThumbnailRes);
        }
        // Runs the included status binding's pending work in the same pass.
        executeBindingsOn(statusContainer);
    }

    /**
     * Called by the grid's click callback with the int the grid reports, which is passed unchanged
     * to showImage. Nothing happens when no view model is set.
     */
    @Override
    public final void _internalCallbackOnImageClicked(int sourceId , int callbackArg_0) {
        // viewModel
        de.brivoza.app.ui.chat.viewmodel.MessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showImage(callbackArg_0);
        }
    }

    /**
     * Returns false, so the press is not consumed, when no view model is set; otherwise it returns
     * onLongClickAction's result.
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
    public static de.brivoza.app.databinding.HolderMessageSentImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (de.brivoza.app.databinding.HolderMessageSentImageBinding)DataBindingUtil.<HolderMessageSentImageBinding>inflate(inflater, de.brivoza.app.R.layout.holder_message_sent_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and builds the binding through bind.
        return bind(inflater.inflate(de.brivoza.app.R.layout.holder_message_sent_image, null, false), bindingComponent);
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static de.brivoza.app.databinding.HolderMessageSentImageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not the one that holder_message_sent_image sets,
        // throwing a RuntimeException that names the tag found.
        if (!"layout/holder_message_sent_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new de.brivoza.app.databinding.HolderMessageSentImageBinding(bindingComponent, view);
    }
}
