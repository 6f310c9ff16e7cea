/*
 * Declares the binding for the profile layout: fields for the container and avatar views, plus the
 * model slot. The static inflate and bind helpers pass layout R.layout.fragment_profile to the
 * data-binding library, and the default component is used when none is passed.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.brivoza.app.R;
import de.brivoza.app.ui.main.profile.ProfileViewModel;
import de.brivoza.app.util.view.ProgressFrameLayout;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    public final ProgressFrameLayout container;

    public final View imgAvatar;

    /**
     * Holds the model passed to setModel; the subclass's implementation is responsible for storing
     * it here.
     */
    protected ProfileViewModel mModel;

    /**
     * Receives the views already located by the subclass rather than looking them up itself.
     */
    protected FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressFrameLayout container

        , View imgAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imgAvatar = imgAvatar;
    }

    /**
     * Left abstract so the concrete binding can register the model and schedule a rebind.
     */
    public abstract void setModel(ProfileViewModel model);

    public ProfileViewModel getModel() {
        return mModel;
    }

    /**
     * Each overload without a component argument calls the matching overload with the library's
     * default component.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        return (FragmentProfileBinding)
        DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return (FragmentProfileBinding)
        DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, null, false, component);
    }

    /**
     * Delegates to the base class's static bind with this layout id, which yields the binding for
     * that view.
     */
    public static FragmentProfileBinding bind(android.view.View view, DataBindingComponent component) {
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
