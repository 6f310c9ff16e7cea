/*
 * Binds one received-video chat message row. It maps the inflated layout's views and holds three
 * observable variables: message extras, message and view model. Setters and property-change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose mask overlaps them. Click, long-click and touch
 * events arrive through listener objects that carry a source id, and they are routed to the view
 * model's onAction or onLongClickAction. Instances come from the inflate or bind factories, and
 * bind requires the layout's root tag.
 */
package de.brivoza.app.databinding;

import de.brivoza.app.generated.callback.OnClickListener;
import de.brivoza.app.generated.callback.OnLongClickListener;
import de.brivoza.app.generated.callback.OnTouchListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Implements all three callback Listener interfaces, so one instance receives every view event and
 * tells the source views apart only by the source id each listener object was built with.
 */
public class HolderMessageReceivedVideoBinding extends androidx.databinding.ViewDataBinding  implements de.brivoza.app.generated.callback.OnTouchListener.Listener, de.brivoza.app.generated.callback.OnClickListener.Listener, de.brivoza.app.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has only the root and the views inside it
        // to resolve.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // progress has an id but no binding expression, so it is found by id and stored at index
        // 11, after the views at indexes 0 to 10.
        sViewsWithIds.put(de.brivoza.app.R.id.progress, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView buttonPlayVideo;
    @NonNull
    public final android.widget.Button buyButton;
    @NonNull
    public final android.widget.LinearLayout holder;
    @NonNull
    public final android.widget.LinearLayout holderProposition;
    @NonNull
    public final de.brivoza.app.util.view.image_view.SquareByWidthImageView image;
    @NonNull
    private final android.widget.ImageView likeIcon;
    @NonNull
    private final android.view.View new_tag;
    @NonNull
    private final android.widget.LinearLayout touchArea;
    @NonNull
    public final android.widget.TextView messageTime;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView textProposition;
    // variables
    @Nullable
    private de.brivoza.app.model.common.message.Message mMessage;
    @Nullable
    private de.brivoza.app.ui.chat.viewmodel.ReceivedVideoMessageViewModel mViewModel;
    @Nullable
    private de.brivoza.app.model.common.message.MessageExtras mMessageExtras;
    // listeners
    private final OnLongClickListener mCallback7;
    private final OnTouchListener mCallback11;
    private final OnClickListener mCallback9;
    private final OnClickListener mCallback8;
    private final OnClickListener mCallback5;
    private final OnClickListener mCallback6;
    // Dirty flag
    private  long mDirtyFlags = -1;

    public HolderMessageReceivedVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots used by updateRegistration: slot 0 is
        // messageExtras, 1 is message and 2 is viewModel.
        super(bindingComponent, root, 3);
        // The array has 12 entries. Each cast below must match the index mapBindings gives that
        // view, so a change to the layout must keep these indexes in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonPlayVideo = (android.widget.ImageView) bindings[5];
        // Clears the tag that mapBindings used to locate the view. progress at index 11 was found
        // by id instead, so its tag is left alone.
        this.buttonPlayVideo.setTag(null);
        this.buyButton = (android.widget.Button) bindings[8];
        this.buyButton.setTag(null);
        this.holder = (android.widget.LinearLayout) bindings[0];
        this.holder.setTag(null);
        this.holderProposition = (android.widget.LinearLayout) bindings[6];
        this.holderProposition.setTag(null);
        this.image = (de.brivoza.app.util.view.image_view.SquareByWidthImageView) bindings[1];
        this.image.setTag(null);
        this.likeIcon = (android.widget.ImageView) bindings[2];
        this.likeIcon.setTag(null);
        this.messageTime = (android.widget.TextView) bindings[10];
        this.messageTime.setTag(null);
        this.new_tag = (android.view.View) bindings[3];
        this.new_tag.setTag(null);
        this.progress = (android.widget.ProgressBar) bindings[11];
        this.progressBar = (android.widget.ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.touchArea = (android.widget.LinearLayout) bindings[4];
        this.touchArea.setTag(null);
        this.textProposition = (android.widget.TextView) bindings[7];
        this.textProposition.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new de.brivoza.app.generated.callback.OnLongClickListener(this, 3);
        // Source ids are 1 for holder click, 2 for image click, 3 for image long click, 4 for
        // new_tag click, 5 for touchArea touch and 6 for buyButton click. The callback methods
        // below switch on these ids, so they must stay unique.
        mCallback11 = new de.brivoza.app.generated.callback.OnTouchListener(this, 5);
        mCallback9 = new de.brivoza.app.generated.callback.OnClickListener(this, 6);
        mCallback8 = new de.brivoza.app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        mCallback6 = new de.brivoza.app.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x100 and schedules the first pass, which attaches the listeners and
        // background and computes every view from the variables, all still null here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit and every mask in executeBindings contains it.
                // Assigning instead of OR-ing loses nothing, because this one bit already redoes
                // every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting value -1 before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 35, 34 and 72 are the ids each setter passes to notifyPropertyChanged. Any other
            // id returns false so the caller knows this layout lacks that variable. A value of the
            // wrong type fails the cast with ClassCastException.
            if (35 == variableId) {
                setMessageExtras((de.brivoza.app.model.common.message.MessageExtras) variable);
            }
            else if (34 == variableId) {
                setMessage((de.brivoza.app.model.common.message.Message) variable);
            }
            else if (72 == variableId) {
                setViewModel((de.brivoza.app.ui.chat.viewmodel.ReceivedVideoMessageViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMessageExtras(@Nullable de.brivoza.app.model.common.message.MessageExtras MessageExtras) {
        // Registers the new object in slot 0 in place of the previous one, so its later property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, MessageExtras);
        this.mMessageExtras = MessageExtras;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads messageExtras, so the offer text, buy button,
            // progress bar, like icon and paid views are all recomputed.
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
        // Slot 1. Bit 0x2 appears only in mask 0x182, so replacing the message only reformats
        // messageTime.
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
    public void setViewModel(@Nullable de.brivoza.app.ui.chat.viewmodel.ReceivedVideoMessageViewModel ViewModel) {
        // Slot 2. Bit 0x4 appears in 0x104 (thumbnail reload) and 0x115 (like-icon visibility), so
        // swapping the view model leaves the buy and paid views untouched.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Nullable
    public de.brivoza.app.ui.chat.viewmodel.ReceivedVideoMessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. An unknown slot returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageExtras((de.brivoza.app.model.common.message.MessageExtras) object, fieldId);
            case 1 :
                return onChangeMessage((de.brivoza.app.model.common.message.Message) object, fieldId);
            case 2 :
                return onChangeViewModel((de.brivoza.app.ui.chat.viewmodel.ReceivedVideoMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageExtras(de.brivoza.app.model.common.message.MessageExtras MessageExtras, int fieldId) {
        // Maps property ids of messageExtras to their own bits: 6 to 0x20, 32 to 0x8, 43 to 0x10
        // and 50 to 0x40. Any unlisted id returns false and updates nothing, so a newly bound
        // property needs both a case here and its bit in the masks.
        switch (fieldId) {
            // Field id 0 sets the same bit as replacing the object, so every expression that reads
            // messageExtras runs again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 6: {
                // buyable
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 32: {
                // liked
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 43: {
                // paid
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 50: {
                // purchaseStarted
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMessage(de.brivoza.app.model.common.message.Message Message, int fieldId) {
        // Id 15 maps to 0x80, which is read only under mask 0x182. Id 0 sets 0x2, which that mask
        // also holds.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 15: {
                // created
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(de.brivoza.app.ui.chat.viewmodel.ReceivedVideoMessageViewModel ViewModel, int fieldId) {
        // Only field id 0 is handled. A change reported for a single view model property returns
        // false and updates nothing until the view model is set again or all bindings are
        // invalidated.
        switch (fieldId) {
            case 0: {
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
        // Bits are 0x1 messageExtras, 0x2 message, 0x4 viewModel, 0x8 liked, 0x10 paid, 0x20
        // buyable, 0x40 purchaseStarted, 0x80 created and 0x100 full rebind. 0x40000 is set only
        // inside this method. Copying and clearing under the lock means a change during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fields are read once into locals, so every expression in this pass sees the same objects
        // even if a setter runs meanwhile.
        de.brivoza.app.model.common.message.MessageExtras messageExtras = mMessageExtras;
        de.brivoza.app.model.common.message.Message message = mMessage;
        de.brivoza.app.ui.chat.viewmodel.ReceivedVideoMessageViewModel viewModel = mViewModel;
        // When an object is null these initial values are used: false flags make the purchase, buy
        // and like-icon views GONE and the offer row and touchArea VISIBLE, with amount 0 and
        // created 0.
        android.graphics.drawable.Drawable likeDrawable = null;
        java.lang.String converterFormatMessageTime = null;
        java.lang.String converterformatCoins = null;
        java.lang.String resourcesGetStringConverterFormatCoins = null;
        java.lang.String viewModelThumbnailUrl = null;
        double messageExtrasAmount = 0;
        long messageCreated = 0;
        int viewModelThumbnailRes = 0;
        int purchaseStartedVisibility = 0;
        int buyableVisibility = 0;
        int paidVisibility = 0;
        int notPaidVisibility = 0;
        int paidAndNotProviderVisibility = 0;
        boolean messageExtrasPurchaseStarted = false;
        boolean messageExtrasLiked = false;
        boolean messageExtrasBuyable = false;
        boolean messageExtrasPaid = false;
        boolean viewModelIsProvider = false;
        boolean viewModelNotProvider = false;

        // 0x141 is a full rebind, a replaced messageExtras or a purchaseStarted change. The
        // progressBar then shows only while a purchase has started.
        if ((dirtyFlags & 0x141L) != 0) {

            if (messageExtras != null) {
                // read messageExtras.purchaseStarted
                messageExtrasPurchaseStarted = messageExtras.isPurchaseStarted();
            }
            // read messageExtras.purchaseStarted ? View.VISIBLE : View.GONE
            purchaseStartedVisibility = ((messageExtrasPurchaseStarted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x109 is 0x100, 0x8 and 0x1 combined. For example, a change to liked alone gives flags
        // 0x8, which hits only this mask, so only the like drawable is recomputed and set.
        if ((dirtyFlags & 0x109L) != 0) {

            if (messageExtras != null) {
                // read messageExtras.liked
                messageExtrasLiked = messageExtras.isLiked();
            }
            // read messageExtras.liked ? like_active : like_inactive
            likeDrawable = ((messageExtrasLiked) ? (getDrawableFromResource(likeIcon, de.brivoza.app.R.drawable.like_active)) : (getDrawableFromResource(likeIcon, de.brivoza.app.R.drawable.like_inactive)));
        }
        // 0x121 covers buyable. The buy button shows only when messageExtras is buyable.
        if ((dirtyFlags & 0x121L) != 0) {

            if (messageExtras != null) {
                // read messageExtras.buyable
                messageExtrasBuyable = messageExtras.isBuyable();
            }
            // read messageExtras.buyable ? View.VISIBLE : View.GONE
            buyableVisibility = ((messageExtrasBuyable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x101 has no property bit, because amount has no case in onChangeMessageExtras. The
        // offer text follows a new amount only when messageExtras is set again or everything is
        // invalidated.
        if ((dirtyFlags & 0x101L) != 0) {

            if (messageExtras != null) {
                // read messageExtras.amount
                messageExtrasAmount = messageExtras.getAmount();
            }
            // read Converter.formatCoins(messageExtras.amount)
            converterformatCoins = de.brivoza.app.mvvm.Converter.formatCoins(messageExtrasAmount);
            // The formatted coin string fills the template's argument. Resources come from
            // textProposition because that is the view the text is set on.
            resourcesGetStringConverterFormatCoins = textProposition.getResources().getString(de.brivoza.app.R.string.chat_offer_buy_video_template, converterformatCoins);
        }
        // 0x115 also holds the view-model bit, because like-icon visibility needs paid together
        // with isProvider.
        if ((dirtyFlags & 0x115L) != 0) {

            if (messageExtras != null) {
                // read messageExtras.paid
                messageExtrasPaid = messageExtras.isPaid();
            }
            // viewModel.isProvider is only needed when the message is paid
            if (messageExtrasPaid) {
                // Marks the isProvider read for this pass only. When not paid the read is skipped,
                // viewModelNotProvider stays false and the like icon ends up GONE anyway.
                dirtyFlags |= 0x40000L;
            }
            // The paid and not-paid visibilities do not depend on the view model, so a
            // view-model-only change (flags 0x4) skips them.
            if ((dirtyFlags & 0x111L) != 0) {
                // read messageExtras.paid ? View.GONE : View.VISIBLE
                notPaidVisibility = ((messageExtrasPaid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read messageExtras.paid ? View.VISIBLE : View.GONE
                paidVisibility = ((messageExtrasPaid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x182 covers a replaced message or a change to created. A null message formats time 0.
        if ((dirtyFlags & 0x182L) != 0) {

            if (message != null) {
                // read message.created
                messageCreated = message.getCreated();
            }
            // read Converter.formatMessageTime(message.created)
            converterFormatMessageTime = de.brivoza.app.mvvm.Converter.formatMessageTime(messageCreated);
        }
        // The thumbnail url and resource id are read together because loadImage takes both. With a
        // null view model they stay null and 0.
        if ((dirtyFlags & 0x104L) != 0) {

            if (viewModel != null) {
                // read viewModel.thumbnailRes
                viewModelThumbnailRes = viewModel.getThumbnailRes();
                // read viewModel.thumbnailUrl
                viewModelThumbnailUrl = viewModel.thumbnailUrl();
            }
        }
        // Runs only when paid was true above. A null view model counts as not a provider, so the
        // like icon may show.
        if ((dirtyFlags & 0x40000L) != 0) {

            if (viewModel != null) {
                // read viewModel.isProvider
                viewModelIsProvider = viewModel.isProvider();
            }
            // read !viewModel.isProvider
            viewModelNotProvider = !viewModelIsProvider;
        }
        // For example, paid true with isProvider false gives VISIBLE. Paid true with isProvider
        // true, or paid false, gives GONE.
        if ((dirtyFlags & 0x115L) != 0) {

            // read messageExtras.paid && !viewModel.isProvider ? View.VISIBLE : View.GONE
            paidAndNotProviderVisibility = ((messageExtrasPaid && viewModelNotProvider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A paid message shows the play button and hides the offer row and touchArea. An unpaid
        // message does the reverse.
        if ((dirtyFlags & 0x111L) != 0) {
            this.buttonPlayVideo.setVisibility(paidVisibility);
            this.holderProposition.setVisibility(notPaidVisibility);
            this.touchArea.setVisibility(notPaidVisibility);
        }
        // Only a full rebind attaches the listeners and the holder background, so they are set
        // once after construction and not on each variable change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.buyButton.setOnClickListener(mCallback9);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.holder, de.brivoza.app.util.drawable.ReceivedMessageDrawable.create());
            this.holder.setOnClickListener(mCallback5);
            this.image.setOnClickListener(mCallback6);
            this.image.setOnLongClickListener(mCallback7);
            this.new_tag.setOnClickListener(mCallback8);
            // While unpaid, touchArea is visible and its touches go to _internalCallbackOnTouch.
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.onTouch(this.touchArea, mCallback11);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.buyButton.setVisibility(buyableVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Passes progress, the bar found by id, to loadImage along with the url and the
            // fallback resource.
            de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.loadImage(this.image, viewModelThumbnailUrl, viewModelThumbnailRes, this.progress);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeDrawable);
        }
        if ((dirtyFlags & 0x115L) != 0) {
            // Uses the paid-and-not-provider result, so the like icon is hidden for unpaid
            // messages and for providers.
            this.likeIcon.setVisibility(paidAndNotProviderVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTime, converterFormatMessageTime);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.progressBar.setVisibility(purchaseStartedVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProposition, resourcesGetStringConverterFormatCoins);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        // Ignores sourceId and the event and always returns true, marking each touch on touchArea
        // as handled.
        return true;
    }
    /**
     * Only the image long click, source id 3, arrives here. Without a view model it returns false,
     * so the long click is not reported as handled.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        de.brivoza.app.ui.chat.viewmodel.ReceivedVideoMessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean boolean_0 = false;
        // viewModel.onLongClickAction(1L)
        boolean value_1 = false;

        boolean_0 = viewModel != null;
        if (boolean_0) {
            // read viewModel.onLongClickAction(1L)
            value_1 = viewModel.onLongClickAction(1L);
        }
        return value_1;
    }
    /**
     * Reads mViewModel once, so a concurrent setViewModel cannot null it between the check and the
     * call. A null view model makes every click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        de.brivoza.app.ui.chat.viewmodel.ReceivedVideoMessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean boolean_0 = viewModel != null;

        // Holder and image both send 0, new_tag sends 8 and buyButton sends 7. Any other id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {

                if (boolean_0) {
                    // read viewModel.onAction(0L)
                    viewModel.onAction(0L);
                }
                break;
            }
            case 2: {

                if (boolean_0) {
                    // read viewModel.onAction(0L)
                    viewModel.onAction(0L);
                }
                break;
            }
            case 4: {

                if (boolean_0) {
                    // read viewModel.onAction(8L)
                    viewModel.onAction(8L);
                }
                break;
            }
            case 6: {

                if (boolean_0) {
                    // read viewModel.onAction(7L)
                    viewModel.onAction(7L);
                }
                break;
            }
        }
    }
    @NonNull
    public static HolderMessageReceivedVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderMessageReceivedVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id and returns the binding it creates for that
        // layout.
        return (HolderMessageReceivedVideoBinding)androidx.databinding.DataBindingUtil.<HolderMessageReceivedVideoBinding>inflate(inflater, de.brivoza.app.R.layout.holder_message_received_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderMessageReceivedVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderMessageReceivedVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then hands the view to bind, so the layout's
        // root must carry the expected tag.
        return bind(inflater.inflate(de.brivoza.app.R.layout.holder_message_received_video, null, false), bindingComponent);
    }
    @NonNull
    public static HolderMessageReceivedVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderMessageReceivedVideoBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag and throws RuntimeException
        // with the tag it found.
        if (!"layout/holder_message_received_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderMessageReceivedVideoBinding(bindingComponent, view);
    }
}
