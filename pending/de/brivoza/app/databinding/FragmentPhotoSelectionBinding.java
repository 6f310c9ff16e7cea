/*
 * Binds the photo-selection screen's views to a PhotoSelectionViewModel, and sends clicks and
 * seek-bar changes back to that model. The constructor takes views out of the inflated tree and
 * calls invalidateAll. After that, setModel or a change in one of the model's observables sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * pushes only the affected values into views. Each observable it reads is registered under a slot
 * from 0 to 6, and onFieldChange maps that slot back to its dirty bit. Clicks arrive through
 * _internalCallbackOnClick and seek-bar drags through priceSeekBarprogressAttrChanged, and both
 * act on the current model only when one is set.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.OnClickListener;
import androidx.recyclerview.widget.RecyclerView;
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
import de.brivoza.app.ui.media_selection.photo.PhotoSelectionViewModel;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;

public class FragmentPhotoSelectionBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Always null, so mapBindings walks no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that mapBindings locates by id rather than by binding tag, paired with their
     * index in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the single id-located view at index 10; the constructor reads it as mainContainer
        // and, unlike the tagged views, leaves its tag alone.
        sViewsWithIds.put(2131296494, 10);
    }

    // views
    public final FrameLayout container;
    public final LinearLayout holderBottom;
    public final LinearLayout mainContainer;
    public final RangeSeekBarWithText priceSeekBar;
    public final RecyclerView recycler;
    /**
     * Views with no public field; they are reached only from executeBindings and the click wiring.
     */
    private final View mboundView1;
    private final LinearLayout mboundView4;
    private final ImageView mboundView5;
    private final TextView mboundView7;
    private final Button mboundView8;
    private final Button mboundView9;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback9 is 1
     * (help), mCallback10 is 2 (camera) and mCallback11 is 3 (add photos).
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;
    /**
     * Two-way half of the price binding. When the seek bar reports a change, this copies its
     * progress into model.price, and that change comes back through slot 1 as dirty bit 0x2.
     */
    private final InverseBindingListener priceSeekBarprogressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.price.get()
            int modelPriceGet = priceSeekBar.getProgress();
            // model.price != null
            boolean modelPriceJavaLangObjectNull = false;
            // model
            PhotoSelectionViewModel model = FragmentPhotoSelectionBinding.this.mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.price
            ObservableInt modelPrice = null;
            // If either the model or its price observable is missing, the drag is dropped and
            // nothing is stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPrice = model.getPrice();

                modelPriceJavaLangObjectNull = (modelPrice) != (null);
                if (modelPriceJavaLangObjectNull) {




                    modelPrice.set((((int) (modelPriceGet))));
                }
            }
        }
    };
    /**
     * Bit map: 0x1 circularReveal, 0x2 price, 0x4 pictureSendBottom, 0x8 the model itself, 0x10
     * progressAnimator, 0x20 buttonAlpha, 0x40 photos, 0x80 model field 23, 0x100 model field 44,
     * 0x200 full refresh. Bits above 0x200 are set only inside executeBindings to record branch
     * choices. The field starts as all ones, and the constructor's invalidateAll replaces that
     * with 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * Null until setModel is called; every read in this class checks for null first.
     */
    private PhotoSelectionViewModel mModel;

    public FragmentPhotoSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // Gathers 11 views into an array indexed by their layout position; index 10 comes from
        // sViewsWithIds and the rest come from binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // The tag only served to find the view during mapBindings, so it is cleared afterwards.
        this.container.setTag(null);
        this.holderBottom = (LinearLayout) bindings[3];
        this.holderBottom.setTag(null);
        this.mainContainer = (LinearLayout) bindings[10];
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.priceSeekBar = (RangeSeekBarWithText) bindings[6];
        this.priceSeekBar.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.recycler.setTag(null);
        // Links the root view to this binding so the static bind helpers can find it later.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 2);
        // Schedules the first full bind, so views are filled before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending bits with the single full-refresh bit.
            // Every mask tested in executeBindings includes 0x200, so the next pass updates all
            // views and runs the one-time setup block.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a branch bit left by an interrupted pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 37 is the only variable id this binding accepts; any other id returns false so the
            // caller knows nothing was set.
            case 37:
                setModel((PhotoSelectionViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(PhotoSelectionViewModel model) {
        // Observes the new model under slot 3, so its own property notifications reach
        // onChangeModel.
        updateRegistration(3, model);
        this.mModel = model;
        synchronized (this) {
            // 0x8 is part of nearly every mask in executeBindings, so swapping the model refreshes
            // every model-dependent view on the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that the model variable changed, using the same id 37
        // as setVariable.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public PhotoSelectionViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives a change from the observable registered under localFieldId and turns it into a
        // dirty bit. A false return, for an unknown slot or an unhandled fieldId, means the change
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModelCircularReveal((androidx.databinding.ObservableField<de.brivoza.app.model.onboarding.CircularRevealHelper>) object, fieldId);
            case 1:
                return onChangeModelPrice((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeModelPictureSendBottom((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeModel((de.brivoza.app.ui.media_selection.photo.PhotoSelectionViewModel) object, fieldId);
            case 4:
                return onChangeModelProgressAnimator((de.brivoza.app.mvvm.observable.ObservableProgressAnimator) object, fieldId);
            case 5:
                return onChangeModelButtonAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 6:
                return onChangeModelPhotos((de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelCircularReveal(androidx.databinding.ObservableField<de.brivoza.app.model.onboarding.CircularRevealHelper> ModelCircularReveal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only a whole-object change (fieldId 0) counts, for this observable and the
                    // other single-value ones below.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelPrice(androidx.databinding.ObservableInt ModelPrice, int fieldId) {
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

    private boolean onChangeModelPictureSendBottom(androidx.databinding.ObservableInt ModelPictureSendBottom, int fieldId) {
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

    private boolean onChangeModel(de.brivoza.app.ui.media_selection.photo.PhotoSelectionViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Field 23 sets 0x80, and executeBindings reads formattedPhotosPrice only under mask
            // 0x288. A notification for field 23 therefore refreshes only the seek-bar text.
            case 23: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Field 44 sets 0x100, which mask 0x308 ties to photosPrice and the text of
            // mboundView7.
            case 44: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelProgressAnimator(de.brivoza.app.mvvm.observable.ObservableProgressAnimator ModelProgressAnimator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelButtonAlpha(androidx.databinding.ObservableFloat ModelButtonAlpha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelPhotos(de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<java.lang.String> ModelPhotos, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside one lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFormattedPhotosPrice = null;
        java.lang.String modelPhotosPrice = null;
        boolean modelProviderJavaLangObjectNull = false;
        de.brivoza.app.ui.media_selection.photo.PhotoSelectionViewModel model = mModel;
        androidx.databinding.ObservableField<de.brivoza.app.model.onboarding.CircularRevealHelper> modelCircularReveal = null;
        de.brivoza.app.model.onboarding.CircularRevealHelper modelCircularRevealGet = null;
        float modelButtonAlphaGet = 0f;
        boolean modelProvider = false;
        int visibilityMaxApi21Provider = 0;
        boolean modelProviderAdmin = false;
        androidx.databinding.ObservableInt modelPrice = null;
        int modelPriceGet = 0;
        androidx.databinding.ObservableInt modelPictureSendBottom = null;
        int modelPictureSendBottomGet = 0;
        boolean modelAdmin = false;
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        de.brivoza.app.mvvm.observable.ObservableProgressAnimator modelProgressAnimator = null;
        kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.String, kotlin.Unit> modelListener = null;
        androidx.databinding.ObservableFloat modelButtonAlpha = null;
        de.brivoza.app.mvvm.observable.ObservableChangeableArrayList<java.lang.String> modelPhotos = null;

        // 0x3ff covers the ten bits from 0x1 to 0x200, so this block runs for any real change but
        // not for branch bits alone.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs on a circularReveal change, a model swap or a full refresh (0x1|0x8|0x200).
            if ((dirtyFlags & 0x209L) != 0) {
                if (model != null) {
                    // read model.circularReveal
                    modelCircularReveal = model.getCircularReveal();
                }
                // Registers slot 0 on whatever observable was just read, so later changes to it
                // come back as bit 0x1.
                updateRegistration(0, modelCircularReveal);


                if (modelCircularReveal != null) {
                    // read model.circularReveal.get()
                    modelCircularRevealGet = modelCircularReveal.get();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                // read model.formattedPhotosPrice
                if (model != null) {
                    modelFormattedPhotosPrice = model.getFormattedPhotosPrice();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read model.photosPrice
                if (model != null) {
                    modelPhotosPrice = model.getPhotosPrice();
                }
            }
            // listener, provider and snackbar are plain properties with no slot of their own. They
            // are re-read only on a model swap or full refresh (0x8|0x200).
            if ((dirtyFlags & 0x208L) != 0) {
                // read model.listener
                if (model != null) {
                    modelListener = model.getListener();
                }
                // read model.provider
                if (model != null) {
                    modelProvider = model.isProvider();
                }
                // read model.snackbar
                if (model != null) {
                    modelSnackbar = model.getSnackbar();
                }

                // model.admin is only read when model.provider is set
                if (modelProvider) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                if (model != null) {
                    // read model.price
                    modelPrice = model.getPrice();
                }
                // Slot 1 is the same price observable that the inverse listener writes to.
                updateRegistration(1, modelPrice);


                if (modelPrice != null) {
                    // read model.price.get()
                    modelPriceGet = modelPrice.get();
                }
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                if (model != null) {
                    // read model.pictureSendBottom
                    modelPictureSendBottom = model.getPictureSendBottom();
                }
                updateRegistration(2, modelPictureSendBottom);


                if (modelPictureSendBottom != null) {
                    // read model.pictureSendBottom.get()
                    modelPictureSendBottomGet = modelPictureSendBottom.get();
                }
            }
            if ((dirtyFlags & 0x218L) != 0) {
                if (model != null) {
                    // read model.progressAnimator
                    modelProgressAnimator = model.getProgressAnimator();
                }
                updateRegistration(4, modelProgressAnimator);
            }
            if ((dirtyFlags & 0x228L) != 0) {
                if (model != null) {
                    // read model.buttonAlpha
                    modelButtonAlpha = model.getButtonAlpha();
                }
                updateRegistration(5, modelButtonAlpha);


                if (modelButtonAlpha != null) {
                    // read model.buttonAlpha.get()
                    modelButtonAlphaGet = modelButtonAlpha.get();
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (model != null) {
                    // read model.photos
                    modelPhotos = model.getPhotos();
                }
                // A photos change sets 0x40 through slot 6, and mask 0x248 then passes the list to
                // the recycler.
                updateRegistration(6, modelPhotos);
            }
        }


        // Bit 0x2000 is set above only when provider is true, so isAdmin is never called for
        // non-providers.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (model != null) {
                // read model.admin
                modelAdmin = model.isAdmin();
            }

            // read !model.admin
            if (!modelAdmin) {
                modelProviderAdmin = true;
            } else {
                modelProviderAdmin = false;
            }
        }

        // Visibility worked through: provider true and admin false gives 0 (View.VISIBLE).
        // Provider true and admin true gives 8 (View.GONE). Provider false, or a null model,
        // leaves the flag false and also gives 8.
        if ((dirtyFlags & 0x208L) != 0) {

            // read model.provider && !model.admin
            if (modelProvider) {
                modelProviderJavaLangObjectNull = modelProviderAdmin;
            }

            if ((dirtyFlags & 0x208L) != 0) {
                if (modelProviderJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // read (model.provider && !model.admin) ? View.VISIBLE : View.GONE
            visibilityMaxApi21Provider = ((modelProviderJavaLangObjectNull) ? (0) : (8));
        }
        // Set-up that runs only on a full refresh, never on a field change: click listeners,
        // seek-bar range and the progress-change hook.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView5.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback10);
            this.mboundView9.setOnClickListener(mCallback11);
            // The seek-bar maximum is the span between two integer resources. For example, with a
            // maximum of 50 and a minimum of 5, the bar's max becomes 45.
            de.brivoza.app.databinding.bindingadapter.RangeSeekBarBingingAdapterKt.setSeekBarMax(this.priceSeekBar, this.priceSeekBar.getResources().getInteger(R.integer.max_media_coins) - this.priceSeekBar.getResources().getInteger(R.integer.min_media_coins));
            // Attaches the inverse listener so user drags flow back into model.price.
            de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter.onProgressChanged(this.priceSeekBar, priceSeekBarprogressAttrChanged);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            // The same computed visibility is applied to three views so they show and hide
            // together.
            this.mboundView4.setVisibility(visibilityMaxApi21Provider);
            this.mboundView7.setVisibility(visibilityMaxApi21Provider);
            this.priceSeekBar.setVisibility(visibilityMaxApi21Provider);
            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.listClicker(this.recycler, modelListener);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt.setListItems(this.recycler, modelPhotos);
        }
        if ((dirtyFlags & 0x218L) != 0) {
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.container, modelProgressAnimator);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            // Only mboundView8 (the camera button) receives buttonAlpha.
            de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.setAlpha(this.mboundView8, modelButtonAlphaGet);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            // pictureSendBottom's current int becomes the bottom margin of holderBottom; with a
            // null model it is 0.
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setMarginBottom(this.holderBottom, modelPictureSendBottomGet);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setCircularReveal(this.mboundView1, modelCircularRevealGet);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            // Pushes model.price into the seek bar, the forward direction of the two-way price
            // binding.
            de.brivoza.app.databinding.bindingadapter.SeekBarCompatBindingAdapter.setProgress(this.priceSeekBar, modelPriceGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter.setSeekText(this.priceSeekBar, modelFormattedPhotosPrice);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelPhotosPrice);
        }
    }

    /**
     * Dispatches every click from the three listeners by source id. If no model is set the click
     * is ignored, and an unknown source id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        de.brivoza.app.ui.media_selection.photo.PhotoSelectionViewModel model = null;

        switch (sourceId) {
            case 1: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Passes the context of the binding's root view.
                    model.onHelpClick(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.startCameraActivity();
                }
                break;
            }
            case 3: {
                // model
                model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.addPhotos();
                }
                break;
            }
        }
    }

    /**
     * Inflates through DataBindingUtil, using the default binding component when none is given.
     */
    public static FragmentPhotoSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPhotoSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPhotoSelectionBinding)DataBindingUtil.<FragmentPhotoSelectionBinding>inflate(inflater, R.layout.fragment_photo_selection, root, attachToRoot, bindingComponent);
    }
    public static FragmentPhotoSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPhotoSelectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.fragment_photo_selection, null, false), bindingComponent);
    }
    public static FragmentPhotoSelectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPhotoSelectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag this class expects; a view from any other layout
        // throws instead of being bound.
        if (!"layout/fragment_photo_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPhotoSelectionBinding(bindingComponent, view);
    }
}
