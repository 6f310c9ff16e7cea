/*
 * Shared screen header state: a translated title, a balance label kept in step with the stored
 * balance, and a statistics button whose target depends on whether the user is a provider.
 * observeBalance and stopObserving are meant to be called as a pair around the time the header is
 * shown.
 */
package app.base;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;

import events.Callback;
import app.user.UserPrefs;
import app.util.ResourceUtils;

import de.brivoza.app.ui.shop.ShopActivity;
import de.brivoza.app.ui.statistics.StatisticsActivity;

public class BalanceViewModel {

    public final ObservableField<String> title;
    public final ObservableField<String> balanceLabel;
    public final boolean statisticsEnabled;

    public final Callback<Double> balanceObserver;

    public BalanceViewModel(@StringRes int title) {
        String translatedTitle = ResourceUtils.toTranslatedString(title);
        balanceLabel = new ObservableField<>();
        // The balance is shown as String.valueOf of the Double, so 12.5 becomes "12.5".
        balanceObserver = value -> balanceLabel.set(String.valueOf(value));
        this.title = new ObservableField<>(translatedTitle);
        statisticsEnabled = UserPrefs.INSTANCE.isProvider();
    }

    public void observeBalance() {
        UserPrefs.BALANCE.subscribe(balanceObserver);
        // Pushes the current stored value at once, so the label is filled without waiting for a
        // change.
        balanceObserver.update(UserPrefs.BALANCE.get());
    }

    public final void openStatistics(Context context) {
        // The flag is read once at construction: providers get the statistics screen, everyone
        // else the shop.
        Intent target = statisticsEnabled
                ? new Intent(context, StatisticsActivity.class)
                : ShopActivity.createIntent(context);
        context.startActivity(target);
    }

    public void onBackPressed() {
        // do nothing
    }

    public void stopObserving() {
        UserPrefs.BALANCE.unsubscribe(balanceObserver);
    }

}
