package app.prefs;

import android.content.SharedPreferences;

import de.brivoza.app.model.firebase.currencies.Currency;
import de.brivoza.app.prefs.ObservablePref;

import kotlin.Unit;

/**
 * The user's currency in the user preferences, kept under one key as Currency.toJson writes it. An
 * absent or unreadable value reads as the euro, the default currency of CurrencyHelper.
 */
public final class CurrencyPreference extends ObservablePref<Currency> {

    public CurrencyPreference(SharedPreferences prefs, String key) {
        super(prefs, key, (p, k) -> {
            Currency currency = Currency.Companion.fromJson(p.getString(k, null));
            return currency != null ? currency : new Currency("EUR", "Euro", 1.0, System.currentTimeMillis(), "\u20ac", 0);
        }, (editor, k, currency) -> {
            editor.putString(k, currency.toJson());
            return Unit.INSTANCE;
        });
    }
}
