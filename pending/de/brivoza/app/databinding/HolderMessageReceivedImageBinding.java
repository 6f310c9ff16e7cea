/*
 * Keeps the views of a received-image chat message in step with three observed objects: a
 * MessageExtras, a Message and a ReceivedImageMessageViewModel. Setters and property-change
 * callbacks only set bits in a shared dirty mask and ask for a rebind. executeBindings later takes
 * and clears that mask under a lock and updates only the views whose bits are set. Clicks, touches
 * and grid-image taps come back through the three callback interfaces and are passed to the view
 * model when one is set. The static inflate and bind methods build an instance from the
 * holder_message_received_image layout.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.mvvm.Converter;
import de.brivoza.app.ui.chat.viewmodel.ReceivedImageMessageViewModel;
import de.brivoza.app.util.drawable.ReceivedMessageDrawable;
import de.brivoza.app.util.view.ImageGridView;

import java.util.ArrayList;

/**
 * Each callback interface is routed through one of the four listener objects built in the
 * constructor, and the source id passed to each one selects the branch in the matching
 * _internalCallback method.
 */
public class HolderMessageReceivedImageBinding extends ViewDataBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener, de.brivoza.app.generated.callback.ImageClickListener.Listener, de.brivoza.app.generated.callback.OnTouchListener.Listener  {

