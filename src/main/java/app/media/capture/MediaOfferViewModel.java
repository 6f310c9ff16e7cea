/*
 * View model state for offering recorded media at a coin price: a price slider, a stepper with its
 * error text, the stored coin rates, the chosen file and a progress value. The small action
 * classes beside it read or write these public fields. changeCallback re-announces two bound
 * properties whenever something it observes changes.
 */
package app.media.capture;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.FragmentViewModel;
import app.base.ValueConsumer;
import app.rates.ExchangeRates;
import app.settings.SettingsFragment;
import app.util.CharLimit;
import app.user.UserPrefs;
import app.util.ResourceUtils;

import de.brivoza.app.R;

public final class MediaOfferViewModel extends FragmentViewModel<SettingsFragment> {

    public final ObservableInt coinSlider;

    public final CharLimit coinStepper;

    public final ObservableField<ExchangeRates> offers;

    public boolean isBusy;

    public String filePath;

    public boolean isAutoPlay;

    public ObservableField<String> selectedPath;

    public final boolean statisticsEnabled;

    public final ValueConsumer offerObserver;

    public int progress;

    public final Observable.OnPropertyChangedCallback changeCallback;

    public MediaOfferViewModel(SettingsFragment fragment) {
        super(fragment);
        // The slider counts from this minimum, so its value is an offset: with a minimum of 10 and
        // a default of 25 it starts at 15.
        int minCoins = ResourceUtils.getInteger(R.integer.min_media_coins);
        ResourceUtils.getInteger(R.integer.max_media_coins);
        int defaultCoins = ResourceUtils.getInteger(R.integer.default_media_coins);
        filePath = "";
        isAutoPlay = true;
        selectedPath = new ObservableField<>();
        statisticsEnabled = UserPrefs.INSTANCE.isProvider();
        coinSlider = new ObservableInt(defaultCoins - minCoins);
        coinStepper = new CharLimit(9);
        // Starts with whatever rates are stored at construction time.
        offers = new ObservableField<>(UserPrefs.COIN_RATES.get());
        offerObserver = new ValueConsumer(this, 2);
        ResourceUtils.getInteger(R.integer.min_offer_coins);
        // Any change on the observed object is forwarded as a change of two bindable property ids,
        // so views bound to them refresh.
        changeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyPropertyChanged(71);
                notifyPropertyChanged(24);
            }
        };
    }

}
