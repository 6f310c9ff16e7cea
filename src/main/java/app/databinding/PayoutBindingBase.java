/*
 * Holds the shared shape of a payout screen binding. The content layout, progress frame and
 * included balance header binding are fixed at construction. Subclasses must implement
 * setViewModel to accept a SettingsViewModel, and mViewModel is a public, non-final field that
 * nothing in this class sets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.brivoza.app.util.view.ProgressFrameLayout;
import app.settings.SettingsViewModel;

public abstract class PayoutBindingBase extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final ProgressFrameLayout progressFrame;
    public final BalanceHeaderBinding toolbarBinding;

    public SettingsViewModel mViewModel;

    public PayoutBindingBase(Object bindingComponent, View root, int localFieldCount, ProgressFrameLayout progressFrame, LinearLayout contentLayout, BalanceHeaderBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.progressFrame = progressFrame;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
}
