/*
 * Handles a switch toggle by saving the notification preference and copying the new value into the
 * settings view model's flag. The host is cast to CurrencyDetailBinding, so it must be one.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.databinding.CurrencyDetailBinding;

import app.settings.SettingsViewModel;

import app.user.UserPrefs;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SwitchHost host;

    public SwitchCheckedListener(final SwitchHost host, final int doNotOverride) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // Nothing is stored while the binding has no view model yet.
        final SettingsViewModel viewModel = ((CurrencyDetailBinding) host).mViewModel;
        // Store and publish the value only when it differs from the saved preference
        if (viewModel != null && UserPrefs.INSTANCE.getHandleNotifications() != checked) {
            // The preference is written before the flag is set, so observers of the flag see the
            // stored value.
            UserPrefs.HANDLE_NOTIFICATIONS.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[16], checked);
            viewModel.observableFlag.set(checked);
        }
    }

    public interface SwitchHost {

    }
}
