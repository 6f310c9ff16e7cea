/*
 * Binds the presenter's observable user list to grid rows, using two row kinds. Items whose type
 * is 0 become a progress row with nothing to bind. Every other item becomes a user card: its data
 * binding gets the user, the provider setting and the item click listener, and its city name is
 * loaded asynchronously into the holder. When a card is recycled, its pending image load is
 * cancelled.
 */
package browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.adapter.ObservableListAdapter;
import app.cities.CityDatabase;
import app.databinding.BrowsedUserBinding3;
import app.locale.LanguageSettings;
import app.user.UserPrefs;
import com.bumptech.glide.Glide;
import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import location.holders.CityNameCallback;
import location.holders.CountryHolder;
import location.holders.LocationHolder;
import location.holders.SimpleLocationHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrowsedUserAdapter extends ObservableListAdapter<BrowsedUser, LocationHolder> {

    /**
     * Read once when the adapter is built, so a later change to the preference only reaches
     * adapters created afterwards; every bound card gets this same value as its selected state.
     */
    public final boolean settingEnabled = UserPrefs.INSTANCE.isProvider();
    public final CityDatabase viewModel;

    @Override
    public int getItemViewType(int position) {
        // A negative position reports type 1 without touching the list; otherwise the item's own
        // type decides, and 0 means a progress row (see onCreateViewHolder).
        return position < 0 ? 1 : items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, int position) {
        // Progress rows have no user data to bind.
        if (getItemViewType(position) == 0) return;
        // Positions outside 0..itemCount-1 give null, and binding is skipped rather than throwing.
        BrowsedUser user = (position >= 0 && position <= getItemCount() - 1) ? items.get(position) : null;
        if (user != null) {
            CountryHolder countryHolder = (CountryHolder) holder;
            Function2<? super Integer, ? super BrowsedUser, Unit> clickListener = itemClickListener;
            boolean settingEnabled = this.settingEnabled;
            CityDatabase cityDatabase = countryHolder.countryDb;
            String cityId = user.getCityId();
            // The city name arrives later through CityNameCallback, which keeps the holder; a card
            // may briefly show its user before the city is filled in.
            cityDatabase.loadCityInfoAsync(cityId, LanguageSettings.INSTANCE.getLanguage(), new CityNameCallback(countryHolder));
            countryHolder.binding.setProfile(countryHolder);
            countryHolder.binding.setUser(user);
            countryHolder.binding.setSelected(settingEnabled);
            countryHolder.binding.setOnItemClick((Function2) clickListener);
            // Applies the new values now instead of on the next frame, so a recycled card does not
            // show the previous user's data while it scrolls into view.
            countryHolder.binding.executePendingBindings();
        }
    }

    @Override
    public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocationHolder holder;
        // View type 0 inflates the progress layout as a SimpleLocationHolder; any other type gets
        // a full user card that is given the shared CityDatabase.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browsing_progress, parent, false);
            holder = new SimpleLocationHolder(view);
        } else {
            BrowsedUserBinding3 binding = BrowsedUserBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new CountryHolder(binding, viewModel);
        }
        return holder;
    }

    @Override
    public void onViewRecycled(LocationHolder holder) {
        // Only user cards load images; clearing the Glide request stops an earlier load from
        // landing in the reused ImageView after it shows another user.
        if (holder instanceof CountryHolder) {
            ImageView image = (SquareByWidthImageView) holder.itemView.findViewById(R.id.image);
            if (image != null) {
                Glide.with(image.getContext()).clear(image);
            }
        }
    }

    public BrowsedUserAdapter() {
        // The shared CityDatabase instance is handed to every CountryHolder this adapter creates.
        viewModel = CityDatabase.getInstance();
    }
}
