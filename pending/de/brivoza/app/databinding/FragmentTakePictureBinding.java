/*
 * Binds the take-picture screen's layout to a TakePictureViewModel. The constructor pulls twelve
 * views out of the inflated tree, and setModel registers the model. executeBindings then copies
 * the model's snackbar, processing flag, flash flag and overlay height onto those views. Each
 * observable the binding watches has a numbered listener slot, and a change in slot n sets dirty
 * bit 1<<n, so the next executeBindings pass refreshes only the views that depend on the set bits.
 * Bit 0x10, set by invalidateAll, forces every binding, including the one-time click-listener
 * wiring. Clicks on four views return through _internalCallbackOnClick, which forwards each one to
 * the current model.
 */
package de.brivoza.app.databinding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt;
import de.brivoza.app.mvvm.observable.ObservableSnackbar;
import de.brivoza.app.ui.camera.take_picture.TakePictureViewModel;
import de.brivoza.app.util.view.camera.FocusRectView;

public class FragmentTakePictureBinding extends ViewDataBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts that need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 11 in the bindings
        // array, and the constructor reads them at exactly those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.mainContainer, 9);
        sViewsWithIds.put(R.id.cameraPreview, 10);
        sViewsWithIds.put(R.id.focusView, 11);
    }

    // views
    @Nullable
    public final android.widget.FrameLayout cameraContainer;
    @Nullable
    public final android.widget.FrameLayout cameraPreview;
    @Nullable
    public final android.widget.FrameLayout container;
    @Nullable
    public final FloatingActionButton buttonPhotoCapture;
    @Nullable
    public final FocusRectView focusView;
    @Nullable
    public final android.widget.LinearLayout overlay;
    @Nullable
    public final android.widget.Button photoRulesButton;
    @Nullable
    public final android.widget.FrameLayout progressBar;
    @Nullable
    public final android.widget.FrameLayout mainContainer;
    @Nullable
    public final Toolbar toolbar;
    // variables and private views
    @Nullable
    private TakePictureViewModel mModel;
    /**
     * One bit per dependency, as listed in the flag-mapping note at the end of the class; -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x10. Every read and
     * write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.widget.ImageView flashButton;
    @Nullable
    private final android.widget.ImageView switchCameraButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentTakePictureBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable listener slots, matching localFieldId values 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // 12 is the total number of views: indexes 0 to 7 come from the layout's binding tags and
        // 8 to 11 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonPhotoCapture = (FloatingActionButton) bindings[4];
        // Once a tagged view has been located, its binding tag is cleared. Views found by id
        // (cameraPreview, focusView, mainContainer, toolbar) carry no such tag and are left alone.
        this.buttonPhotoCapture.setTag(null);
        this.cameraContainer = (android.widget.FrameLayout) bindings[1];
        this.cameraContainer.setTag(null);
        this.cameraPreview = (android.widget.FrameLayout) bindings[10];
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.focusView = (FocusRectView) bindings[11];
        this.flashButton = (android.widget.ImageView) bindings[3];
        this.flashButton.setTag(null);
        this.mainContainer = (android.widget.FrameLayout) bindings[9];
        this.overlay = (android.widget.LinearLayout) bindings[2];
        this.overlay.setTag(null);
        this.photoRulesButton = (android.widget.Button) bindings[6];
        this.photoRulesButton.setTag(null);
        this.progressBar = (android.widget.FrameLayout) bindings[7];
        this.progressBar.setTag(null);
        this.switchCameraButton = (android.widget.ImageView) bindings[5];
        this.switchCameraButton.setTag(null);
        this.toolbar = (Toolbar) bindings[8];
        setRootTag(root);
        // listeners
        mCallback3 = new de.brivoza.app.generated.callback.OnClickListener(this, 3);
        mCallback1 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        mCallback4 = new de.brivoza.app.generated.callback.OnClickListener(this, 4);
        mCallback2 = new de.brivoza.app.generated.callback.OnClickListener(this, 2);
        // Runs last so the four click listeners already exist when the first executeBindings pass
        // installs them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 is contained in every mask executeBindings
            // tests (0x10, 0x11, 0x13, 0x15, 0x19), so this single bit refreshes every view.
            mDirtyFlags = 16L;

        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than 37, which is the same id setModel passes to
     * notifyPropertyChanged, so callers can tell the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 37:
                setModel((de.brivoza.app.ui.camera.take_picture.TakePictureViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable de.brivoza.app.ui.camera.take_picture.TakePictureViewModel Model) {
        // Moves slot 0's listener from the previous model to the new one, or drops it when Model
        // is null, before the field is replaced.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is contained in every model-dependent mask, so the next pass rereads the
            // snackbar, both flags and the height, and re-registers slots 1 to 3 on the new
            // model's observables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public TakePictureViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((de.brivoza.app.ui.camera.take_picture.TakePictureViewModel) object, fieldId);
            case 1:
                return onChangeModelIsProcessing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelIsFlashOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelOverlayHeight((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(de.brivoza.app.ui.camera.take_picture.TakePictureViewModel Model, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the model dirty; a notification
        // about any other property id returns false and leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelIsProcessing(androidx.databinding.ObservableBoolean ModelIsProcessing, int fieldId) {
        // Same pattern for slot 1: the processing flag's value changing sets 0x2, which only the
        // progress-bar mask 0x13 contains.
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
    private boolean onChangeModelIsFlashOn(androidx.databinding.ObservableBoolean ModelIsFlashOn, int fieldId) {
        // Slot 2: a change to the flash flag sets 0x4, which is tested only by the flash mask
        // 0x15.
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
    private boolean onChangeModelOverlayHeight(androidx.databinding.ObservableInt ModelOverlayHeight, int fieldId) {
        // Slot 3: an overlay-height change sets 0x8, which is tested only by the height mask 0x19.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the model or one of its observables is null: progress bar GONE,
        // ic_flash_off icon, height 0 and a null snackbar.
        boolean modelIsFlashOnGet = false;
        int modelIsProcessingViewProgressBarAndroidVisibility = 0;
        int modelOverlayHeightGet = 0;
        ObservableSnackbar modelSnackbar = null;
        final TakePictureViewModel model = mModel;
        ObservableBoolean modelIsProcessing = null;
        ObservableBoolean modelIsFlashOn = null;
        Drawable modelIsFlashOnDrawable = null;
        ObservableInt modelOverlayHeight = null;
        boolean modelIsProcessingGet = false;
        // 0x1f covers bits 0 to 4; if none of them is set, every model read is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    // read Model.snackbar
                    modelSnackbar = model.getSnackbar();
                }
            }
            // 0x13 is model, isProcessing or full refresh. If only isProcessing changed, the flags
            // are 0x2 and this block runs; if only isFlashOn changed, 0x4 & 0x13 is 0 and it is
            // skipped.
            if ((dirtyFlags & 0x13L) != 0) {
                if (model != null) {
                    // read Model.isProcessing
                    modelIsProcessing = model.isProcessing();
                }
                // Re-registering on every pass keeps slot 1 pointing at the current model's
                // observable; passing null clears the slot.
                updateRegistration(1, modelIsProcessing);

                if (modelIsProcessing != null) {
                    // read Model.isProcessing.get()
                    modelIsProcessingGet = modelIsProcessing.get();
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (modelIsProcessingGet) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                modelIsProcessingViewProgressBarAndroidVisibility = modelIsProcessingGet ? View.VISIBLE : View.GONE;
            }
            // 0x15 is model, isFlashOn or full refresh. If only overlayHeight changed (0x8), this
            // block is skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read Model.isFlashOn
                    modelIsFlashOn = model.isFlashOn();
                }
                updateRegistration(2, modelIsFlashOn);

                if (modelIsFlashOn != null) {
                    // read Model.isFlashOn.get()
                    modelIsFlashOnGet = modelIsFlashOn.get();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (modelIsFlashOnGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The icon is loaded from resources again each time the flash bit is dirty, using
                // the flash button's context.
                modelIsFlashOnDrawable = modelIsFlashOnGet ? (ViewDataBinding.getDrawableFromResource(flashButton, R.drawable.ic_flash_on)) : (ViewDataBinding.getDrawableFromResource(flashButton, R.drawable.ic_flash_off));
            }
            // 0x19 is model, overlayHeight or full refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read Model.overlayHeight
                    modelOverlayHeight = model.getOverlayHeight();
                }
                updateRegistration(3, modelOverlayHeight);

                if (modelOverlayHeight != null) {
                    // read Model.overlayHeight.get()
                    modelOverlayHeightGet = modelOverlayHeight.get();
                }
            }
        }
        // Listeners are installed only on a full refresh, not when the model changes; that is
        // enough because each click reads mModel at the moment it happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonPhotoCapture.setOnClickListener(mCallback2);
            this.flashButton.setOnClickListener(mCallback1);
            this.switchCameraButton.setOnClickListener(mCallback3);
            this.photoRulesButton.setOnClickListener(mCallback4);
        }
        // The one height value becomes the camera container's bottom margin, the overlay's height
        // and the progress bar's bottom padding, so all three move together. With height 0 (for
        // example, no model) all three become 0.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapterKt.setMarginBottom(this.cameraContainer, modelOverlayHeightGet);
            ViewBindingAdapterKt.setViewHeight(this.overlay, modelOverlayHeightGet);
            ViewBindingAdapter.setPaddingBottom(this.progressBar, modelOverlayHeightGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Called with null when there is no model.
            AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.flashButton, modelIsFlashOnDrawable);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.progressBar.setVisibility(modelIsProcessingViewProgressBarAndroidVisibility);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mModel when the click happens and does nothing if it is null; the
        // clicked view in callbackArg_0 is not passed on to the model.
        switch(sourceId) {
            case 3: {
                final de.brivoza.app.ui.camera.take_picture.TakePictureViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.switchCamera();
                }
                break;
            }
            case 1: {
                final de.brivoza.app.ui.camera.take_picture.TakePictureViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.switchFlash();
                }
                break;
            }
            case 4: {
                final de.brivoza.app.ui.camera.take_picture.TakePictureViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onPhotoRulesClick();
                }
                break;
            }
            case 2: {
                final de.brivoza.app.ui.camera.take_picture.TakePictureViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onPhotoCaptureClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentTakePictureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null if none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTakePictureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding it created for this layout.
        return (FragmentTakePictureBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, de.brivoza.app.R.layout.fragment_take_picture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTakePictureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTakePictureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is never attached, and then hands it to bind, which
        // runs the tag check.
        return bind(inflater.inflate(de.brivoza.app.R.layout.fragment_take_picture, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTakePictureBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTakePictureBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout makes this
        // throw instead of producing a mismatched binding.
        if (!"layout/fragment_take_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTakePictureBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.isProcessing
        flag 2 (0x4L): model.isFlashOn
        flag 3 (0x8L): model.overlayHeight
        flag 4 (0x10L): null
        flag 5 (0x20L): model.isProcessing.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.isProcessing.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.isFlashOn.get() ? @drawable/ic_flash_on : @drawable/ic_flash_off
        flag 8 (0x100L): model.isFlashOn.get() ? @drawable/ic_flash_on : @drawable/ic_flash_off
    flag mapping end*/
}
