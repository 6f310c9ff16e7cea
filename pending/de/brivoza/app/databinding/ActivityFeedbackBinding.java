/*
 * Connects the activity_feedback layout to a FeedbackViewModel. The constructor takes the eight
 * views out of the inflated tree. setModel, or setVariable with id 37, stores the model. Changes
 * to the observed model fields set bits in mDirtyFlags through onFieldChange. executeBindings then
 * takes and clears those bits under the lock and pushes only the affected values into the views.
 * Edits flow back the other way through two inverse listeners: the edit text feeds model.text and
 * the seek bar progress feeds model.price. The action button's click ends in model.apply(). Every
 * access to the shared flags word synchronizes on this.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.brivoza.app.R;
import de.brivoza.app.ui.feedback.FeedbackViewModel;

/**
 * Implements the callback Listener so that the click listener built in the constructor with source
 * id 1 calls back into _internalCallbackOnClick.
 */
public class ActivityFeedbackBinding extends ViewDataBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only main_container is found by id and stored at slot 7. Slots 0 to 6 are filled by
        // mapBindings from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 7);
    }
    // views
    public final android.widget.FrameLayout container;
    /**
     * mainContainer carries no binding expressions, so unlike the other views its tag is never
     * cleared in the constructor.
     */
    public final android.widget.FrameLayout mainContainer;
    private final android.widget.ImageView iconView;
    private final android.widget.EditText editText;
    private final android.widget.TextView priceLabel;
    private final android.widget.Button actionButton;
    public final de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText radiusSeekBar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    private FeedbackViewModel mModel;

    // listeners
    private androidx.databinding.InverseBindingListener editTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.text.get()
            String modelTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // model
            FeedbackViewModel model = mModel;
            // model.text
            androidx.databinding.ObservableField<java.lang.String> modelText = null;
            // model.text != null
            boolean modelTextJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // Reads the current text first, then stores it only when both the model and model.text
            // exist. An edit made before a model is set is dropped.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelText = model.getText();
                modelTextJavaLangObjectNull = ((modelText) != (null));
                if (modelTextJavaLangObjectNull) {


                    // Setting model.text fires onChangeModelText, which sets 0x2, so a rebind
                    // follows and executeBindings pushes the value back through setText.
                    modelText.set((java.lang.String) (modelTextGet));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener radiusSeekBarProgressChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.price.get()
            int modelPriceGet = radiusSeekBar.getProgress();
            // model.price
            androidx.databinding.ObservableInt modelPrice = null;
            // model.price != null
            boolean modelPriceJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            FeedbackViewModel model = mModel;



            // Stores the raw seek bar progress, with no offset, only when the model and
            // model.price both exist.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPrice = model.getPrice();
                modelPriceJavaLangObjectNull = ((modelPrice) != (null));
                if (modelPriceJavaLangObjectNull) {


                    // For example, progress 40 sets price to 40. That flags 0x1, and the next
                    // executeBindings calls formatPrice(40) for the seek bar text.
                    modelPrice.set((int) (modelPriceGet));
                }
            }
        }
    };
    /**
     * Created once in the constructor and attached to the button only in the full-rebind branch of
     * executeBindings.
     */
    private final android.view.View.OnClickListener clickCallback;

    public ActivityFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots; they match localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Eight slots: seven tagged views plus main_container at slot 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.mainContainer = (android.widget.FrameLayout) bindings[7];
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.editText = (android.widget.EditText) bindings[3];
        this.editText.setTag(null);
        this.priceLabel = (android.widget.TextView) bindings[4];
        this.priceLabel.setTag(null);
        this.actionButton = (android.widget.Button) bindings[6];
        this.actionButton.setTag(null);
        this.radiusSeekBar = (de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText) bindings[5];
        this.radiusSeekBar.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        clickCallback = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        // Runs before any model is set, so the first executeBindings binds null-model defaults and
        // attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x10 alone. Because 0x10 lies inside
                // every mask tested in executeBindings (0x14, 0x15, 0x16, 0x1c), a single pass
                // refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, an observed field or invalidateAll is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id but 37, telling the caller that this layout has no such
        // variable.
        switch(variableId) {
            case 37 :
                setModel((de.brivoza.app.ui.feedback.FeedbackViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(FeedbackViewModel Model) {
        // Registers the model as observable slot 2, so its own change notifications reach
        // onChangeModel.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is inside masks 0x14, 0x15, 0x16 and 0x1c, so every model-derived value is
            // reread. The listeners are not reattached, because that branch needs 0x10.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public FeedbackViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 price, 1 text, 2 model, 3
        // progressAnimator. Any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPrice((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModel((FeedbackViewModel) object, fieldId);
            case 3 :
                return onChangeModelProgressAnimator((de.brivoza.app.mvvm.observable.ObservableProgressAnimator) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPrice(androidx.databinding.ObservableInt ModelPrice, int fieldId) {
        // Only field id 0 marks price dirty; any other id is ignored and returns false.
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
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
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
    /**
     * A change reported by the model itself is treated like replacing the model, setting the same
     * 0x4 bit as setModel.
     */
    private boolean onChangeModel(FeedbackViewModel Model, int fieldId) {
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
    /**
     * Sets 0x8, which only the 0x1c branches test, so only the progress animator is rebound.
     */
    private boolean onChangeModelProgressAnimator(de.brivoza.app.mvvm.observable.ObservableProgressAnimator ModelProgressAnimator, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFormatPriceModelPriceGet = null;
        java.lang.String modelTextGet = null;
        // model.isGift()
        boolean modelIsGift = false;
        int modelContactViewGONEViewVISIBLE = 0;
        // model.price
        androidx.databinding.ObservableInt modelPrice = null;
        int modelIsGiftInt5ModelContactInt15Int10 = 0;
        // model.text
        androidx.databinding.ObservableField<java.lang.String> modelText = null;
        // model.snackbar
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        // model
        FeedbackViewModel model = mModel;
        int modelContactInt15Int10 = 0;
        // model.price.get()
        int modelPriceGet = 0;
        // model.priceVisibility
        int modelPriceVisibility = 0;
        int modelIsGiftStyleToolbarSmallTextThemeStyleToolbarTextTheme = 0;
        // model.progressAnimator
        de.brivoza.app.mvvm.observable.ObservableProgressAnimator modelProgressAnimator = null;
        // model.contact
        boolean modelContact = false;
        // model.hint
        java.lang.String modelHint = null;
        android.graphics.drawable.Drawable modelIsGiftIconViewDrawableIcGiftIconViewDrawableIcComplaint = null;

        // 0x1f covers all five request bits, so no model values are read when none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The plain getters (isGift, snackbar, priceVisibility, contact, hint) are not
            // observed separately, so they are reread only when the model changes or on a full
            // rebind.
            if ((dirtyFlags & 0x14L) != 0) {
                if (model != null) {
                    modelIsGift = model.isGift();
                    modelSnackbar = model.getSnackbar();
                    modelPriceVisibility = model.getPriceVisibility();
                    modelContact = model.isContact();
                    modelHint = model.getHint();
                }
                // Bits 0x20 and above live only in this local copy and record which branch each
                // conditional took. Of these, only 0x80 (not a gift) is tested later, where it
                // gates the 15/10 line count.
                if((dirtyFlags & 0x14L) != 0) {
                    if(modelIsGift) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(modelContact) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The contact choice is recorded under 0x80 because the line count consults
                // contact only for non-gift feedback.
                if((dirtyFlags & 0x80L) != 0) {
                    if(modelContact) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read model.isGift() ? R.style.ToolbarSmallTextTheme : R.style.ToolbarTextTheme
                modelIsGiftStyleToolbarSmallTextThemeStyleToolbarTextTheme = ((modelIsGift) ? (R.style.ToolbarSmallTextTheme) : (R.style.ToolbarTextTheme));
                // read model.isGift() ? R.drawable.ic_gift : R.drawable.ic_complaint
                modelIsGiftIconViewDrawableIcGiftIconViewDrawableIcComplaint = ((modelIsGift) ? (getDrawableFromResource(iconView, R.drawable.ic_gift)) : (getDrawableFromResource(iconView, R.drawable.ic_complaint)));
                // read model.contact ? View.GONE : View.VISIBLE
                modelContactViewGONEViewVISIBLE = ((modelContact) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs on price, model or full-rebind changes. It re-registers slot 0 with the current
            // price field, which is null when there is no model.
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.price
                    modelPrice = model.getPrice();
                }
                updateRegistration(0, modelPrice);
                if (modelPrice != null) {
                    // read model.price.get()
                    modelPriceGet = modelPrice.get();
                }
                // formatPrice still runs when price is null, and receives 0 in that case.
                if (model != null) {
                    // read model.formatPrice(model.price.get())
                    modelFormatPriceModelPriceGet = model.formatPrice(modelPriceGet);
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                }
                // Re-registers slot 1 so that edits to the current text field, not a previous
                // model's, trigger rebinds.
                updateRegistration(1, modelText);
                if (modelText != null) {
                    // read model.text.get()
                    modelTextGet = modelText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // read model.progressAnimator
                    modelProgressAnimator = model.getProgressAnimator();
                }
                // The animator is only observed here. Its value is handed to the container in the
                // 0x1c branch below.
                updateRegistration(3, modelProgressAnimator);
            }
        }
        // For example, a non-gift contact form gives 15 and a non-gift non-contact form gives 10.
        // For a gift, 0x80 is unset and this stays 0, which is harmless because the next step
        // picks 5.
        if((dirtyFlags & 0x80L) != 0) {

                // read model.contact ? 15 : 10
                modelContactInt15Int10 = ((modelContact) ? (15) : (10));
        }
        // Resulting line counts: gift 5, non-gift contact 15, non-gift non-contact 10.
        if((dirtyFlags & 0x14L) != 0) {

                // read model.isGift() ? 5 : (model.contact ? 15 : 10)
                modelIsGiftInt5ModelContactInt15Int10 = ((modelIsGift) ? (5) : (modelContactInt15Int10));
        }
        if((dirtyFlags & 0x1cL) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.container, modelProgressAnimator);
        }
        if((dirtyFlags & 0x14L) != 0) {

            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.container, modelSnackbar);
            // Contact forms hide the icon, using GONE so that it takes no layout space.
            this.iconView.setVisibility(modelContactViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, modelIsGiftIconViewDrawableIcGiftIconViewDrawableIcComplaint);
            editText.setHint(modelHint);
            editText.setLines(modelIsGiftInt5ModelContactInt15Int10);
            this.priceLabel.setVisibility(modelPriceVisibility);
            // The price label and the seek bar share the model's price visibility, so they are
            // always shown or hidden together.
            this.radiusSeekBar.setVisibility(modelPriceVisibility);
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setTitleTextAppearance(this.toolbar, modelIsGiftStyleToolbarSmallTextThemeStyleToolbarTextTheme);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelTextGet);
        }
        // Only a full rebind reaches this branch, so the text watcher, click callback, seek bar
        // range and progress listener are set once rather than on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextChanged);
            this.actionButton.setOnClickListener(clickCallback);
                    // The range is the difference of two integer resources. For example, 100 and
                    // 10 would give a maximum of 90, with progress starting at 0.
                    de.brivoza.app.databinding.bindingadapter.RangeSeekBarBingingAdapterKt.setSeekBarMax(radiusSeekBar, radiusSeekBar.getResources().getInteger(R.integer.max_gift_coins) - radiusSeekBar.getResources().getInteger(R.integer.min_gift_coins));
                    de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter.onProgressChanged(radiusSeekBar, radiusSeekBarProgressChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                    // Progress and label come from the same price read. For example, price 40 sets
                    // progress 40 and the text formatPrice(40).
                    de.brivoza.app.databinding.bindingadapter.SeekBarCompatBindingAdapter.setProgress(radiusSeekBar, modelPriceGet);
                    de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter.setSeekText(radiusSeekBar, modelFormatPriceModelPriceGet);
        }
    }

    /**
     * sourceId is not checked; the only callback created uses id 1. A click before a model is set
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        FeedbackViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.apply();
        }
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The other overloads follow the same pattern, and all
        // of them end in this class's constructor.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    public static ActivityFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the view is not the root of activity_feedback, rather than casting views from
        // a different layout.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

    // dirty flag bits: 0x1 model.price, 0x2 model.text, 0x4 model, 0x8 model.progressAnimator, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
