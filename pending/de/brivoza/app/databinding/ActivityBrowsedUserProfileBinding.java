/*
 * Binds the browsed-user-profile layout to a view model and a pager adapter, and exposes the
 * container, pager and toolbar views as final fields. The static inflate and bind overloads get an
 * instance from DataBindingUtil for R.layout.activity_browsed_user_profile, and fill in the
 * default binding component when the caller passes none. Subclasses implement setModel and
 * setAdapter so that storing a variable also schedules a rebind. The getters here only return the
 * protected fields that those setters write.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import de.brivoza.app.R;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserAdapter;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileViewModel;

public abstract class ActivityBrowsedUserProfileBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout toolbar;
    /**
     * Written by the subclasses' setAdapter and read back by getAdapter and when bindings are
     * applied.
     */
    protected BrowsedUserAdapter mAdapter;
    protected BrowsedUserProfileViewModel mModel;
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final ViewPager pagerBrowsed;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers
     * through updateRegistration; the three views arrive already resolved from the inflated
     * hierarchy.
     */
    protected ActivityBrowsedUserProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout mainContainer, ViewPager pagerBrowsed,
            LinearLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.pagerBrowsed = pagerBrowsed;
        this.toolbar = toolbar;
    }

    @Nullable
    public BrowsedUserProfileViewModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable BrowsedUserProfileViewModel model);

    @Nullable
    public BrowsedUserAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable BrowsedUserAdapter adapter);

    @NonNull
    public static ActivityBrowsedUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrowsedUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrowsedUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrowsedUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The concrete instance comes from DataBindingUtil for this layout, so callers only ever
        // see this abstract type.
        return (ActivityBrowsedUserProfileBinding)DataBindingUtil.<ActivityBrowsedUserProfileBinding>inflate(inflater, R.layout.activity_browsed_user_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBrowsedUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBrowsedUserProfileBinding)DataBindingUtil.<ActivityBrowsedUserProfileBinding>inflate(inflater, R.layout.activity_browsed_user_profile, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityBrowsedUserProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view hierarchy that was already inflated from this layout instead of inflating a
        // new one.
        return (ActivityBrowsedUserProfileBinding)bind(bindingComponent, view, R.layout.activity_browsed_user_profile);
    }
}
