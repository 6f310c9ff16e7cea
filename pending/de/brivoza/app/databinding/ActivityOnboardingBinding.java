/*
 * Binds an onboarding view model and a separate ViewPager variable to a screen holding a pager, an
 * overlay view, a PagerIndicator and an action TextView. Setting either variable, or a change in
 * the model's actionButtonAlpha, reveal or actionButtonRes fields, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits and runs only the blocks whose
 * masks overlap them. The indicator is tied to whichever ViewPager was passed to setPager, not
 * necessarily pagerOnboarding. Tapping the action text calls launchLogin on the model when one is
 * set.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DynamicUtil;
import de.brivoza.app.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityOnboardingBinding extends androidx.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Observed through slot 1 and read into a local by executeBindings and the click handler.
     */
    private de.brivoza.app.ui.onboarding.OnboardingViewModel mData;
    /**
     * Held without any observer registration. Only calling setPager marks bit 0x10, so changes
     * inside the pager never trigger a rebind.
     */
    private androidx.viewpager.widget.ViewPager mPager;
    // listeners
    private final android.view.View.OnClickListener mCallback44;

    public ActivityOnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observer slots, 0 to 3, match the registrations in executeBindings, and mapBindings
        // collects 5 views indexed 0 to 4.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (de.brivoza.app.util.view.pager_indicator.PagerIndicator) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pagerOnboarding = (androidx.viewpager.widget.ViewPager) bindings[1];
        this.pagerOnboarding.setTag(null);
        this.viewOverlay = (android.view.View) bindings[2];
        this.viewOverlay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new OnClickListener(this, 1);
        // Bit 0x20 is part of every mask in executeBindings (0x20, 0x22, 0x23, 0x26, 0x2a, 0x30),
        // so the first pass sets every view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, since 0x20 already covers every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 routes to setData and id 41 to setPager. Other ids return false, and a wrongly
        // typed value throws ClassCastException.
        switch (variableId) {
            case 17 :
                setData((de.brivoza.app.ui.onboarding.OnboardingViewModel) variable);
                break;
            case 41 :
                setPager((androidx.viewpager.widget.ViewPager) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPager(@Nullable androidx.viewpager.widget.ViewPager Pager) {
        // There is no updateRegistration here, unlike setData, because a ViewPager is not an
        // observable that could report changes.
        this.mPager = Pager;
        synchronized(this) {
            // 0x10 is only in mask 0x30, so a new pager reruns setPagerIndicator alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public androidx.viewpager.widget.ViewPager getPager() {
        return mPager;
    }
    public void setData(@Nullable de.brivoza.app.ui.onboarding.OnboardingViewModel Data) {
        // Slot 1 watches the model itself. Its bit 0x2 lies in masks 0x22, 0x23, 0x26 and 0x2a but
        // not 0x20 or 0x30, so a new model leaves the margin, click listener and indicator
        // untouched.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public de.brivoza.app.ui.onboarding.OnboardingViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations: 0 alpha, 1 model, 2 reveal, 3 button resource. Returning
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataActionButtonAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeData((de.brivoza.app.ui.onboarding.OnboardingViewModel) object, fieldId);
            case 2 :
                return onChangeDataReveal((androidx.databinding.ObservableField<de.brivoza.app.model.onboarding.CircularRevealHelper>) object, fieldId);
            case 3 :
                return onChangeDataActionButtonRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataActionButtonAlpha(androidx.databinding.ObservableField<java.lang.Float> DataActionButtonAlpha, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id is ignored.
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
    private boolean onChangeData(de.brivoza.app.ui.onboarding.OnboardingViewModel Data, int fieldId) {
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
    private boolean onChangeDataReveal(androidx.databinding.ObservableField<de.brivoza.app.model.onboarding.CircularRevealHelper> DataReveal, int fieldId) {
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
    private boolean onChangeDataActionButtonRes(androidx.databinding.ObservableField<java.lang.Integer> DataActionButtonRes, int fieldId) {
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
        // The snapshot and reset happen under the lock, so changes made during the pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float dataActionButtonAlphaGet = null;
        androidx.viewpager.widget.ViewPager pager = mPager;
        de.brivoza.app.ui.onboarding.OnboardingViewModel data = mData;
        de.brivoza.app.ui.onboarding.OnboardingPagerAdapter dataAdapter = null;
        float androidDatabindingDynamicUtilSafeUnboxDataActionButtonAlphaGet = 0f;
        androidx.databinding.ObservableField<java.lang.Float> dataActionButtonAlpha = null;
        androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener dataPagerScrollListener = null;
        int androidDatabindingDynamicUtilSafeUnboxDataActionButtonResGet = 0;
        java.lang.Integer dataActionButtonResGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataActionButtonRes = null;
        androidx.databinding.ObservableField<de.brivoza.app.model.onboarding.CircularRevealHelper> dataReveal = null;
        de.brivoza.app.model.onboarding.CircularRevealHelper dataRevealGet = null;

        // 0x22 means the model changed or everything is invalid. The adapter and the scroll
        // listener are read from the model together.
        if ((dirtyFlags & 0x22L) != 0) {

                if (data != null) {
                    // read data.pagerScrollListener
                    dataPagerScrollListener = data.getPagerScrollListener();
                    // read data.adapter
                    dataAdapter = data.getAdapter();
                }
        }
        // 0x23 adds the alpha field's own bit 0x1, so a new alpha value is read without replacing
        // the model.
        if ((dirtyFlags & 0x23L) != 0) {

                if (data != null) {
                    // read data.actionButtonAlpha
                    dataActionButtonAlpha = data.getActionButtonAlpha();
                }
                // Registers slot 0 on the current field, even null, so a swapped field object
                // stops or starts driving flag 0x1.
                updateRegistration(0, dataActionButtonAlpha);


                // A null field or value leaves this null, and safeUnbox then yields 0f, which
                // makes the action text fully transparent.
                if (dataActionButtonAlpha != null) {
                    // read data.actionButtonAlpha.get()
                    dataActionButtonAlphaGet = dataActionButtonAlpha.get();
                }


                // read DynamicUtil.safeUnbox(data.actionButtonAlpha.get())
                androidDatabindingDynamicUtilSafeUnboxDataActionButtonAlphaGet = DynamicUtil.safeUnbox(dataActionButtonAlphaGet);
        }
        // 0x26 adds the reveal field's bit 0x4.
        if ((dirtyFlags & 0x26L) != 0) {

                if (data != null) {
                    // read data.reveal
                    dataReveal = data.getReveal();
                }
                updateRegistration(2, dataReveal);


                if (dataReveal != null) {
                    // read data.reveal.get()
                    dataRevealGet = dataReveal.get();
                }
        }
        // 0x2a adds the resource field's bit 0x8.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (data != null) {
                    // read data.actionButtonRes
                    dataActionButtonRes = data.getActionButtonRes();
                }
                updateRegistration(3, dataActionButtonRes);


                // A null field or value unboxes to 0, and that 0 is what setText receives as its
                // int argument.
                if (dataActionButtonRes != null) {
                    // read data.actionButtonRes.get()
                    dataActionButtonResGet = dataActionButtonRes.get();
                }


                // read DynamicUtil.safeUnbox(data.actionButtonRes.get())
                androidDatabindingDynamicUtilSafeUnboxDataActionButtonResGet = DynamicUtil.safeUnbox(dataActionButtonResGet);
        }
        // Runs only on full invalidation. The indicator's top margin is the logo_size dimension in
        // pixels plus dpToPx(56).
        if ((dirtyFlags & 0x20L) != 0) {

            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setMarginTop(this.mboundView3, this.mboundView3.getResources().getDimension(de.brivoza.app.R.dimen.logo_size) + de.brivoza.app.util.UtilKt.dpToPx(56));
            this.mboundView4.setOnClickListener(mCallback44);
        }
        // 0x30 means a new pager was set or everything is invalid.
        if ((dirtyFlags & 0x30L) != 0) {

            de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt.setPagerIndicator(this.mboundView3, pager);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Below API 11 the alpha value is computed but not applied.
            if(getBuildSdkInt() >= 11) {
                this.mboundView4.setAlpha(androidDatabindingDynamicUtilSafeUnboxDataActionButtonAlphaGet);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView4.setText(androidDatabindingDynamicUtilSafeUnboxDataActionButtonResGet);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The listener and the adapter are applied together because both come from the same
            // model read.
            de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt.setPageListener(this.pagerOnboarding, dataPagerScrollListener);
            de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt.setPagerAdapter(this.pagerOnboarding, dataAdapter);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The overlay at bindings[2] gets the reveal helper, or null when the model or its
            // field is null.
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setCircularReveal(this.viewOverlay, dataRevealGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        de.brivoza.app.ui.onboarding.OnboardingViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // Every tap on the action text ends here whatever the sourceId. With no model set, the tap
        // is ignored.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.launchLogin();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Layout root, bindings[0].
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Indicator at bindings[3]. Its margin and its pager link come from different masks.
     */
    @NonNull
    private final de.brivoza.app.util.view.pager_indicator.PagerIndicator mboundView3;
    /**
     * Action text at bindings[4]. It carries the click listener, alpha and text.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Pager at bindings[1], fed its adapter and page listener from the model.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager pagerOnboarding;
    /**
     * Overlay at bindings[2], driven by setCircularReveal.
     */
    @NonNull
    public final android.view.View viewOverlay;
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityOnboardingBinding>inflate(inflater, de.brivoza.app.R.layout.activity_onboarding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check below still runs.
        return bind(inflater.inflate(de.brivoza.app.R.layout.activity_onboarding, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, otherwise a RuntimeException reports the
        // tag found. This prevents binding a view from a different layout.
        if (!"layout/activity_onboarding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOnboardingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data.actionButtonAlpha
        flag 1 (0x2L): data
        flag 2 (0x4L): data.reveal
        flag 3 (0x8L): data.actionButtonRes
        flag 4 (0x10L): pager
    flag mapping end*/
}
