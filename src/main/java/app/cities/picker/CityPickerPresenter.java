/*
 * Loads pages of cities matching a search query in the background and merges them into one shared
 * list on the main thread. loadCities checks the loading flag and emptyResults, may append a
 * progress item, and runs a CitySearchCall on the IO scheduler. It passes the result to
 * CityListConsumer, which rebuilds the list and emits it through citiesSubject. onLoadMore moves
 * to the next page and appends. onQueryChanged resets paging and replaces the list. onCitySelected
 * hands the chosen city to the fragment through CityResultAction.
 */
package app.cities.picker;

import app.base.FragmentViewModel;

import app.cities.CityDatabase;
import app.cities.CitySearchCall;

import cityselection.CitySelectionFragment;

import app.api.CallbackConsumer;

import de.brivoza.app.model.common.cities.City;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui.list.PagingRecyclerView;
import app.ui.list.RxObservableField;

import app.locale.LanguageSettings;

import app.state.Debouncer;
import session.BrowsingSession;
import app.state.ObservableFlag;

/**
 * Loads and pages the cities shown on the city selection screen.
 */
public final class CityPickerPresenter extends FragmentViewModel<CitySelectionFragment> {

    /**
     * Whether an "all cities" item is kept at the top of the list
     */
    public boolean includeAllCities;

    /**
     * The country ID the cities are filtered by
     */
    public String filteredCountryId;

    public final ObservableFlag pager = new ObservableFlag(200, new app.util.FlagPair(false, false), 0, 0, 12);
    /**
     * Receives the cities list after every page CityListConsumer applies.
     */
    public final Debouncer citiesSubject = new Debouncer(3L);
    public final RxObservableField<String> searchQuery = new RxObservableField<>("");

    /**
     * Holds the shown results, plus a trailing progress item (type 2) while a load runs and, with
     * includeAllCities, an all-cities item at index 0.
     */
    public final BrowsingSession<City> cities = new BrowsingSession<>();
    /**
     * Set at the start of loadCities and cleared by the success or error handler, so only one
     * search runs at a time.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Page index sent with each search; a query change resets it to 0 and onLoadMore increments it
     * before loading.
     */
    public int page;
    /**
     * Set when a page comes back empty; while true, every loadCities call returns at once.
     * A query change clears it.
     */
    public boolean emptyResults;
    /**
     * Singleton passed to every CitySearchCall.
     */
    public final CityDatabase repository;

    public CityPickerPresenter(final CitySelectionFragment parent) {
        super(parent);

        this.repository = CityDatabase.getInstance();
    }

    @Override
    public void release() {
        super.release();

        // Asks LanguageSettings to drop an observer that forwards strings to onQueryChanged.
        LanguageSettings.INSTANCE.removeObserver(new LambdaStringConsumerAlt(onQueryChanged, 0));
    }

