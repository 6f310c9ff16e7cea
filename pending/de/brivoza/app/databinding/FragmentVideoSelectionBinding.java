/*
 * Binds the video selection screen to a VideoSelectionViewModel. It shows the thumbnail, duration
 * and price, wires four buttons to model actions, and keeps the price seek bar and the model's
 * price in step in both directions. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits and updates only the
 * views whose mask matches. The model, its price and its thumbnail are observed under slots 1, 0
 * and 2, each pass re-registers whatever price or thumbnail object is current, and all four button
 * clicks arrive through one callback keyed by source id.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarBingingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter;
import de.brivoza.app.databinding.bindingadapter.SeekBarCompatBindingAdapter;
import de.brivoza.app.mvvm.observable.ObservableSnackbar;
import de.brivoza.app.ui.media_selection.video.VideoSelectionViewModel;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;

public class FragmentVideoSelectionBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final RangeSeekBarWithText priceSeekBar;
    @NonNull
    public final SquareByWidthImageView thumbnailVideo;
    @NonNull
    private final Button addVideoButton;
    @Nullable
    private final View.OnClickListener addVideoClickListener;
    /**
     * Writes seek bar moves back into model.price; it is attached to the seek bar only during a
     * full-refresh (0x20) pass of executeBindings.
     */
    private InverseBindingListener priceSeekBarProgressListener;
    @NonNull
    private final ImageView playButton;
    @Nullable
    private final View.OnClickListener openPlayerClickListener;
    @NonNull
    private final TextView durationText;
    @NonNull
    private final LinearLayout priceContainer;
    @NonNull
    private final ImageView helpButton;
    @Nullable
    private final View.OnClickListener helpClickListener;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final Button retakeButton;
    @Nullable
    private final View.OnClickListener retakeClickListener;
    @Nullable
    private VideoSelectionViewModel mModel;
    /**
     * Bit map: 0x1 price value, 0x2 model replaced or all its properties changed, 0x4 thumbnail
     * value, 0x8 and 0x10 model properties 24 and 71, 0x20 full refresh; 0x40 to 0x200 are set
     * only inside a pass to record which way a condition went.
     */
    private long mDirtyFlags;

    public FragmentVideoSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots used with updateRegistration: 0 for the price, 1
        // for the model and 2 for the thumbnail.
        super(bindingComponent, root, 3);
        this.priceSeekBarProgressListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // If the model or its price is absent the change is dropped; otherwise setting the
                // price fires onChangeModelPrice, so the next pass pushes the same value back onto
                // the seek bar.
                int priceSeekBarProgress = FragmentVideoSelectionBinding.this.priceSeekBar.getProgress();
                VideoSelectionViewModel model = FragmentVideoSelectionBinding.this.mModel;
                boolean modelJavaLangObjectNull = model != null;
                if (modelJavaLangObjectNull) {
                    ObservableInt modelPrice = model.getPrice();
                    boolean modelPriceJavaLangObjectNull = modelPrice != null;
                    if (modelPriceJavaLangObjectNull) {
                        modelPrice.set(priceSeekBarProgress);
                    }
                }
            }
        };
        // Starts with all bits set until invalidateAll below narrows it to 0x20, which still
        // passes every mask because each mask includes 0x20.
        this.mDirtyFlags = -1L;
        // 11 is the number of views this layout maps; the array indexes below pick out each view
        // by its place in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.mainContainer = (FrameLayout) bindings[1];
        this.mainContainer.setTag((Object) null);
        this.addVideoButton = (Button) bindings[10];
        this.addVideoButton.setTag((Object) null);
        this.playButton = (ImageView) bindings[3];
        this.playButton.setTag((Object) null);
        this.durationText = (TextView) bindings[4];
        this.durationText.setTag((Object) null);
        this.priceContainer = (LinearLayout) bindings[5];
        this.priceContainer.setTag((Object) null);
        this.helpButton = (ImageView) bindings[6];
        this.helpButton.setTag((Object) null);
        this.priceText = (TextView) bindings[8];
        this.priceText.setTag((Object) null);
        this.retakeButton = (Button) bindings[9];
        this.retakeButton.setTag((Object) null);
        this.priceSeekBar = (RangeSeekBarWithText) bindings[7];
        this.priceSeekBar.setTag((Object) null);
        this.thumbnailVideo = (SquareByWidthImageView) bindings[2];
        this.thumbnailVideo.setTag((Object) null);
        this.setRootTag(root);
        // listeners
        this.addVideoClickListener = new OnClickListener(this, 4);
        this.retakeClickListener = new OnClickListener(this, 3);
        this.helpClickListener = new OnClickListener(this, 2);
        this.openPlayerClickListener = new OnClickListener(this, 1);
        // Schedules the first pass so every view, listener and the seek bar range get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already selects every branch in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 37 is the model's variable id; any other id returns false so the caller knows the
            // value was not taken.
            case 37:
                setModel((VideoSelectionViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable VideoSelectionViewModel Model) {
        // Observing the new model under slot 1 replaces the observer on the old one, so only this
        // model's property notices reach onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public VideoSelectionViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot the object was registered under; returning true means a bit was
        // set and a rebind is wanted.
        switch (localFieldId) {
            case 0:
                return onChangeModelPrice((ObservableInt) object, fieldId);
            case 1:
                return onChangeModel((VideoSelectionViewModel) object, fieldId);
            case 2:
                return onChangeModelThumbnail((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelPrice(ObservableInt ModelPrice, int fieldId) {
        switch (fieldId) {
            // ObservableInt reports set() as field 0, so any new price sets 0x1 and later reaches
            // the seek bar progress.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModel(VideoSelectionViewModel Model, int fieldId) {
        switch (fieldId) {
            // Field 0 means every property changed and is treated like a new model; 24 only
            // refreshes the seek bar text, and 71 only refreshes the price text.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 24: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 71: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelThumbnail(ObservableField<String> ModelThumbnail, int fieldId) {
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
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFormattedVideoPrice = null;
        boolean isProvider = false;
        int isProviderViewVISIBLEViewGONE = 0;
        java.lang.String modelFormattedDuration = null;
        boolean modelIsProvider = false;
        java.lang.String modelThumbnailGet = null;
        int modelPriceGet = 0;
        ObservableInt modelPrice = null;
        VideoSelectionViewModel model = mModel;
        java.lang.String modelVideoPrice = null;
        ObservableField<String> modelThumbnail = null;
        boolean isAdmin = false;
        ObservableSnackbar modelSnackbar = null;
        boolean isProviderViewGONEViewVISIBLE = false;

        // 0x3f covers bits 0x1 to 0x20, so any pending change enters this block of reads.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a property 24 notice sets 0x8, and 0x8 & 0x2a is non-zero, so only the
            // formatted price is re-read and, further down, only setSeekText runs.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.formattedVideoPrice
                        modelFormattedVideoPrice = model.getFormattedVideoPrice();
                    }
            }
            if ((dirtyFlags & 0x22L) != 0) {

                    if (model != null) {
                        // read model.isProvider
                        isProvider = model.isProvider();
                        // read model.snackbar
                        modelSnackbar = model.getSnackbar();
                        // read model.formattedDuration
                        modelFormattedDuration = model.getFormattedDuration();
                    }

                // Records which provider branch was taken, so isAdmin is read below only for
                // providers.
                if((dirtyFlags & 0x22L)!= 0) {
                    if(isProvider) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {


                    if (model != null) {
                        // read model.price
                        modelPrice = model.getPrice();
                    }
                    // Moves the price observer to the object just read, so a model that hands out
                    // a new ObservableInt is still followed.
                    updateRegistration(0, modelPrice);


                    if (modelPrice != null) {
                        // read model.price.get()
                        modelPriceGet = modelPrice.get();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (model != null) {
                        // read model.thumbnail
                        modelThumbnail = model.getThumbnail();
                    }
                    // Same re-registration for the thumbnail, keeping slot 2 on the current
                    // ObservableField.
                    updateRegistration(2, modelThumbnail);


                    if (modelThumbnail != null) {
                        // read model.thumbnail.get()
                        modelThumbnailGet = modelThumbnail.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.videoPrice
                        modelVideoPrice = model.getVideoPrice();
                    }
            }
        }
        // Bit 0x200 is set only when isProvider was true; for non-providers modelIsProvider keeps
        // its false default.
        if ((dirtyFlags & 0x200L) != 0) {

                if (model != null) {
                    // read model.isAdmin
                    isAdmin = model.isAdmin();
                }


                // read !model.isAdmin
                modelIsProvider = !isAdmin;
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // The price controls show only for a provider who is not an admin. For example,
                // isProvider true and isAdmin false give View.VISIBLE, while isProvider false
                // gives View.GONE without reading isAdmin.
                isProviderViewGONEViewVISIBLE = isProvider ? modelIsProvider : false;
            if((dirtyFlags & 0x22L)!= 0) {
                if(isProviderViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isProviderViewGONEViewVISIBLE ? View.VISIBLE : View.GONE
                isProviderViewVISIBLEViewGONE = ((isProviderViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The snackbar, duration and the visibility of the three price views depend only on the
        // model object, so they update on 0x2 or 0x20.
        if ((dirtyFlags & 0x22L) != 0) {

            AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            TextViewBindingAdapter.setText(this.durationText, modelFormattedDuration);
            this.priceContainer.setVisibility(isProviderViewVISIBLEViewGONE);
            this.priceText.setVisibility(isProviderViewVISIBLEViewGONE);
            this.priceSeekBar.setVisibility(isProviderViewVISIBLEViewGONE);
        }
        // One-time setup: click listeners, seek bar range and the inverse listener are attached
        // only on a full refresh, not when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addVideoButton.setOnClickListener(this.addVideoClickListener);
            this.playButton.setOnClickListener(this.openPlayerClickListener);
            this.helpButton.setOnClickListener(this.helpClickListener);
            this.retakeButton.setOnClickListener(this.retakeClickListener);
            // The maximum is the span between the two coin resources; with example values 50 and
            // 10, the bar runs from 0 to 40.
            RangeSeekBarBingingAdapterKt.setSeekBarMax(this.priceSeekBar,
                this.priceSeekBar.getResources().getInteger(R.integer.max_media_coins) - this.priceSeekBar.getResources().getInteger(R.integer.min_media_coins));
            RangeSeekBarWithTextBindingAdapter.onProgressChanged(this.priceSeekBar, priceSeekBarProgressListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, modelVideoPrice);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Also runs for price changes that started at the seek bar through the inverse
            // listener.
            SeekBarCompatBindingAdapter.setProgress(this.priceSeekBar, modelPriceGet);


        }
        if ((dirtyFlags & 0x2aL) != 0) {

            RangeSeekBarWithTextBindingAdapter.setSeekText(this.priceSeekBar, modelFormattedVideoPrice);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // modelThumbnailGet stays null when the model or thumbnail is absent, and is passed on
            // as is.
            ImageViewBindingAdapter.setImageUri(this.thumbnailVideo, modelThumbnailGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids match the listeners made in the constructor: 1 play, 2 help, 3 retake, 4 add video.
        // A click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                VideoSelectionViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.openVideoPlayer();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                VideoSelectionViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // The help action needs a Context, which is taken from the root view.
                    model.onHelpClick(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                VideoSelectionViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.retake();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                VideoSelectionViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.addVideo();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentVideoSelectionBinding)DataBindingUtil.<FragmentVideoSelectionBinding>inflate(inflater, R.layout.fragment_video_selection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the result.
        return bind(inflater.inflate(R.layout.fragment_video_selection, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVideoSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout's default variant.
        if (!"layout/fragment_video_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoSelectionBinding(bindingComponent, view);
    }
}
