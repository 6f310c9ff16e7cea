package de.brivoza.app.ui.preferences;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.ActivityBackHandler;
import app.databinding.CurrencyDetailBinding;
import app.review.RateReviewFragment;
import app.settings.SettingsViewModel;
import app.user.UserPrefs;

import de.brivoza.app.R;
import de.brivoza.app.model.firebase.currencies.Currency;
import de.brivoza.app.ui.feedback.FeedbackActivity;
import de.brivoza.app.ui.preferences.webview.WebViewActivity;

/**
 * The settings screen: notifications, currency, rating, terms, privacy, contact, help, log out and
 * account deletion. The rows act through SettingsViewModel and its lambdas.
 */
public final class SettingsActivity extends RateReviewFragment {
    public final SettingsViewModel viewModel = new SettingsViewModel(this);
    public final ActivityBackHandler titleHelper = new ActivityBackHandler(this, R.string.profile_settings);

    public CurrencyDetailBinding binding;

    public final SettingsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleHelper.observeBalance();

        ViewDataBinding mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding = (CurrencyDetailBinding) mainBinding;
        binding.setViewModel(viewModel);
        binding.toolbarBinding.setItem(titleHelper);
        binding.executePendingBindings();
    }

    /**
     * 21 is the currency selection opened by OpenCurrencySelectionLambda. The chosen currency is
     * kept in UserPrefs, marked as chosen by the user; the currency row follows through the view
     * model's listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 21 && resultCode == RESULT_OK && data != null) {
            Currency currency = data.getParcelableExtra("EXTRA_CURRENCY_RESULT");
            if (currency != null) {
                // Recorded first, so whoever the currency change notifies already sees it set.
                UserPrefs.CURRENCY_SET.setValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[26], true);
                UserPrefs.CURRENCY.set(currency);
            }
        }
    }

    public final void openWebView(String url, @StringRes int title) {
        startActivity(WebViewActivity.Companion.createIntent(this, url, title));
    }

    /**
     * Contact us: the feedback screen in its contact mode (2), for the user's own id.
     */
    public final void sendFeedback() {
        startActivity(FeedbackActivity.createIntent(this, 2, UserPrefs.INSTANCE.getFirebaseId(), null, -1));
    }

    @Override
    public void onDestroy() {
        viewModel.release();

        // Pairs with observeBalance in onCreate.
        titleHelper.stopObserving();

        super.onDestroy();
    }
}
