package search;

import de.brivoza.app.model.firebase.currencies.Currency;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Maps a search query, already trimmed and lowercased, to the currencies whose name or code
 * contains it; an empty query matches every currency. The list is read when a query arrives.
 */
public final class ListSupplier implements Function<String, ObservableSource<Currency>> {
    public final List<Currency> items;

    public ListSupplier(List<Currency> items) {
        this.items = items;
    }

    @Override
    public ObservableSource<Currency> apply(String query) {
        List<Currency> matches = new ArrayList<>();
        for (Currency currency : items) {
            if (currency.getName().toLowerCase(Locale.ROOT).contains(query) || currency.getCode().toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(currency);
            }
        }
        return Observable.fromIterable(matches);
    }
}
