/*
 * Drives a layout with a rating text, two clickable areas, an animated container and a view pager
 * from a BrowsedUserProfileViewModel and a BrowsedUserAdapter. Setters and observable change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads the model's rating and progress animator, and re-registers observers
 * on them. It then pushes to the views only the values whose bits are set. Clicks arrive through
 * _internalCallbackOnClick with a source id that selects which view-model action runs.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt;
import de.brivoza.app.mvvm.Converter;
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserAdapter;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileViewModel;

public class ActivityBrowsedUserProfileBindingLongImpl extends ActivityBrowsedUserProfileBinding implements OnClickListener.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no bound expression get slots 5 and 6 of the array filled by
     * mapBindings, after the tagged views in slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    // Views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    // Listeners
    private final View.OnClickListener mCallback112;
    private final View.OnClickListener mCallback111;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the 0x10
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityBrowsedUserProfileBindingLongImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the bound views 0 to 4 plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBrowsedUserProfileBindingLongImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are used: 0 for model.rating, 1 for the model itself and 2 for
        // model.progressAnimator.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[5]
                , (ViewPager) bindings[4]
                , (LinearLayout) bindings[6]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pagerBrowsed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new OnClickListener(this, 2);
        mCallback111 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x10 alone selects every branch of
            // executeBindings: each mask tested there (0x17, 0x13, 0x16, 0x18) contains 0x10.
            mDirtyFlags = 0x10L;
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
        // Variable id 37 routes to setModel and 1 to setAdapter; any other id leaves both
        // untouched and returns false.
        if (37 == variableId) {
            setModel((BrowsedUserProfileViewModel) variable);
        } else if (1 == variableId) {
            setAdapter((BrowsedUserAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable BrowsedUserProfileViewModel Model) {
        // Registering in slot 1 moves the change listener from any previous model to the new one,
        // so onFieldChange(1, ...) reports this model's changes; null simply drops the
        // registration.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BrowsedUserAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // The adapter is not observed, so only this setter ever sets bit 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the binding
        // dirty so executeBindings runs again.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRating((ObservableFloat) object, fieldId);
            case 1 :
                return onChangeModel((BrowsedUserProfileViewModel) object, fieldId);
            case 2 :
                return onChangeModelProgressAnimator((ObservableProgressAnimator) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRating(ObservableFloat ModelRating, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the rating bit; a notification with any other field id is
            // ignored and returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(BrowsedUserProfileViewModel Model, int fieldId) {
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
    private boolean onChangeModelProgressAnimator(ObservableProgressAnimator ModelProgressAnimator, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one synchronized block means a change arriving
            // during this pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        float modelRatingGet = 0.0f;
        BrowsedUserProfileViewModel model = mModel;
        String converterFormatDecimalModelRating = null;
        ObservableFloat modelRating = null;
        ObservableProgressAnimator modelProgressAnimator = null;
        BrowsedUserAdapter adapter = mAdapter;

        // 0x17 covers rating, model, progress animator and full rebind; an adapter-only change
        // (0x8) skips reading the model entirely.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: a rating change sets 0x1, so 0x13 matches and the text is reformatted,
            // while 0x16 does not match and the animator is left alone.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (model != null) {
                        // read model.rating
                        modelRating = model.getRating();
                    }
                // Re-registering slot 0 follows a model swap to its new rating observable; with a
                // null model the slot is unregistered, modelRatingGet stays 0.0f and the text
                // becomes Converter.formatDecimal(0.0f).
                updateRegistration(0, modelRating);


                if (modelRating != null) {
                    // read model.rating.get()
                    modelRatingGet = modelRating.get();
                }
                // read Converter.formatDecimal(model.rating.get())
                converterFormatDecimalModelRating = Converter.formatDecimal(modelRatingGet);
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (model != null) {
                        // read model.progressAnimator
                        modelProgressAnimator = model.getProgressAnimator();
                    }
                // With a null model this unregisters slot 2 and leaves modelProgressAnimator null.
                updateRegistration(2, modelProgressAnimator);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // Runs on a model, progress-animator or full rebind; a null animator is passed on as
            // is.
            AnimatorBindingAdapterKt.setProgressAnimator(this.mboundView0, modelProgressAnimator);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind, since the listener objects are final and never
            // change.
            this.mboundView1.setOnClickListener(mCallback111);
            this.mboundView2.setOnClickListener(mCallback112);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, converterFormatDecimalModelRating);
        }
        // 0x18 is the adapter bit or full rebind, so a model change never resets the pager's
        // adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewPagerBindingAdapterKt.setPagerAdapter(this.pagerBrowsed, adapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        BrowsedUserProfileViewModel model = mModel;



        // With a null model neither click does anything; any source id other than 1 or 2 is
        // ignored.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Source 1 is mboundView1's listener.
                    model.onBackPressed();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Source 2 is mboundView2's listener.
                    model.showRateAlertDialog();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.rating
        flag 1 (0x2L): model
        flag 2 (0x4L): model.progressAnimator
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
