/*
 * Binds a sent-video chat message row to its views. A Message, its MessageExtras and a
 * MessageViewModel are stored by setters that mark bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads those bits to refresh only the affected views. The message's
 * reloaded state picks the row background and shows or hides the retry label, while the extras'
 * thumbnail URL and the view model's thumbnail resource feed a single image load. Taps and long
 * presses on the holder are forwarded to the view model. An included status layout has its own
 * binding, which invalidateAll, hasPendingBindings and executeBindings keep in step with this one;
 * instances come from the inflate and bind factories, which check the root view's tag.
 */
package de.brivoza.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class HolderMessageSentVideoBinding extends androidx.databinding.ViewDataBinding  implements de.brivoza.app.generated.callback.OnClickListener.Listener, de.brivoza.app.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven views take part in binding, at indexes 0 to 6. The included status layout takes
        // index 4 and sits inside the view at index 1, the holder.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"message_status"},
            new int[] {4},
            new int[] {de.brivoza.app.R.layout.message_status});
        // Progress and the play button carry no binding expressions, so they are located by id and
        // placed at indexes 5 and 6 instead of being found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.brivoza.app.R.id.progress, 5);
        sViewsWithIds.put(de.brivoza.app.R.id.buttonPlayVideo, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView buttonPlayVideo;
    @NonNull
    public final android.widget.LinearLayout holder;
    @NonNull
    public final de.brivoza.app.util.view.image_view.SquareByWidthImageView image;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView retryLabel;
    @NonNull
    public final de.brivoza.app.databinding.MessageStatusBinding statusContainer;
    // variables
    @Nullable
    private de.brivoza.app.model.common.message.Message mMessage;
    @Nullable
    private de.brivoza.app.model.common.message.MessageExtras mMessageExtras;
    @Nullable
    private de.brivoza.app.ui.chat.viewmodel.MessageViewModel mViewModel;

    /**
     * All bits start set so the first pass counts as dirty, but the constructor's invalidateAll
     * narrows this to 0x20 at once; the bit layout is listed in the flag mapping at the end of the
     * class.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // OnClick callbacks
    private final android.view.View.OnClickListener mCallback1;
    // OnLongClick callbacks
    private final android.view.View.OnLongClickListener mCallback2;

    public HolderMessageSentVideoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed fields, matching local field ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings walks the root view and fills the array by the indexes declared in the
        // static block; the casts below rely on the layout keeping those view types at those
        // indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonPlayVideo = (android.widget.ImageView) bindings[6];
        this.holder = (android.widget.LinearLayout) bindings[1];
        // Clearing the tags removes the binding markers mapBindings used to find these views;
        // progress and buttonPlayVideo are found by id and keep their tags.
        this.holder.setTag(null);
        this.image = (de.brivoza.app.util.view.image_view.SquareByWidthImageView) bindings[2];
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress = (android.widget.ProgressBar) bindings[5];
        this.retryLabel = (android.widget.TextView) bindings[3];
        this.retryLabel.setTag(null);
        this.statusContainer = (de.brivoza.app.databinding.MessageStatusBinding) bindings[4];
        // Registers the included binding as a child of this one so it follows this binding's
        // lifecycle.
        setContainedBinding(this.statusContainer);
        setRootTag(root);
        // listeners
        mCallback1 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new de.brivoza.app.generated.callback.OnLongClickListener(this, 2);
        // Schedules the first full bind, so the listeners and initial view state are applied
        // before the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so this single bit makes
                // the next pass refresh the background, retry label, image and click listeners.
                // Assigning instead of OR-ing drops any narrower bits already set, which is
                // harmless because 0x20 covers them all.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its dirty state in its own object, so it must be invalidated
        // separately.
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
        // A row is still pending when only its included status binding has unapplied changes.
        if (statusContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids return false so the caller can tell this layout does not declare that
            // variable; a value of the wrong type for a known id fails with ClassCastException.
            if (35 == variableId) {
                setMessageExtras((de.brivoza.app.model.common.message.MessageExtras) variable);
            }
            else if (34 == variableId) {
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

    public void setMessageExtras(@Nullable de.brivoza.app.model.common.message.MessageExtras MessageExtras) {
        // Moves observation to the new extras under local field id 0, so its change notifications
        // reach onFieldChange; passing null only drops observation of the previous object.
        updateRegistration(0, MessageExtras);
        this.mMessageExtras = MessageExtras;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public de.brivoza.app.model.common.message.MessageExtras getMessageExtras() {
        return mMessageExtras;
    }
    public void setMessage(@Nullable de.brivoza.app.model.common.message.Message Message) {
        // Local field id 1; besides whole-object changes, property id 56 from the message sets bit
        // 0x10, which the flag map names message.reloaded.
        updateRegistration(1, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public de.brivoza.app.model.common.message.Message getMessage() {
        return mMessage;
    }
    public void setViewModel(@Nullable de.brivoza.app.ui.chat.viewmodel.MessageViewModel viewModel) {
        // Local field id 3, because id 2 belongs to the included status binding in onFieldChange.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Nullable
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
                return onChangeStatusContainer((de.brivoza.app.databinding.MessageStatusBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((de.brivoza.app.ui.chat.viewmodel.MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageExtras(de.brivoza.app.model.common.message.MessageExtras MessageExtras, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            // Field id 0 marks the message bit 0x2 and id 56 marks only 0x10. Both bits fall in
            // mask 0x32, so either one refreshes the background and retry label, but neither
            // reloads the image, whose mask is 0x29.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusContainer(de.brivoza.app.databinding.MessageStatusBinding StatusContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // The included views themselves are refreshed by executeBindingsOn at the end
                    // of every pass, independent of this bit.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(de.brivoza.app.ui.chat.viewmodel.MessageViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs while views are being updated
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelThumbnailRes = 0;
        de.brivoza.app.model.common.message.MessageExtras messageExtras = mMessageExtras;
        java.lang.String messageExtrasThumbnailUrl = null;
        de.brivoza.app.model.common.message.Message message = mMessage;
        boolean messageReloaded = false;
        de.brivoza.app.ui.chat.viewmodel.MessageViewModel viewModel = mViewModel;
        de.brivoza.app.util.drawable.SentMessageDrawable messageReloadedViewCreateReloadSentMes = null;
        int retryLabelAndroidIsVisibleMess1 = 0;

        // Mask 0x29 covers extras (0x1), view model (0x8) and a full invalidate (0x20). For
        // example a setMessage call alone sets 0x2, skips this block and leaves the thumbnail
        // untouched.
        if ((dirtyFlags & 0x29L) != 0) {



                // With no extras the URL stays null, and with no view model the resource stays 0;
                // loadImage receives those defaults.
                if (messageExtras != null) {
                    // read messageExtras.thumbnailUrl
                    messageExtrasThumbnailUrl = messageExtras.getThumbnailUrl();
                }


                if (viewModel != null) {
                    // read viewModel.thumbnailRes
                    viewModelThumbnailRes = viewModel.getThumbnailRes();
                }
        }
        // Mask 0x32 covers message (0x2), message.reloaded (0x10) and a full invalidate (0x20); a
        // null message counts as not reloaded.
        if ((dirtyFlags & 0x32L) != 0) {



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
                if (messageReloaded) {
                    messageReloadedViewCreateReloadSentMes = de.brivoza.app.util.drawable.ReloadSentMessageDrawable.create();
                }
                else {
                    messageReloadedViewCreateReloadSentMes = de.brivoza.app.util.drawable.SentMessageDrawable.create();
                }
                // read message.reloaded ? View.VISIBLE : View.GONE
                retryLabelAndroidIsVisibleMess1 = ((messageReloaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.holder, messageReloadedViewCreateReloadSentMes);
            this.retryLabel.setVisibility(retryLabelAndroidIsVisibleMess1);
        }
        // Listeners are attached only on a full invalidate; the callbacks read mViewModel at tap
        // time, so a later setViewModel needs no rebind for them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.holder.setOnClickListener(mCallback1);
            this.holder.setOnLongClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // URL, fallback resource and progress bar are handed over together to the project's
            // loadImage adapter.
            de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.loadImage(this.image, messageExtrasThumbnailUrl, viewModelThumbnailRes, this.progress);
        }
        // The included status binding is flushed on every pass, after this layout's own views.
        executeBindingsOn(statusContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.brivoza.app.ui.chat.viewmodel.MessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel(null) cannot clear it
        // between this check and the call; with no view model a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAction();
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.brivoza.app.ui.chat.viewmodel.MessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClickAction()
        boolean viewModelOnLongClickAction = false;
        // viewModel != null ? viewModel.onLongClickAction() : false
        boolean viewModelOnLongClickActionViewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnLongClickAction = viewModel.onLongClickAction();
        }
        // Returning false when there is no view model tells Android the long press was not
        // consumed, so normal long-click handling continues.
        viewModelOnLongClickActionViewModelJavaLangObjectNull = viewModelJavaLangObjectNull ? viewModelOnLongClickAction : false;
        return viewModelOnLongClickActionViewModelJavaLangObjectNull;
    }
    @NonNull
    public static HolderMessageSentVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderMessageSentVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<HolderMessageSentVideoBinding>inflate(inflater, de.brivoza.app.R.layout.holder_message_sent_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderMessageSentVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderMessageSentVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(de.brivoza.app.R.layout.holder_message_sent_video, null, false), bindingComponent);
    }
    @NonNull
    public static HolderMessageSentVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderMessageSentVideoBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // throws RuntimeException instead of being bound at the wrong indexes.
        if (!"layout/holder_message_sent_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderMessageSentVideoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): messageExtras
        flag 1 (0x2L): message
        flag 2 (0x4L): statusContainer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): message.reloaded
        flag 5 (0x20L): null
        flag 6 (0x40L): message.reloaded ? ReloadSentMessageDrawable.create() : SentMessageDrawable.create()
        flag 7 (0x80L): message.reloaded ? ReloadSentMessageDrawable.create() : SentMessageDrawable.create()
        flag 8 (0x100L): message.reloaded ? View.VISIBLE : View.GONE
        flag 9 (0x200L): message.reloaded ? View.VISIBLE : View.GONE
    flag mapping end*/
}
