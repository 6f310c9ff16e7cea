/*
 * Success callback for the currency load: it takes a map of currencies, makes sure there is at
 * least one entry, and passes the values with the current search query to loadCurrencies before it
 * sets loadTrigger to 1.
 */
package currencySelection;

import de.brivoza.app.model.firebase.currencies.Currency;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrenciesLoadedHandler extends Lambda implements Function1 {
	public final CurrencySelectionViewModel viewModel;

	public CurrenciesLoadedHandler(CurrencySelectionViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public Object invoke(Object obj) {
		Map currencies = (Map) obj;

		/* Fall back to Euro when no currencies are available. */
		if (currencies.isEmpty()) {
			Currency eur = new Currency("EUR", "Euro", 1.0d, System.currentTimeMillis(), "€", 0);
			// This writes into the received map, so the map must be mutable; an immutable empty
			// map throws UnsupportedOperationException here.
			currencies.put(eur.getCode(), eur);
		}

		String query = this.viewModel.searchQuery.get();
		if (query == null) query = "";
		this.viewModel.loadCurrencies(query, kotlin.collections.CollectionsKt.toList(currencies.values()));

		this.viewModel.loadTrigger.set(1);

		return Unit.INSTANCE;
	}


}
