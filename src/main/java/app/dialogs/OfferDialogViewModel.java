/*
 * Holds the state of the offer creation dialog as observable fields and exposes the chosen time
 * and coins as totals. Limits and defaults come from integer resources read once when the class
 * loads; the coin and time fields store offsets above their minimums and start at the default
 * minus the minimum. Both constructors register change callbacks, so a change to offerTime or
 * offerCoins notifies the property ids that depend on it.
 */
package app.dialogs;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.brivoza.app.R;
import app.util.ResourceUtils;

import app.bindings.PropertyCallbacks;

/**
 * viewModel assigned to dialog for offer creation
 */
public final class OfferDialogViewModel extends BaseObservable {
    public static final Companion companion = null;
    /**
     * constants for configuration of selection logic
     *  minimum offer coins
     */
    public static final int minOfferCoins = ResourceUtils.getInteger(R.integer.min_offer_coins);
    /**
     * Set in the static block below, which runs after minOfferCoins is initialized because static
     * initializers run in text order; ResourceUtils has to resolve resources when this class first
     * loads.
     */
    public static final int defaultOfferCoins;
    public static final int minOfferTime;
    public static final int defaultOfferTime;
    /**
     * offer details, the amounts are stored relative to their minimum
     */
    public final ObservableField<Integer> offerCoins = new ObservableField<>(
            OfferDialogViewModel.defaultOfferCoins - OfferDialogViewModel.minOfferCoins);
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableBoolean sendEnabled = new ObservableBoolean(false);
    public final ObservableField<Integer> offerTime = new ObservableField<>(
            OfferDialogViewModel.defaultOfferTime - OfferDialogViewModel.minOfferTime);

    static {
        ResourceUtils.getInteger(R.integer.max_offer_coins);
        defaultOfferCoins = ResourceUtils.getInteger(R.integer.default_offer_coins);
        minOfferTime = ResourceUtils.getInteger(R.integer.min_offer_time);
        ResourceUtils.getInteger(R.integer.max_offer_time);
        defaultOfferTime = ResourceUtils.getInteger(R.integer.default_offer_time);
    }

    public OfferDialogViewModel(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructor) {
        OfferTimeChangedCallback timeCallback = new OfferTimeChangedCallback(this);
        offerTime.addOnPropertyChangedCallback(new PropertyCallbacks.FunctionCallback(timeCallback));
        OfferCoinsChangedCallback coinsCallback = new OfferCoinsChangedCallback(this);
        offerCoins.addOnPropertyChangedCallback(new PropertyCallbacks.FunctionCallback(coinsCallback));
    }

    /**
     * Adds the stored offset back to the minimum: with minOfferTime 5 and offerTime 3 it returns
     * 8, and a null field counts as 0, giving just the minimum.
     */
    public final int getTotalOfferTime() {
        Integer offerTime = this.offerTime.get();
        if (offerTime == null) {
            offerTime = 0;
        }
        return minOfferTime + offerTime;
    }

    /**
     * Same rule for coins: if the minimum is 10 and the default 50, offerCoins starts at 40 and
     * this returns 50.
     */
    public final int getTotalOfferCoins() {
        Integer offerCoins = this.offerCoins.get();
        if (offerCoins == null) {
            offerCoins = 0;
        }
        return offerCoins + minOfferCoins;
    }

    public OfferDialogViewModel() {
        offerTime.addOnPropertyChangedCallback(new PropertyCallbacks.FunctionCallback(new OfferTimeChangedCallback(this)));
        offerCoins.addOnPropertyChangedCallback(new PropertyCallbacks.FunctionCallback(new OfferCoinsChangedCallback(this)));
    }

    public static final class Companion {
    }
}
