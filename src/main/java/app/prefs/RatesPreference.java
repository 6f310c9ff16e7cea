package app.prefs;

import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import app.rates.ExchangeRates;

import de.brivoza.app.prefs.ObservablePref;
import de.brivoza.app.util.extension.JSONKt;

import java.util.Iterator;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * The coin exchange rates of the user preferences, kept under one key as a JSON object of rate per
 * currency code, as ObservableCoinRatesPref keeps them. An absent or unreadable value reads as
 * empty rates, so reads never give null.
 */
public final class RatesPreference extends ObservablePref<ExchangeRates> {

    public RatesPreference(SharedPreferences prefs, String key) {
        super(prefs, key, RatesPreference::read, (editor, k, rates) -> {
            editor.putString(k, new JSONObject(rates.rates).toString());
            return Unit.INSTANCE;
        });
    }

    /**
     * Values that are no number are left out.
     */
    private static ExchangeRates read(SharedPreferences prefs, String key) {
        ArrayMap<String, Double> rates = new ArrayMap<>();
        JSONKt json = JSONKt.Companion.parse(prefs.getString(key, ""));
        if (json != null) {
            for (Iterator<String> codes = json.keys(); codes.hasNext(); ) {
                String code = codes.next();
                double rate = json.optDouble(code, Double.NaN);
                if (!Double.isNaN(rate)) {
                    rates.put(code, rate);
                }
            }
        }
        return new ExchangeRates(rates);
    }
}
