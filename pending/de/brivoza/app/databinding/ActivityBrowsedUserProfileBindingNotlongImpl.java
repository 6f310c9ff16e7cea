/*
 * Binds a layout with an animated container, one clickable area and a view pager to a
 * BrowsedUserProfileViewModel and a BrowsedUserAdapter. setModel, setAdapter and the observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-reads the model's progress animator and re-registers its observer. It then
 * updates only the views whose bits are set. The single click listener calls the model's
 * onBackPressed whenever a model is present.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt;
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserAdapter;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileViewModel;

public class ActivityBrowsedUserProfileBindingNotlongImpl extends ActivityBrowsedUserProfileBinding implements OnClickListener.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no bound expression get slots 3 and 4, after the tagged views in slots
     * 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    // Views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    // Listeners
    private final View.OnClickListener mCallback110;
    private long mDirtyFlags = -1L;

    public ActivityBrowsedUserProfileBindingNotlongImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: bound views 0 to 2 plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityBrowsedUserProfileBindingNotlongImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the model and 1 for model.progressAnimator.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[3]
                , (ViewPager) bindings[2]
                , (LinearLayout) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pagerBrowsed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone selects every branch of executeBindings, because each mask tested there
            // (0xb, 0x8, 0xc) contains it.
            mDirtyFlags = 0x8L;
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
        // Variable id 37 routes to setModel and 1 to setAdapter; any other id changes nothing and
        // returns false.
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
        // Slot 0 here, so onFieldChange(0, ...) reports changes of the current model; null only
        // drops the previous registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BrowsedUserAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // The adapter is not observed, so this setter is the only place that sets bit 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty so executeBindings runs again; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BrowsedUserProfileViewModel) object, fieldId);
            case 1 :
                return onChangeModelProgressAnimator((ObservableProgressAnimator) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(BrowsedUserProfileViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the model bit; notifications for other field ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under one lock, so a change arriving during the pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        BrowsedUserProfileViewModel model = mModel;
        ObservableProgressAnimator modelProgressAnimator = null;
        BrowsedUserAdapter adapter = mAdapter;

        // 0xb is model (0x1), progress animator (0x2) or full rebind (0x8). Example: setAdapter
        // sets only 0x4, so this block and the listener block are skipped and only the pager is
        // updated through 0xc.
        if ((dirtyFlags & 0xbL) != 0) {


                if (model != null) {
                    // read model.progressAnimator
                    modelProgressAnimator = model.getProgressAnimator();
                }
            // With a null model this unregisters slot 1 and leaves modelProgressAnimator null.
            updateRegistration(1, modelProgressAnimator);
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // A null animator is passed to the adapter unchanged.
            AnimatorBindingAdapterKt.setProgressAnimator(this.mboundView0, modelProgressAnimator);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, since the listener object is final.
            this.mboundView1.setOnClickListener(mCallback110);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is the adapter bit or full rebind, so model changes leave the pager's adapter
            // alone.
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



        // model != null
        modelJavaLangObjectNull = (model) != (null);
        // sourceId is not checked, so any click routed here triggers onBackPressed when a model is
        // set.
        if (modelJavaLangObjectNull) {




            model.onBackPressed();
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.progressAnimator
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