    /**
     * Both tables stay null, so mapBindings finds every bound view by its binding tag rather than
     * by a view id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final Button buyButton;
    public final LinearLayout holder;
    public final LinearLayout holderProposition;
    public final ImageGridView image;
    /**
     * Shows the like icon, whose drawable and visibility are both set in executeBindings.
     */
    private final ImageView mboundView2;
    private final View mboundView3;
    private final LinearLayout mboundView4;
    public final TextView messageTime;
    public final ProgressBar progressBar;
    public final TextView textProposition;
    // variables
    private MessageExtras mMessageExtras;
    private Message mMessage;
    private ReceivedImageMessageViewModel mViewModel;
    /**
     * Bits 0x1, 0x2 and 0x4 mark a new extras, message or view model object. Bits 0x8 to 0x80 mark
     * single property changes, and 0x100 marks a full rebind. Starting at -1 sets every bit until
     * invalidateAll in the constructor narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener buyClickListener;
    private final android.view.View.OnClickListener mboundView3ClickListener;
    private final android.view.View.OnTouchListener touchListener;
    private final de.brivoza.app.util.view.ImageGridView.ImageClickListener imageClickListener;

    public HolderMessageReceivedImageBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching the registration indexes 0, 1 and 2
        // used by the three setters.
        super(bindingComponent, root, 3);
        // Ten views are collected, and the indexes 0 to 9 below must match the binding tags in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each view's tag is cleared after mapping, so it no longer carries a binding tag.
        this.buyButton = (Button) bindings[7];
        this.buyButton.setTag(null);
        this.holder = (LinearLayout) bindings[0];
        this.holder.setTag(null);
        this.holderProposition = (LinearLayout) bindings[5];
        this.holderProposition.setTag(null);
        this.image = (ImageGridView) bindings[1];
        this.image.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.messageTime = (TextView) bindings[9];
        this.messageTime.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.textProposition = (TextView) bindings[6];
        this.textProposition.setTag(null);
        setRootTag(root);
        // listeners
        buyClickListener = new de.brivoza.app.generated.callback.OnClickListener(this, 4);
        mboundView3ClickListener = new de.brivoza.app.generated.callback.OnClickListener(this, 2);
        touchListener = new de.brivoza.app.generated.callback.OnTouchListener(this, 3);
        imageClickListener = new de.brivoza.app.generated.callback.ImageClickListener(this, 1);
        // Forces the first bind to run the 0x100 branch, which attaches the listeners and the
        // background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it. Any bit the 0x100 masks check still
                // counts, because every mask in executeBindings contains 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is nonzero between any setter or field change and the next executeBindings,
            // which clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than these three return false, so the caller can see that this binding has no
        // such variable.
        if (35 == variableId) {
            setMessageExtras((MessageExtras) variable);
        }
        else if (34 == variableId) {
            setMessage((Message) variable);
        }
        else if (72 == variableId) {
            setViewModel((ReceivedImageMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageExtras(MessageExtras MessageExtras) {
        // Watches the new object in slot 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, MessageExtras);
        this.mMessageExtras = MessageExtras;
        synchronized(this) {
            // Bit 0x1 is part of every extras mask, so a new extras object recomputes the
            // proposition text, progress bar, like icon, buy button and visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public MessageExtras getMessageExtras() {
        return mMessageExtras;
    }
    public void setMessage(Message Message) {
        updateRegistration(1, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public Message getMessage() {
        return mMessage;
    }
    public void setViewModel(ReceivedImageMessageViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public ReceivedImageMessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index picks which object changed. Each handler returns true only for field ids
        // it maps to a dirty bit, and an unknown id returns false so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageExtras((MessageExtras) object, fieldId);
            case 1 :
                return onChangeMessage((Message) object, fieldId);
            case 2 :
                return onChangeViewModel((ReceivedImageMessageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for the whole object and sets the same bit as the setter. Each other
     * listed id sets one bit that feeds a narrower mask: 32 gives 0x8 (like drawable), 43 gives
     * 0x10 (proposition and like visibility), 6 gives 0x20 (buy button) and 50 gives 0x40
     * (progress bar).
     */
    private boolean onChangeMessageExtras(MessageExtras MessageExtras, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 43: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 50: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only field id 15 (bit 0x80) besides a whole-object change triggers work, and it reaches only
     * the message-time text through mask 0x182.
     */
    private boolean onChangeMessage(Message Message, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change is tracked, so the view model's images and provider state are
     * read again only through bit 0x4.
     */
    private boolean onChangeViewModel(ReceivedImageMessageViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means bits set by a setter while this
            // pass runs stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int likeVisibility = 0;
        int propositionVisibility = 0;
        ArrayList<String> messageExtrasImageUrls = null;
        ArrayList<String> viewModelImageUrls = null;
        boolean messageExtrasIsPurchaseStarted = false;
        boolean messageExtrasIsLiked = false;
        int messageExtrasImageUrlsSize = 0;
        boolean viewModelIsNotProvider = false;
        int progressBarVisibility = 0;
        int buyButtonVisibility = 0;
        int viewModelThumbnailRes = 0;
        // Fields are copied to locals once, so the whole pass works against one consistent set of
        // objects even if a setter runs meanwhile.
        MessageExtras messageExtras = mMessageExtras;
        boolean messageExtrasIsBuyable = false;
        boolean viewModelIsProvider = false;
        Drawable likeDrawable = null;
        Message message = mMessage;
        double messageExtrasAmount = 0.0;
        long messageCreated = 0L;
        String converterFormatMessageTimeMessageCreated = null;
        boolean messageExtrasIsPaid = false;
        ReceivedImageMessageViewModel viewModel = mViewModel;
        String propositionText = null;

        // 0x17d is the union of every mask below that reads messageExtras, so the block is skipped
        // when only the message changed.
        if ((dirtyFlags & 0x17dL) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {
                // With a null extras the url list stays null, the size stays 0 and the amount
                // stays 0.0, so the text is still built for zero images and zero coins.
                if (messageExtras != null) {
                    messageExtrasImageUrls = messageExtras.getImageUrls();
                    messageExtrasAmount = messageExtras.getAmount();
                }
                if (messageExtrasImageUrls != null) {
                    messageExtrasImageUrlsSize = messageExtrasImageUrls.size();
                }
                String converterFormatCoinsMessageExtrasAmount = Converter.formatCoins(messageExtrasAmount);
                // The image count chooses the plural form and the formatted amount fills the
                // placeholder. For example, three urls and an amount of 5.0 give the plural form
                // for 3 with formatCoins(5.0) inserted.
                propositionText = textProposition.getResources().getQuantityString(R.plurals.chat_buy_image,
                        messageExtrasImageUrlsSize, converterFormatCoinsMessageExtrasAmount);
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (messageExtras != null) {
                    messageExtrasIsPurchaseStarted = messageExtras.isPurchaseStarted();
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    // The branch bits set on the local mask here and in the blocks below are read
                    // nowhere else in this method, except 0x40000.
                    if (messageExtrasIsPurchaseStarted) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // With a null extras the flag stays false, so the progress bar is GONE.
                if (messageExtrasIsPurchaseStarted) {
                    progressBarVisibility = View.VISIBLE;
                } else {
                    progressBarVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (messageExtras != null) {
                    messageExtrasIsLiked = messageExtras.isLiked();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (messageExtrasIsLiked) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // A null extras counts as not liked and gets the inactive drawable.
                if (messageExtrasIsLiked) {
                    likeDrawable = getDrawableFromResource(mboundView2, R.drawable.like_active);
                } else {
                    likeDrawable = getDrawableFromResource(mboundView2, R.drawable.like_inactive);
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (messageExtras != null) {
                    messageExtrasIsBuyable = messageExtras.isBuyable();
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    if (messageExtrasIsBuyable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The buy button is shown only when the extras say the item is buyable, and a null
                // extras hides it.
                if (messageExtrasIsBuyable) {
                    buyButtonVisibility = View.VISIBLE;
                } else {
                    buyButtonVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x115L) != 0) {
                if (messageExtras != null) {
                    messageExtrasIsPaid = messageExtras.isPaid();
                }
                // 0x111 leaves out the view-model bit 0x4, because proposition visibility depends
                // only on the paid flag, while the like visibility under 0x115 also needs the view
                // model.
                if ((dirtyFlags & 0x111L) != 0) {
                    if (messageExtrasIsPaid) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 0x40000 marks that the provider check below is needed
                if ((dirtyFlags & 0x115L) != 0) {
                    if (messageExtrasIsPaid) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Paid hides the proposition row and its companion layout, and unpaid shows them.
                // A null extras counts as unpaid, so both are VISIBLE.
                if ((dirtyFlags & 0x111L) != 0) {
                    if (messageExtrasIsPaid) {
                        propositionVisibility = View.GONE;
                    } else {
                        propositionVisibility = View.VISIBLE;
                    }
                }
            }
        }
        // A null message leaves created at 0L, and that value is still formatted and shown.
        if ((dirtyFlags & 0x182L) != 0) {

                if (message != null) {
                    // read message.created
                    messageCreated = message.getCreated();
                }

            converterFormatMessageTimeMessageCreated = Converter.formatMessageTime(messageCreated);
        }
        // Both values are read only on a new view model or a full rebind. A null view model passes
        // a null list and resource 0 to loadGridImages.
        if ((dirtyFlags & 0x104L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.imageUrls()
                    viewModelImageUrls = viewModel.imageUrls();
                    // read ViewModel.getThumbnailRes()
                    viewModelThumbnailRes = viewModel.getThumbnailRes();
                }
        }
        // The view model is asked only when the extras are paid. When unpaid,
        // viewModelIsNotProvider stays false, but showLike is false anyway.
        if ((dirtyFlags & 0x40000L) != 0) {

            if (viewModel != null) {
                // read ViewModel.isProvider()
                viewModelIsProvider = viewModel.isProvider();
            }

            // read !ViewModel.isProvider()
            viewModelIsNotProvider = !viewModelIsProvider;
        }
        if ((dirtyFlags & 0x115L) != 0) {
            // read messageExtras.paid ? !ViewModel.isProvider() : false
            boolean showLike = messageExtrasIsPaid ? viewModelIsNotProvider : false;
                if((dirtyFlags & 0x115L) != 0) {
                    if(showLike) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

            if(showLike) {
                likeVisibility = View.VISIBLE;
            } else {
                likeVisibility = View.GONE;
            }
        }
        // Runs once per full rebind and installs the listeners and a fresh background created by
        // ReceivedMessageDrawable.create().
        if ((dirtyFlags & 0x100L) != 0) {
            this.buyButton.setOnClickListener(buyClickListener);
            ViewBindingAdapter.setBackground(this.holder, ReceivedMessageDrawable.create());
            ViewBindingAdapterKt.imageClickListener(this.image, imageClickListener);
            this.mboundView3.setOnClickListener(mboundView3ClickListener);
            ViewBindingAdapterKt.onTouch(this.mboundView4, touchListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.buyButton.setVisibility(buyButtonVisibility);
        }
        // The two layouts share one visibility value and are always hidden or shown together.
        if ((dirtyFlags & 0x111L) != 0) {
            this.holderProposition.setVisibility(propositionVisibility);
            this.mboundView4.setVisibility(propositionVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The grid gets the view model's urls and thumbnail resource, not the extras' url
            // list, which is used only to count images for the text.
            ImageBindingAdapterKt.loadGridImages(this.image, viewModelImageUrls, viewModelThumbnailRes);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, likeDrawable);
        }
        if ((dirtyFlags & 0x115L) != 0) {
            this.mboundView2.setVisibility(likeVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.messageTime, converterFormatMessageTimeMessageCreated);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.textProposition, propositionText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 2 is the click on mboundView3 and 4 is the buy button.
        // Each reads mViewModel once and does nothing when it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                de.brivoza.app.ui.chat.viewmodel.ReceivedImageMessageViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The action code passed to onAction selects the handling inside the view
                    // model, 8 for this view and 6 for the buy button.
                    viewModel.onAction(8L);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                de.brivoza.app.ui.chat.viewmodel.ReceivedImageMessageViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAction(6L);
                }
                break;
            }
        }
    }
    public final boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
                    // Returning true consumes every touch on mboundView4, whatever the source or
                    // event, so the touch never reaches views behind it.
                    return true;
    }
    public final void _internalCallbackOnImageClicked(int sourceId , int position) {
        // localize variables for thread safety
        de.brivoza.app.ui.chat.viewmodel.ReceivedImageMessageViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The grid's tapped position is passed as is, and the tap is ignored while no view model
        // is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.showImage(position);
        }
    }
    public static HolderMessageReceivedImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // These overloads use the default binding component, and the ones taking a component pass
        // it to the constructor.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderMessageReceivedImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // Inflating through DataBindingUtil lets it create this binding for the layout and attach
        // it to root when attachToRoot is true.
        return (HolderMessageReceivedImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, de.brivoza.app.R.layout.holder_message_received_image, root, attachToRoot, component);
    }
    public static HolderMessageReceivedImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderMessageReceivedImageBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent, so the view is left unattached and is handed to bind, which
        // checks its tag.
        return bind(inflater.inflate(de.brivoza.app.R.layout.holder_message_received_image, null, false), component);
    }
    public static HolderMessageReceivedImageBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderMessageReceivedImageBinding bind(android.view.View view, DataBindingComponent component) {
        // The root must carry the layout's tag, otherwise the view did not come from this layout
        // and binding fails with a RuntimeException naming the tag found.
        if (!"layout/holder_message_received_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderMessageReceivedImageBinding(component, view);
    }
}
