/*
 * Connects the camera fragment's views to a CameraViewModel. The constructor maps the inflated
 * views into fields, creates four click listeners and schedules a full bind. After that, changes
 * arrive through setModel or through onFieldChange when one of five registered observables fires
 * (the model, isProcessing, isFlashOn, duration, isRecording), and each sets one bit in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, re-reads only the model
 * values whose group mask matches, re-registers observers on the current observables and pushes
 * visibility, text, drawable and snackbar to the views. Clicks go through _internalCallbackOnClick
 * to model methods chosen by numeric source id, and the static inflate and bind factories build
 * instances.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.mvvm.observable.ObservableSnackbar;
import de.brivoza.app.ui.camera.media.CameraViewModel;
import de.brivoza.app.util.view.camera.CircleRectView;
import de.brivoza.app.util.view.camera.FocusRectView;

/**
 * _internalCallbackOnClick is this class's implementation of the listener interface; it dispatches
 * on the source ids 1 to 4 that the constructor gives to the four OnClickListener instances.
 */
public class FragmentCameraBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings gets null here and only resolves views from this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array
     * (tab 8, camera_preview 9, camera_focus_rect 10); slots 0 to 7 are the views that carry
     * binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab, 8);
        sViewsWithIds.put(R.id.camera_preview, 9);
        sViewsWithIds.put(R.id.camera_focus_rect, 10);
    }
    // views
    @NonNull
    public final CircleRectView btnVideoRecording;
    @NonNull
    public final FloatingActionButton buttonPhotoCapture;
    @NonNull
    public final FrameLayout cameraPreview;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FocusRectView focusView;
    /**
     * Views without ids, reachable only through the bindings array: mboundView1 follows
     * isRecording visibility, mboundView2 shows duration, mboundView3 is the flash icon and
     * button, mboundView6 switches camera, mboundView7 follows isProcessing visibility.
     */
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    public final TabLayout tab;
    // variables
    @Nullable
    private CameraViewModel mModel;
    // listeners
    @Nullable
    private final View.OnClickListener mPhotoCaptureClickListener;
    /**
     * The listener fields are created once in the constructor and attached only on a full bind
     * (bit 0x20); the ids passed with them (2 photo, 3 video, 4 switch camera, 1 flash) select the
     * branch in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mVideoCaptureClickListener;
    @Nullable
    private final View.OnClickListener mSwitchCameraClickListener;
    @Nullable
    private final View.OnClickListener mFlashClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * super gets 5, the number of observer slots (0 to 4) used by updateRegistration and
     * onFieldChange; mapBindings walks the tree under root and fills an 11-slot array whose
     * indices match the casts below.
     */
    public FragmentCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnVideoRecording = (CircleRectView) bindings[5];
        // Clears the tag that mapBindings used to locate this view; views found by id
        // (cameraPreview, focusView, tab) keep their tags untouched.
        this.btnVideoRecording.setTag(null);
        this.buttonPhotoCapture = (FloatingActionButton) bindings[4];
        this.buttonPhotoCapture.setTag(null);
        this.cameraPreview = (FrameLayout) bindings[9];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.focusView = (FocusRectView) bindings[10];
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tab = (TabLayout) bindings[8];
        // Marks the root so the binding can later be looked up from the root view.
        setRootTag(root);
        // listeners
        mPhotoCaptureClickListener = new OnClickListener(this, 2);
        mVideoCaptureClickListener = new OnClickListener(this, 3);
        mSwitchCameraClickListener = new OnClickListener(this, 4);
        mFlashClickListener = new OnClickListener(this, 1);
        // Sets bit 0x20 so the first executeBindings both attaches the click listeners and
        // evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 0x20 alone is enough: every group mask in
            // executeBindings (0x21, 0x23, 0x25, 0x29, 0x31) includes it, so all values are
            // re-read and the listeners are set.
            mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings for a later pass instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means a change arrived after the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 37 is the variable id that setModel also reports through notifyPropertyChanged; any
            // other id returns false so the caller knows this binding has no such variable.
            case 37 :
                setModel((de.brivoza.app.ui.camera.media.CameraViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable CameraViewModel Model) {
        // Moves observer slot 0 from the old model to the new one, so whole-object notifications
        // from the current model reach onChangeModel; a null model just leaves the slot empty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Only bit 0x1 is set; every group mask contains it, so the next pass re-reads all
            // model-derived values, but listener setup, gated on 0x20 alone, is skipped.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its model variable changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public CameraViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the model, 1 to 4 for
        // observables registered in executeBindings; true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CameraViewModel) object, fieldId);
            case 1 :
                return onChangeModelIsProcessing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsFlashOn((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelDuration((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelIsRecording((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CameraViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole object, marks the model dirty; a notification
            // for one specific property id returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;

                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelIsProcessing(ObservableBoolean ModelIsProcessing, int fieldId) {
        switch (fieldId) {
            // Observable value holders report a set value with fieldId 0, so this branch fires on
            // each change of isProcessing and sets bit 0x2.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;

                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelIsFlashOn(ObservableBoolean ModelIsFlashOn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 is picked up by the 0x25 mask, which re-reads isFlashOn and swaps
                    // the flash icon.
                    mDirtyFlags |= 0x4L;

                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelDuration(ObservableField<String> ModelDuration, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x8 is picked up by the 0x29 mask, which re-reads duration and resets
                    // the text.
                    mDirtyFlags |= 0x8L;

                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelIsRecording(ObservableBoolean ModelIsRecording, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x10 is picked up by the 0x31 mask, which re-reads isRecording and
                    // toggles mboundView1.
                    mDirtyFlags |= 0x10L;

                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change arriving while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsPhotoModeViewVISIBLEViewGONE = 0;
        int modelIsVideoModeViewVISIBLEViewGONE = 0;
        int modelIsProcessingViewVISIBLEViewGONE = 0;
        boolean modelIsFlashOnGetValue = false;
        boolean modelIsRecordingGetValue = false;
        java.lang.String modelDurationGet = null;
        boolean modelIsProcessingGetValue = false;
        ObservableSnackbar modelSnackbarGet = null;
        int modelIsRecordingViewVISIBLEViewGONE = 0;
        de.brivoza.app.ui.camera.media.CameraViewModel model = mModel;
        boolean modelIsPhotoMode = false;
        androidx.databinding.ObservableBoolean modelIsProcessing = null;
        Drawable modelIsFlashOnIcFlashOnResourceIcFlashOffDrawable = null;
        boolean modelIsVideoMode = false;
        androidx.databinding.ObservableField<String> modelDuration = null;
        androidx.databinding.ObservableBoolean modelIsRecording = null;
        androidx.databinding.ObservableBoolean modelIsFlashOn = null;

        // 0x3f covers bits 0 to 5: the model, its four observables and the full-bind bit.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x21 means model or full bind. isPhotoMode, isVideoMode and snackbar are plain reads
            // with no observer, so they update only after setModel or a whole-model notification.
            if ((dirtyFlags & 0x21L) != 0) {
                    // With a null model these stay false and null, so both capture buttons become
                    // GONE and null is passed as the snackbar.
                    if (model != null) {
                        // read model.isPhotoMode
                        modelIsPhotoMode = model.isPhotoMode();
                        // read model.snackbar
                        modelSnackbarGet = model.getSnackbar();
                        // read model.isVideoMode
                        modelIsVideoMode = model.isVideoMode();
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(modelIsPhotoMode) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(modelIsVideoMode) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // Example: photo mode true and video mode false gives buttonPhotoCapture VISIBLE
                // and btnVideoRecording GONE.
                if (modelIsPhotoMode) {
                    modelIsPhotoModeViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    modelIsPhotoModeViewVISIBLEViewGONE = View.GONE;
                }

                if (modelIsVideoMode) {
                    modelIsVideoModeViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    modelIsVideoModeViewVISIBLEViewGONE = View.GONE;
                }
            }

            // 0x23 is model (0x1), isProcessing (0x2) or full bind (0x20).
            if ((dirtyFlags & 0x23L) != 0) {


                if (model != null) {
                    // read model.isProcessing
                    modelIsProcessing = model.isProcessing();
                }
                // Re-registers slot 1 on whatever observable the current model returns, so a
                // replaced model's isProcessing stops being observed and the new one starts.
                updateRegistration(1, modelIsProcessing);


                if (modelIsProcessing != null) {
                    // read model.isProcessing.get()
                    modelIsProcessingGetValue = modelIsProcessing.get();
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(modelIsProcessingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // While processing is true the overlay mboundView7 is VISIBLE; a null model or
                // observable counts as false and hides it.
                if (modelIsProcessingGetValue) {
                    modelIsProcessingViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    modelIsProcessingViewVISIBLEViewGONE = View.GONE;
                }
            }

            // 0x25 is model, isFlashOn (0x4) or full bind.
            if ((dirtyFlags & 0x25L) != 0) {


                if (model != null) {
                    // read model.isFlashOn
                    modelIsFlashOn = model.isFlashOn();
                }
                updateRegistration(2, modelIsFlashOn);


                if (modelIsFlashOn != null) {
                    // read model.isFlashOn.get()
                    modelIsFlashOnGetValue = modelIsFlashOn.get();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(modelIsFlashOnGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                if (modelIsFlashOnGetValue) {
                    // The drawable is resolved through mboundView3's context, so the icon follows
                    // the current flash state: ic_flash_on when true, ic_flash_off otherwise.
                    modelIsFlashOnIcFlashOnResourceIcFlashOffDrawable = getDrawableFromResource(mboundView3, R.drawable.ic_flash_on);
                } else {
                    modelIsFlashOnIcFlashOnResourceIcFlashOffDrawable = getDrawableFromResource(mboundView3, R.drawable.ic_flash_off);
                }
            }

            // 0x29 is model, duration (0x8) or full bind; a null model or null field leaves the
            // text null.
            if ((dirtyFlags & 0x29L) != 0) {


                if (model != null) {
                    // read model.duration
                    modelDuration = model.getDuration();
                }
                updateRegistration(3, modelDuration);


                if (modelDuration != null) {
                    // read model.duration.get()
                    modelDurationGet = modelDuration.get();
                }
            }
            // 0x31 is model, isRecording (0x10) or full bind.
            if ((dirtyFlags & 0x31L) != 0) {


                if (model != null) {
                    // read model.isRecording
                    modelIsRecording = model.isRecording();
                }
                // Slot 4 is re-registered on each pass of this group for the same reason as slot 1
                // above.
                updateRegistration(4, modelIsRecording);


                if (modelIsRecording != null) {
                    // read model.isRecording.get()
                    modelIsRecordingGetValue = modelIsRecording.get();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelIsRecordingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                if (modelIsRecordingGetValue) {
                    modelIsRecordingViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    modelIsRecordingViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        // Listeners are attached only on a full bind; they read mModel at click time, so a model
        // swap needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnVideoRecording.setOnClickListener(mVideoCaptureClickListener);
            this.buttonPhotoCapture.setOnClickListener(mPhotoCaptureClickListener);
            this.mboundView3.setOnClickListener(mFlashClickListener);
            this.mboundView6.setOnClickListener(mSwitchCameraClickListener);
        }
        // The snackbar value, possibly null, is handed to the container through the app's binding
        // adapter together with the two button visibilities.
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnVideoRecording.setVisibility(modelIsVideoModeViewVISIBLEViewGONE);
            this.buttonPhotoCapture.setVisibility(modelIsPhotoModeViewVISIBLEViewGONE);
            AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbarGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setVisibility(modelIsRecordingViewVISIBLEViewGONE);
        }
        // The text is set through the library adapter, which passes null through as it stands.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelDurationGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, modelIsFlashOnIcFlashOnResourceIcFlashOffDrawable);
        }
        // The processing overlay is updated only when its own bit, the model bit or the full-bind
        // bit was set.
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView7.setVisibility(modelIsProcessingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor; each branch reads
        // mModel at click time and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.camera.media.CameraViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // Flash button (mboundView3): the model toggles flash, and the icon later
                    // changes through its isFlashOn observable.
                    model.switchFlash();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.camera.media.CameraViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // Photo button: handled by the model only when a model is set.
                    model.onPhotoCaptureClick();
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.camera.media.CameraViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // Video recording button: recording state then flows back through the
                    // isRecording and duration observables.
                    model.onVideoCaptureClick();
                }
                break;
            }
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.camera.media.CameraViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // Switch-camera button (mboundView6).
                    model.switchCamera();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which creates this binding type for it; the
        // cast only narrows the generic result.
        return (FragmentCameraBinding) DataBindingUtil.<FragmentCameraBinding>inflate(inflater, R.layout.fragment_camera, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the root tag.
        return bind(inflater.inflate(R.layout.fragment_camera, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout, or one
        // without the tag, throws a RuntimeException naming the tag it found.
        if (!"layout/fragment_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCameraBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.isProcessing
        flag 2 (0x4L): model.isFlashOn
        flag 3 (0x8L): model.duration
        flag 4 (0x10L): model.isRecording
        flag 5 (0x20L): null
        flag 6 (0x40L): model.isRecording ? android.view.View.VISIBLE : android.view.View.GONE
        flag 7 (0x80L): model.isRecording ? android.view.View.VISIBLE : android.view.View.GONE
        flag 8 (0x100L): model.isProcessing ? android.view.View.VISIBLE : android.view.View.GONE
        flag 9 (0x200L): model.isProcessing ? android.view.View.VISIBLE : android.view.View.GONE
        flag 10 (0x400L): model.isPhotoMode ? android.view.View.VISIBLE : android.view.View.GONE
        flag 11 (0x800L): model.isPhotoMode ? android.view.View.VISIBLE : android.view.View.GONE
        flag 12 (0x1000L): model.isVideoMode ? android.view.View.VISIBLE : android.view.View.GONE
        flag 13 (0x2000L): model.isVideoMode ? android.view.View.VISIBLE : android.view.View.GONE
        flag 14 (0x4000L): model.isFlashOn ? @drawable/ic_flash_on : @drawable/ic_flash_off
        flag 15 (0x8000L): model.isFlashOn ? @drawable/ic_flash_on : @drawable/ic_flash_off
    flag mapping end*/
}
