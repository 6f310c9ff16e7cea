/*
 * Holds Firebase value listeners that copy single database values into UserPrefs entries whenever
 * they change: a balance as a double, a likes count as a long, a Facebook likes count as an int,
 * and the exchange-rate table as an ExchangeRates object. The verified listener instead opens the
 * blocked screen whenever its value is false. A missing or unreadable value falls back to the
 * default passed to each AppUtils getter. Cancellation is ignored by every listener here.
 */
package app.sync2;

import android.util.Log;

import androidx.collection.ArrayMap;

import app.rates.ExchangeRates;
import app.support.AppUtils;
import app.user.UserPrefs;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import de.brivoza.app.ui.CCApp;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RateListeners {

    // is called on change of my balance
    public static final ValueEventListener priceListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NotNull DataSnapshot snapshot) {
            // The default is 0.0, so a missing node writes a zero balance instead of keeping the
            // previous one.
            double value = AppUtils.Companion.getDouble(snapshot, 0.0);
            UserPrefs.BALANCE.set(value);
        }

        @Override
        public void onCancelled(@NotNull DatabaseError error) {

        }
    };

    /*
    * With each change, the likes count is set
    * */
    public static final ValueEventListener volumeListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NotNull DataSnapshot snapshot) {
            // Likewise, a missing value writes 0 likes.
            long value = AppUtils.Companion.getLongValue(snapshot, 0L);
            UserPrefs.LIKES.set(value);
        }

        @Override
        public void onCancelled(@NotNull DatabaseError error) {

        }
    };

    /**
     * Stores the value as the Facebook likes count, or 0 when it is absent.
     */
    public static final ValueEventListener countListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NotNull DataSnapshot snapshot) {
            int facebookCount = AppUtils.Companion.getIntValue(snapshot, 0);
            UserPrefs.FACEBOOK_LIKES.set(facebookCount);
        }

        @Override
        public void onCancelled(@NotNull DatabaseError error) {

        }
    };

    public static final ValueEventListener verifiedListener = new ValueEventListener() {
        @Override
        public void onCancelled(@NotNull DatabaseError error) {

        }

        @Override
        public void onDataChange(@NotNull DataSnapshot snapshot) {
            // The default is true, so a missing value never blocks; only an explicit false opens
            // the blocked screen, and it opens again on each false delivery.
            boolean verified = AppUtils.Companion.getBoolean(snapshot, true);
            if (!verified) {
                CCApp.getInstance().openBlockedScreen();
            }
        }
    };


    public static final ValueEventListener ratesListener = new ValueEventListener() {

        @Override
        public void onCancelled(@NotNull DatabaseError error) {

        }

        @Override
        public void onDataChange(@NotNull DataSnapshot snapshot) {
            Iterable<DataSnapshot> children = snapshot.getChildren();
            // Each child key maps to its double value; the map is sized for the number of children
            // with a floor of 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(children, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap<String, Double> rates = new LinkedHashMap<>(initialCapacity);
            for (DataSnapshot child : children) {
                rates.put(child.getKey(), AppUtils.Companion.getDouble(child, Double.MIN_VALUE));
            }
            // Double.MIN_VALUE marks entries without a usable value
            Map<String, Double> validRates = new LinkedHashMap<>();
            for (Map.Entry<String, Double> entry : rates.entrySet()) {
                if (entry.getValue().doubleValue() != Double.MIN_VALUE) {
                    validRates.put(entry.getKey(), entry.getValue());
                }
            }
            // The filtered entries are wrapped in a new ExchangeRates that replaces the stored set
            // as a whole, so keys absent from the snapshot disappear.
            ArrayMap<String, Double> rateMap = new ArrayMap<>();
            rateMap.putAll(validRates);
            ExchangeRates exchangeRates = new ExchangeRates(rateMap);
            Log.d("__RATES", exchangeRates.toString());
            UserPrefs.COIN_RATES.set(exchangeRates);
        }

    };

}
