/*
 * Holds the filter screen's editable state as observable fields that mirror a Filter. applyFilter
 * copies a Filter into the fields, and the city and locations fields write their changes back into
 * filter. Picking a city starts an async country lookup that fills country. The constructor
 * separately loads the user's own city to build the distance label. setFilter subscribes to
 * language changes so that city and country get re-notified, and release removes that observer.
 */
package filter.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.FragmentViewModel;
import app.cities.CityDatabase;
import app.cities.picker.LambdaStringConsumer;
import app.countrypicker.ConsumerAdapter;
import app.locale.LanguageSettings;
import app.ui.filter.FilterFragment;
import app.user.UserPrefs;

import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.model.common.cities.CityBasicInfo;
import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.model.filter.Filter;
import de.brivoza.app.model.user.User;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout;

import events.EventBus;

import kotlin.Unit;

import app.util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class FilterViewModel extends FragmentViewModel<FilterFragment> {
    public final ObservableField<RangeSeekBarLayout.ProgressRange> ageRange;
    public final ObservableField<City> city;
    public final CityDatabase cityRepository;
    public final ObservableField<Country> country;
    public final ObservableInt distance;
    public final ObservableField<String> distanceLabel;
    public Filter filter;
    public final View.OnTouchListener locationTouchListener;
    public final ObservableBoolean locations;
    public final Function1<String, Unit> onCityNameChanged;
    public final ObservableBoolean onlyTopRated;
    public final View.OnTouchListener touchListener;

    public FilterViewModel(FilterFragment filterFragment) {
        super(filterFragment);
        new app.util.CharLimit(9);
        // The age slider starts at offsets 0 to AGE_DIFF, the same offset scale that applyFilter
        // uses.
        this.ageRange = new ObservableField<>(new RangeSeekBarLayout.ProgressRange(0, Filter.Companion.getAGE_DIFF()));
        this.distance = new ObservableInt();
        this.onlyTopRated = new ObservableBoolean();
        this.country = new ObservableField<>();
        this.cityRepository = CityDatabase.getInstance();
        this.distanceLabel = new ObservableField<>();
        this.city = new ObservableField<City>() {
            @Override
            public void set(City city) {
                // super.set runs only for a different instance, so setting the same city again
                // sends no notification. Even then, filter is updated and the country lookup runs
                // again.
                if (city != this.get()) {
                    super.set(city);
                }
                FilterViewModel.this.filter.setCity(city);
                if (city != null) {
                    CityDatabase cityRepository = FilterViewModel.this.cityRepository;
                    String countryId = city.getCountryId();
                    Objects.requireNonNull(LanguageSettings.INSTANCE);
                    // The country is resolved from the city's country id in the current language
                    // and stored through CountrySelectedHandler. A null city leaves country
                    // unchanged.
                    cityRepository.loadCountryAsync(countryId, LanguageSettings.INSTANCE.getLanguage(), new CountrySelectedHandler(FilterViewModel.this));
                }
            }
        };
        this.locations = new ObservableBoolean(true) {
            @Override
            public void set(boolean z) {
                if (z != this.get()) {
                    super.set(z);
                }
                FilterViewModel.this.filter.setLocationModeEnabled(z);
            }
        };
        final class CityNameChangedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((String) o, "it");
                // The fields keep their objects; only notifications are sent, so bindings read
                // them again in the new language.
                FilterViewModel.this.city.notifyChange();
                FilterViewModel.this.country.notifyChange();
                return Unit.INSTANCE;
            }

            public CityNameChangedCallback() {
                super(1);
            }
        }
        this.onCityNameChanged = new CityNameChangedCallback();
        this.locationTouchListener = new LocationModeTouchListener(this);
        // The two listeners are opposites: locationTouchListener consumes touches while location
        // mode is on, and touchListener consumes them while it is off.
        this.touchListener = new TouchDispatcher(this, 0);
        // The city and locations overrides dereference filter. They are only called later, from
        // applyFilter, so they see it non-null.
        this.filter = new Filter();
        User user = UserPrefs.INSTANCE.getUser2();
        String cityId;
        // With no stored user or city id, the lookup is made with an empty id.
        if (user == null || (cityId = user.getCityId()) == null) {
            cityId = "";
        }
        Objects.requireNonNull(LanguageSettings.INSTANCE);
        final class CityInfoCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                CityBasicInfo info = (CityBasicInfo) o;
                Intrinsics.checkNotNullParameter(info, "info");
                String cityName = info.getCityName();
                // An empty city name gives the plain distance label. Otherwise the name fills the
                // single placeholder of the from-city label.
                if (TextUtils.isEmpty(cityName)) {
                    FilterViewModel.this.distanceLabel.set(ResourceUtils.getString(R.string.filter_distance_selector));
                } else {
                    String label = String.format(Locale.getDefault(),
                            ResourceUtils.getString(R.string.filter_distance_selector_from),
                            Arrays.copyOf(new Object[]{cityName}, 1));
                    Intrinsics.checkNotNullExpressionValue(label, "format(locale, format, *args)");
                    FilterViewModel.this.distanceLabel.set(label);
                }
                return Unit.INSTANCE;
            }

            public CityInfoCallback() {
                super(1);
            }
        }
        this.cityRepository.loadCityInfoAsync(cityId, LanguageSettings.INSTANCE.getLanguage(), new CityInfoCallback());
    }

    @Override
    public void release() {
        EventBus eventBus = LanguageSettings.INSTANCE;
        Function1<String, Unit> function1 = this.onCityNameChanged;
        eventBus.removeObserver(new LambdaStringConsumer(function1, 2));
        super.release();
    }

    public final void setFilter(Filter filter) {
        // A null filter becomes a fresh default Filter. Each call also adds a language
        // subscription.
        if (filter == null) {
            filter = new Filter();
        }
        applyFilter(filter);
        EventBus eventBus = LanguageSettings.INSTANCE;
        Function1<String, Unit> function1 = this.onCityNameChanged;
        eventBus.subscribe(new ConsumerAdapter(function1, 1));
    }

    public final void applyFilter(Filter value) {
        this.filter = value;
        Filter.Companion companion = Filter.Companion;
        // The slider works in offsets from MIN_AGE. For example, ages MIN_AGE+2 to MIN_AGE+12
        // become progress values 2 to 12.
        this.ageRange.set(new RangeSeekBarLayout.ProgressRange(value.getAgeFrom() - companion.getMIN_AGE(),
                this.filter.getAgeTo() - companion.getMIN_AGE()));
        Double distance = this.filter.getDistance();
        // The distance is cast to int, integer-divided by 1000, shifted down by MIN_DISTANCE and
        // floored at 0. For example, 25999.0 gives 25 minus MIN_DISTANCE, and a null distance
        // counts as 0.
        this.distance.set(Math.max(0, (distance == null ? 0 : (int) distance.doubleValue()) / 1000 - companion.getMIN_DISTANCE()));
        this.onlyTopRated.set(this.filter.getOnlyTopRated());
        this.locations.set(this.filter.getLocationModeEnabled());
        // A non-null city sets country through the async lookup instead of from filter. Without a
        // city, city is cleared and filter's country is used directly.
        City city = this.filter.getCity();
        if (city != null) {
            this.city.set(city);
            return;
        }
        this.city.set(null);
        this.country.set(this.filter.getCountry());
    }
}
