/*
 * Declares the binding holder for a layout whose only variable is an OnboardingViewModel, set by
 * subclasses through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onboarding2.OnboardingViewModel;

public abstract class SingleItemBinding extends ViewDataBinding {
    public static final int INIT_MARKER;

    public OnboardingViewModel model;

    static {
        INIT_MARKER = 0;
    }

    public SingleItemBinding(Object obj, View v, int intermediate) {
        super(obj, v, intermediate);
    }

    public abstract void setModel(OnboardingViewModel model);
}
