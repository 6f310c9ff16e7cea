/*
 * View model for SettingsActivity, exposing a loading indicator, a message queue, the current
 * Currency, a notification flag and a provider flag for binding. The settings lambdas capture it
 * to update the indicator and queue messages. The currency field is seeded from UserPrefs.CURRENCY
 * and stays subscribed to it until release, so construction and release must be paired.
 */
package app.settings;

import de.brivoza.app.R;
import de.brivoza.app.model.firebase.currencies.Currency;
import de.brivoza.app.ui.CCApp;
import de.brivoza.app.ui.preferences.SettingsActivity;

import events.Callback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base.ContextViewModel;
import app.base.ValueConsumer;
import app.user.UserPrefs;

import app.util.ResourceUtils;

import app.state.ContactInfo;

import app.util.CharLimit;

public final class SettingsViewModel extends ContextViewModel<SettingsActivity> {
    public static final SettingsViewModel COMPANION = null;
    /**
     * Both URLs are resolved once, when the class is first initialized, so ResourceUtils must be
     * able to read strings by then.
     */
    public static final String PRIVACY_POLICY_URL = ResourceUtils.getString(R.string.url_privacy_policy);
    public static final String TERMS_URL = ResourceUtils.getString(R.string.url_terms_of_use);
    public final ContactInfo loadingIndicator;
    public final CharLimit messageQueue;
    public final ObservableField<Currency> currencies;
    public final Callback<Currency> currencyListener;
    public final ObservableBoolean observableFlag;
    public final boolean hasFlag;

    @Override
    public void release() {
        // Drops the currency subscription before the base release, so the shared preference no
        // longer holds this view model.
        UserPrefs.CURRENCY.unsubscribe(this.currencyListener);
        super.release();
    }

    public SettingsViewModel(final SettingsActivity activity) {
        super(activity);
        this.loadingIndicator = new ContactInfo(0, 1);
        this.messageQueue = new CharLimit(9);
        UserPrefs prefs = UserPrefs.INSTANCE;
        // Starts from the currency stored now; later changes reach currencyListener through the
        // subscription below.
        this.currencies = new ObservableField<>(UserPrefs.CURRENCY.get());
        this.currencyListener = new ValueConsumer(this, 3);
        // Both flags are snapshots taken once at construction, and nothing in this class refreshes
        // them.
        this.observableFlag = new ObservableBoolean(prefs.getHandleNotifications());
        this.hasFlag = prefs.isProvider();
        // Subscribing is the last step, so every field is assigned before the listener can be
        // called.
        UserPrefs.CURRENCY.subscribe(this.currencyListener);
    }

    public final ContactInfo getLoadingIndicator() {
        return this.loadingIndicator;
    }

    public final CharLimit getMessageQueue() {
        return this.messageQueue;
    }

    public final ObservableField<Currency> getCurrencies() {
        return this.currencies;
    }

    public final ObservableBoolean getObservableFlag() {
        return this.observableFlag;
    }

    public final boolean hasFlag() {
        return this.hasFlag;
    }

    /**
     * The argument is not read; the call only asks the CCApp instance to open the main screen.
     */
    public static final void clearSession(SettingsViewModel viewModel) {
        CCApp companion = CCApp.COMPANION;
        CCApp.getInstance().openMainScreen();
    }
}
