/*
 * Drives the currency search. searchQuery is observed, and each change re-runs loadCurrencies with
 * the new query and the currencies field. loadCurrencies builds an RxJava chain that normalizes
 * the query, expands it through a ListSupplier over the given list, collects and sorts the results
 * in natural order, and hands the sorted list to an IndexedConsumer. Selecting a currency runs
 * SelectCurrencyAction on the activity, and release removes the query callback.
 */
package currencySelection;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import callbacks.IndexedConsumer;
import app.base.ContextViewModel;
import app.util.CharLimit;
import search.ListSupplier;
import session.BrowsingSession;
import app.state.ContactInfo;
import app.util.ResourceUtils;

import de.brivoza.app.model.firebase.currencies.Currency;
import de.brivoza.app.ui.preferences.currency_selection.CurrencySelectionActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CurrencySelectionViewModel extends ContextViewModel<CurrencySelectionActivity> {

	public final ContactInfo loadTrigger = new ContactInfo(0, 1);

	public final CharLimit charLimit = new CharLimit(9);

	public final ObservableField<String> searchQuery = new ObservableField("");

	public final Observable.OnPropertyChangedCallback queryCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			// The currencies field is read when the callback fires, not when it is created, so the
			// callback uses the field's value at that moment even though the field is declared
			// below.
			String query = searchQuery.get();
			if (query == null) query = "";
			loadCurrencies(query, currencies);
		}
	};

	public List<Currency> currencies = new ArrayList<>();

	public final BrowsingSession<Currency> selectionSubject = new BrowsingSession();
	public final Function2<Integer, Currency, Unit> onSelected;

	/* Normalizes the query, filters the given currencies by it and delivers them sorted. */
	public final void loadCurrencies(String query, List<Currency> currencies) {
		Objects.requireNonNull(query, "item is null");
		io.reactivex.Observable source = io.reactivex.Observable.just(query);
		CurrencyCodeFunctions normalizer = CurrencyCodeFunctions.lowercaseInstance;
		io.reactivex.Observable matches = source.map(normalizer).flatMap(new ListSupplier(currencies), false, Integer.MAX_VALUE);
		// The natural-order sort requires the list items to be Comparable.
		Comparator comparator = io.reactivex.internal.functions.Functions.naturalComparator();
		io.reactivex.Single matchList = matches.toList();
		io.reactivex.functions.Function sorter = io.reactivex.internal.functions.Functions.listSorter(comparator);
		IndexedConsumer onSuccess = new IndexedConsumer(this, 29);
		// With ON_ERROR_MISSING, a failure in the chain goes to RxJava's global error handler as
		// an OnErrorNotImplementedException.
		io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
		matchList.map(sorter).subscribe(onSuccess, onError);
	}

	public CurrencySelectionViewModel(CurrencySelectionActivity ui) {
		super(ui);

		this.onSelected = new Function2<Integer, Currency, Unit>() {
			@Override
			public Unit invoke(Integer n, Currency currency) {

				// The adapter position argument is ignored; only the currency is passed on to the
				// activity result.
				withContext(new SelectCurrencyAction(currency));

				return Unit.INSTANCE;
			}
		};

		this.searchQuery.addOnPropertyChangedCallback(queryCallback);
	}

	@Override
	public void release() {
		this.searchQuery.removeOnPropertyChangedCallback(queryCallback);
		super.release();
	}

}
