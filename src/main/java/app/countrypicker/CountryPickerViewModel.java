/*
 * Backs the country selection screen: it keeps the search text, loads matching countries from the
 * city database off the main thread and keeps them in a browsing session list. Each search trims
 * and lowercases the query, runs a CountrySearchCall on the RxJava io scheduler and gets the list
 * back on the main thread, where it replaces the session contents. The loading and loadPending
 * flags let only one search run at a time and fold calls made meanwhile into one follow-up search.
 * A picked country goes to the fragment through CountrySelectedAction.
 */
package app.countrypicker;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.api.ErrorAwareCallback;
import app.base.FragmentViewModel;
import app.cities.CityDatabase;
import app.cities.CountrySearchCall;
import app.cities.picker.LambdaStringConsumerInit;
import app.countryselection.ui.CountrySelectionFragment;
import events.EventBus;
import app.locale.LanguageSettings;
import session.BrowsingSession;
import app.state.Debouncer;
import de.brivoza.app.model.common.cities.Country;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CountryPickerViewModel extends FragmentViewModel<CountrySelectionFragment> {
    /**
     * When true, an "all countries" entry is put in front of each non-empty result list.
     */
    public boolean includeAllCountries;
    /**
     * True from the start of a search until its result callback runs; only that callback sets it
     * back to false.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Cleared with getAndSet in the result callback, which then starts one more search if it was
     * set, so three calls during one search still lead to a single extra search.
     */
    public final AtomicBoolean loadPending = new AtomicBoolean(false);
    public final Debouncer debouncer = new Debouncer(0L);
    public final app.util.CharLimit requestLimiter = new app.util.CharLimit(9);
    public BrowsingSession<Country> countries = new BrowsingSession<>();
    public final CityDatabase cityDatabase;
    public final Function2<Integer, Country, Unit> onCountryPicked;
    public final ObservableField<String> searchQuery;
    public final Observable.OnPropertyChangedCallback listChangedCallback;
    public final Function1<String, Unit> searchTextListener;

    public CountryPickerViewModel(CountrySelectionFragment countrySelectionFragment) {
        super(countrySelectionFragment);
        this.cityDatabase = CityDatabase.getInstance();
        // Receives the picked position and country and passes a CountrySelectedAction for that
        // country to withFragment.
        final class CountryPickedCallback extends Lambda implements Function2 {
            @Override
            public Object invoke(Object object0, Object object1) {
                ((Number) object0).intValue();
                Country country = (Country) object1;
                Intrinsics.checkNotNullParameter(country, "country");
                CountryPickerViewModel.this.withFragment(new CountrySelectedAction(country));
                return Unit.INSTANCE;
            }

            public CountryPickedCallback() {
                super(2);
            }
        }
        this.onCountryPicked = new CountryPickedCallback();
        this.searchQuery = new ObservableField<>("");
        // Empties the list before reloading so results for the old query are not kept while the
        // new search runs.
        this.listChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                CountryPickerViewModel.this.countries.clear();
                CountryPickerViewModel.this.loadCountries();
            }
        };
        // Starts a search for any String it receives; the value is only null-checked, and the text
        // searched for is read from searchQuery.
        final class SearchTextCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object0) {
                Intrinsics.checkNotNullParameter((String) object0, "it");
                CountryPickerViewModel.this.loadCountries();
                return Unit.INSTANCE;
            }

            public SearchTextCallback() {
                super(1);
            }
        }
        this.searchTextListener = new SearchTextCallback();
    }

    public final void loadCountries() {
        // A call made while a search is running is marked pending; one new search then starts
        // from the result callback, with the text current at that time.
        if(this.loading.get()) {
            this.loadPending.set(true);
            return;
        }
        String query = this.searchQuery.get();
        String trimmed;
        String loweredQuery;
        // Worked example: a query of "  Ger " is trimmed to "Ger" and lowered to "ger"; a null
        // query becomes the empty string. toLowerCase uses the default locale.
        if(query != null && (trimmed = kotlin.text.StringsKt.trim((CharSequence) query).toString()) != null) {
            loweredQuery = trimmed.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(loweredQuery, "this as java.lang.String).toLowerCase()");
        }
        else {
            loweredQuery = "";
        }
        // Set before the call is built, so a loadCountries call arriving before the result is
        // marked pending instead of starting a second search.
        this.loading.set(true);
        CityDatabase cityDatabase = this.cityDatabase;
        String language = LanguageSettings.INSTANCE.getLanguage();
        final class CountriesCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object0) {
                List countries = (List) object0;
                Intrinsics.checkNotNullParameter(countries, "countries");
                CountryPickerViewModel.this.countries.replaceAll(countries);
                // loading is cleared before the pending check below, so the follow-up
                // loadCountries call starts a search instead of only marking itself pending again.
                CountryPickerViewModel.this.loading.set(false);
                CountryPickerViewModel.this.debouncer.schedule(CountryPickerViewModel.this.countries);
                if(CountryPickerViewModel.this.includeAllCountries) {
                    // firstOrNull gives null for an empty result, so an empty list gets no "all
                    // countries" entry; the entry is added after debouncer.schedule has been given
                    // the list.
                    Country country0 = kotlin.collections.CollectionsKt.firstOrNull(CountryPickerViewModel.this.countries);
                    // Put the "all countries" entry in front unless it is already there.
                    if(country0 != null && !country0.isAllCountriesItem()) {
                        CountryPickerViewModel.this.countries.add(0, Country.Companion.createAllCountriesItem());
                    }
                }
                if(CountryPickerViewModel.this.loadPending.getAndSet(false)) {
                    CountryPickerViewModel.this.loadCountries();
                }
                return Unit.INSTANCE;
            }

            public CountriesCallback() {
                super(1);
            }
        }
        CountriesCallback callback = new CountriesCallback();
        Intrinsics.checkNotNullParameter(language, "locale");
        CountrySearchCall call = new CountrySearchCall(cityDatabase, language, loweredQuery);
        // fromCallable runs the search on an io thread and observeOn delivers the list to the
        // Android main thread, where CountriesCallback touches the flags and the list.
        io.reactivex.Single.fromCallable(call).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ErrorAwareCallback(callback, 4));
    }

    @Override
    public void release() {
        // super.release runs first, then an observer built from searchTextListener is removed from
        // LanguageSettings.
        super.release();
        EventBus events = LanguageSettings.INSTANCE;
        events.removeObserver(new LambdaStringConsumerInit(this.searchTextListener, 2));
    }
}
