package callbacks;

import currencySelection.CurrencySelectionViewModel;

import de.brivoza.app.model.firebase.currencies.Currency;

import java.util.List;

/**
 * Consumes a value for the captured target; {@code kind} selects how. A target of another type
 * than the kind expects fails with ClassCastException.
 */
public final class IndexedConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public IndexedConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            default: {
                // 29: the currencies matching the query, sorted, replace the shown list.
                CurrencySelectionViewModel viewModel = (CurrencySelectionViewModel) this.target;
                List<Currency> currencies = (List<Currency>) value;
                viewModel.selectionSubject.setAll(currencies);
                return;
            }
        }
    }
}
