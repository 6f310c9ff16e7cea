/*
 * RecyclerView adapter for a list of cities with three row kinds chosen per item: the all-cities
 * entry, a progress row and ordinary city rows. getItemViewType decides the kind,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder repeats the same decision to
 * cast and fill it. Ordinary rows also start an asynchronous city info lookup on every bind.
 */
package app.city.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.adapter.ObservableListAdapter;
import app.cities.CityDatabase;
import app.cities2.CityInfoLogger;
import app.cities2.CityItemHolder;
import app.cities2.CityRegionHolder;
import app.databinding.CityItemBinding2;
import app.databinding.CityItemBinding3;
import app.list.ProgressHolder;
import app.locale.LanguageSettings;

import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.City;
import kotlin.jvm.functions.Function2;

public final class CityAdapter extends ObservableListAdapter<City, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 is the ordinary city row and 2 the progress row; anything else, in practice 0, is
        // the all-cities row.
        if (viewType == 1) {
            holder = new CityRegionHolder(CityItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_city, parent, false);
            holder = new ProgressHolder(view);
        } else {
            holder = new CityItemHolder(CityItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // A negative position, such as RecyclerView.NO_POSITION, maps to the ordinary row without
        // reading the list.
        if (position < 0) {
            return 1;
        }
        // Checked before isProgress, so an item that reports both is shown as the all-cities row.
        if (items.get(position).isAllCitiesItem()) {
            return 0;
        }
        if (items.get(position).isProgress()) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the position so the cast below matches the holder onCreateViewHolder
        // built for it.
        int viewType = getItemViewType(position);
        if (viewType == 2) {
            // Progress rows have nothing to bind.
            return;
        }
        if (viewType == 1) {
            CityRegionHolder cityHolder = (CityRegionHolder) holder;
            City city = items.get(position);
            cityHolder.binding.setState(cityHolder);
            cityHolder.binding.setCity(city);
            // The region of a previous city is cleared. Every bind sends a new request, and its
            // result goes to a CityInfoLogger that wraps this holder and this city.
            cityHolder.binding.setQuery(null);
            // Requested in the app's current language, so the lookup follows a language change on
            // the next bind.
            CityDatabase.getInstance().loadCityInfoAsync(city.getCityId(), LanguageSettings.INSTANCE.getLanguage(),
                    new CityInfoLogger(cityHolder, city));
            // The raw cast lets the adapter's click listener be passed as a two-argument callback.
            cityHolder.binding.setOnCitySelected((Function2) itemClickListener);
            cityHolder.binding.executePendingBindings();
        } else if (viewType == 0) {
            CityItemHolder allCitiesHolder = (CityItemHolder) holder;
            City city = items.get(position);
            allCitiesHolder.binding.setViewModel(allCitiesHolder);
            allCitiesHolder.binding.setCity(city);
            allCitiesHolder.binding.setOnCitySelected((Function2) itemClickListener);
            allCitiesHolder.binding.executePendingBindings();
        }
    }

}