    /**
     * Loads the next page of cities matching the current search query.
     *
     * @param refresh - when false, a progress item is added to the end of the list first
     * @param append  - whether the results are appended instead of replacing the list
     */
    public final void loadCities(final boolean refresh, final boolean append) {
        // Either a search is already running or the last page was empty, so no request is made
        // until a query change clears emptyResults.
        if (loading.get() || emptyResults) {
            return;
        }
        loading.set(true);

        // Adds at most one progress item: [A, B] becomes [A, B, progress], while a list already
        // ending in a type-2 item is left alone.
        if (!refresh) {
            final City lastResult = CollectionsKt.lastOrNull(cities);
            if (lastResult == null) {
                cities.add(City.Companion.makeProgress());
            } else if (lastResult.getType() == null || lastResult.getType() != 2L) {
                cities.add(City.Companion.makeProgress());
            }
        }
        // Normalises the query, e.g. "  Paris " becomes "paris", and null becomes "".
        final String queryString = searchQuery.get() != null ? StringsKt.trim(searchQuery.get()).toString().toLowerCase() : "";
        final String locale = LanguageSettings.INSTANCE.getLanguage();
        final CityListConsumer onResult = new CityListConsumer(append);
        final CitySearchCall searchCall = new CitySearchCall(repository, queryString, page, locale, filteredCountryId);
        // The search runs on the IO scheduler and its result is observed on the Android main
        // thread, so all list changes happen on the main thread.
        final Single single = io.reactivex.Single.fromCallable(searchCall).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        final Scheduler resultScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        final CallbackConsumer onSuccess = new CallbackConsumer(onResult, 2);
        // On failure, the progress item is removed and loading is cleared so that later loads can
        // run; emptyResults is left as it was.
        final io.reactivex.functions.Consumer<Throwable> onError = new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(final Throwable error) {
                removeProgressItem();
                loading.set(false);
            }
        };
        single.observeOn(resultScheduler).subscribe(onSuccess, onError);
    }

    /**
     * Calls {@link #loadCities(boolean, boolean)}; bit 1 of the mask replaces refresh
     * and bit 2 replaces append with false.
     */
    public static void loadCitiesDefault(final CityPickerPresenter presenter, final boolean refresh, final boolean append, final int mask) {
        // For example, mask 3 gives loadCities(false, false) whatever is passed, and mask 1 gives
        // loadCities(false, append).
        presenter.loadCities((mask & 1) != 0 ? false : refresh, (mask & 2) != 0 ? false : append);
    }

    public final Function2<Integer, City, Unit> onCitySelected = new CitySelectionHandler();
    public final Function1<String, Unit> onQueryChanged = new QueryChangeHandler();

    /**
     * Applies a loaded page of cities to the list and publishes the list.
     */
    private final class CityListConsumer extends Lambda<Unit> implements Function1<ArrayList<City>, Unit> {

        /**
         * Chosen per call: true for next pages from onLoadMore, false for a new query.
         */
        private final boolean append;

        CityListConsumer(final boolean append) {
            super(1);
            this.append = append;
        }

        @Override
        public Unit invoke(final ArrayList<City> filteredCities) {
            Intrinsics.checkNotNullParameter(filteredCities, "filteredCities");
            // An empty page stops further paging until the query changes.
            emptyResults = filteredCities.isEmpty();
            removeProgressItem();
            // Append with results adds them; append with no results leaves the list as it was; a
            // replace always swaps the content, even for an empty page.
            if (append && !emptyResults) {
                cities.addAll(filteredCities);
            } else if (!append) {
                cities.replaceAll(filteredCities);
            }
            // The all-cities item is inserted only when the list has at least one entry and
            // doesn't already start with it, so an empty result stays empty.
            if (includeAllCities) {
                final City first = CollectionsKt.firstOrNull(cities);
                if (first != null && !first.isAllCitiesItem()) {
                    cities.add(0, City.Companion.createAllCitiesItem());
                }
            }
            // Loading is cleared before the emit, so a listener may start the next page at once.
            loading.set(false);
            citiesSubject.emit(cities);
            return Unit.INSTANCE;
        }
    }

    private final class QueryChangeHandler extends Lambda<Unit> implements Function1<String, Unit> {

        QueryChangeHandler() {
            super(1);
        }

        ;

        @Override
        public Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            page = 0;
            emptyResults = false;
            // Mask 3 forces refresh and append to false, so a progress item is shown and the
            // results replace the list.
            CityPickerPresenter.loadCitiesDefault(CityPickerPresenter.this, false, false, 3);
            return Unit.INSTANCE;
        }
    }

    private final class CitySelectionHandler extends Lambda<Unit> implements Function2<Integer, City, Unit> {

        CitySelectionHandler() {
            super(2);
        }

        ;

        @Override
        public Unit invoke(Integer num, City city) {
            // Unboxes the position and forwards it to the typed overload; the position itself
            // isn't used there.
            invoke(num.intValue(), city);
            return Unit.INSTANCE;
        }

        public final void invoke(int position, City city) {
            Intrinsics.checkNotNullParameter(city, "city");
            withFragment(new CityResultAction(city));
        }
    }

    /**
     * Removes the last element only when its type is exactly 2; items with a null type or another
     * type stay.
     */
    public final void removeProgressItem() {
        final City lastResult = CollectionsKt.lastOrNull(cities);
        if (lastResult != null) {
            if (lastResult.getType() != null && lastResult.getType() == 2L) {
                cities.remove(cities.size() - 1);
            }
        }
    }

    public final PagingRecyclerView.OnPageListener onLoadMore = new PagingRecyclerView.OnPageListener() {
        @Override
        public final void onPage() {
            // Scroll paging is ignored while a load is running, so page is not incremented twice
            // for one request.
            if (loading.get()) {
                return;
            }
            ++page;
            loadCities(false, true);
        }

    };
}
