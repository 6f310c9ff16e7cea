/*
 * Binds a view model to a screen with two tappable LinearLayout holders, a root FrameLayout and an
 * overlay View. Setting the model, or a change in one of its observed fields, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * reapplies only the view properties whose masks overlap them. Taps on the holders pass through
 * two OnClickListener wrappers, with source ids 1 and 2, into _internalCallbackOnClick, which
 * calls onGenderSelected with true or false. The static inflate and bind helpers check the root
 * view's tag before constructing the binding.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DynamicUtil;
import de.brivoza.app.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityGenderSelectionBinding extends androidx.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Taken from bindings[2]; it gets the listener with source id 2, so a tap calls
     * onGenderSelected(false).
     */
    @NonNull
    public final android.widget.LinearLayout holderMan;
    /**
     * Taken from bindings[1]; its listener has source id 1, so a tap calls onGenderSelected(true).
     * It is also the only view that receives the weight binding.
     */
    @NonNull
    public final android.widget.LinearLayout holderWoman;
    /**
     * Both executeBindings and the click handler read this without a lock, so each copies it into
     * a local before testing it for null.
     */
    private de.brivoza.app.ui.gender_selection.GenderSelectionViewModel mModel;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Source id 2, attached to holderMan.
     */
    private final android.view.View.OnClickListener mCallback75;

    public ActivityGenderSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches observer slots 0 to 2 used by updateRegistration, and mapBindings collects
        // 4 views indexed 0 to 3.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.holderMan = (android.widget.LinearLayout) bindings[2];
        this.holderMan.setTag(null);
        this.holderWoman = (android.widget.LinearLayout) bindings[1];
        this.holderWoman.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 1);
        mCallback75 = new OnClickListener(this, 2);
        // Sets bit 0x8. 0x8 & 0xa, 0x8 & 0xb and 0x8 & 0xe are all nonzero, so the first
        // executeBindings runs every block, listeners included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so this is true from construction until a pass of
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 37 routes to setModel, and any other id returns false with nothing changed. A value
        // of the wrong type fails the cast with ClassCastException.
        switch (variableId) {
            case 37 :
                setModel((de.brivoza.app.ui.gender_selection.GenderSelectionViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable de.brivoza.app.ui.gender_selection.GenderSelectionViewModel Model) {
        // Slot 1 watches the model itself, so a change reported with fieldId 0 reaches
        // onChangeModel and sets 0x2 again.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x2 lies inside masks 0xa, 0xb and 0xe, so a new model makes all three model
            // properties be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public de.brivoza.app.ui.gender_selection.GenderSelectionViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the index given to updateRegistration. Returning true asks for a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCircularReveal((androidx.databinding.ObservableField<de.brivoza.app.model.onboarding.CircularRevealHelper>) object, fieldId);
            case 1 :
                return onChangeModel((de.brivoza.app.ui.gender_selection.GenderSelectionViewModel) object, fieldId);
            case 2 :
                return onChangeModelWomanHolderWeight((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCircularReveal(androidx.databinding.ObservableField<de.brivoza.app.model.onboarding.CircularRevealHelper> ModelCircularReveal, int fieldId) {
        // Only fieldId 0 marks flag 0x1 and asks for a rebind; any other id returns false and
        // leaves the flags alone.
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
    private boolean onChangeModel(de.brivoza.app.ui.gender_selection.GenderSelectionViewModel Model, int fieldId) {
        // Same pattern for flag 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelWomanHolderWeight(androidx.databinding.ObservableField<java.lang.Float> ModelWomanHolderWeight, int fieldId) {
        // Same pattern for flag 0x4.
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
        // The bits are swapped out under the lock, so a change that arrives while bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float modelWomanHolderWeightGet = null;
        de.brivoza.app.ui.gender_selection.GenderSelectionViewModel model = mModel;
        android.view.View.OnTouchListener modelOnViewTouch = null;
        androidx.databinding.ObservableField<de.brivoza.app.model.onboarding.CircularRevealHelper> modelCircularReveal = null;
        float androidDatabindingDynamicUtilSafeUnboxModelWomanHolderWeightGet = 0f;
        androidx.databinding.ObservableField<java.lang.Float> modelWomanHolderWeight = null;
        de.brivoza.app.model.onboarding.CircularRevealHelper modelCircularRevealGet = null;

        // 0xa means the model changed (0x2) or everything is invalid (0x8). The touch listener
        // depends on nothing finer.
        if ((dirtyFlags & 0xaL) != 0) {

                if (model != null) {
                    // read model.onViewTouch
                    modelOnViewTouch = model.getOnViewTouch();
                }
        }
        // 0xb adds bit 0x1, so a new value inside circularReveal is read without the model being
        // replaced.
        if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.circularReveal
                    modelCircularReveal = model.getCircularReveal();
                }
                // Registers slot 0 on whatever field the current model returns, even null, so a
                // replaced field stops or starts driving flag 0x1.
                updateRegistration(0, modelCircularReveal);


                if (modelCircularReveal != null) {
                    // read model.circularReveal.get()
                    modelCircularRevealGet = modelCircularReveal.get();
                }
        }
        // 0xe covers the weight field (0x4), the model and full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.womanHolderWeight
                    modelWomanHolderWeight = model.getWomanHolderWeight();
                }
                updateRegistration(2, modelWomanHolderWeight);


                // If the field or its value is null, safeUnbox yields 0f, so holderWoman is given
                // weight 0.
                if (modelWomanHolderWeight != null) {
                    // read model.womanHolderWeight.get()
                    modelWomanHolderWeightGet = modelWomanHolderWeight.get();
                }


                // read DynamicUtil.safeUnbox(model.womanHolderWeight.get())
                androidDatabindingDynamicUtilSafeUnboxModelWomanHolderWeightGet = DynamicUtil.safeUnbox(modelWomanHolderWeightGet);
        }
        // The callbacks are final and model-independent, so they only need attaching when bit 0x8
        // is set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.holderMan.setOnClickListener(mCallback75);
            this.holderWoman.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both holders share one touch listener, which is null when there is no model.
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.onTouch(this.holderMan, modelOnViewTouch);
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.onTouch(this.holderWoman, modelOnViewTouch);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setLayoutWeight(this.holderWoman, androidDatabindingDynamicUtilSafeUnboxModelWomanHolderWeightGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The overlay at bindings[3] receives the reveal helper, or null when the model or its
            // field is null.
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setCircularReveal(this.mboundView3, modelCircularRevealGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        de.brivoza.app.ui.gender_selection.GenderSelectionViewModel model = mModel;



        // Ids match the constructor: 1 belongs to holderWoman and sends true, 2 belongs to
        // holderMan and sends false. With a null model the tap is ignored.
        switch(sourceId) {
            case 1: {
                // model.onGenderSelected(true)
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onGenderSelected(true);
                }
                break;
            }
            case 2: {
                // model.onGenderSelected(false)
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onGenderSelected(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Root of the layout, bindings[0].
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Overlay at bindings[3] that setCircularReveal drives.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    public static ActivityGenderSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGenderSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityGenderSelectionBinding>inflate(inflater, de.brivoza.app.R.layout.activity_gender_selection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGenderSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGenderSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(de.brivoza.app.R.layout.activity_gender_selection, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGenderSelectionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGenderSelectionBinding bind(@NonNull android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, or a RuntimeException is thrown. This stops a
        // view from another layout being cast into these fields.
        if (!"layout/activity_gender_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGenderSelectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.circularReveal
        flag 1 (0x2L): model
        flag 2 (0x4L): model.womanHolderWeight
        flag 3 (0x8L): null
    flag mapping end*/
}
