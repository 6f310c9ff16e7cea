/*
 * Binds one city row of a list: a card, a title showing the search query, a city name and an icon
 * chosen by city size. Each setter stores its value in the inherited field, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views those bits cover. A card click comes back through a position click listener to
 * onItemClick, which hands the holder's adapter position and the city to onCitySelected; the
 * holder and the callback change no view and are only read at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.City;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cities2.CityRegionHolder;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CityItemBinding extends CityItemBinding3 implements app.ui.listeners.PositionClickListener.ClickCallback {

    /**
     * Bits are 0x1 city, 0x2 query, 0x4 state, 0x8 onCitySelected and 0x10 full invalidation; the
     * -1 start value is replaced by 16 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout cardView;
    public final TextView titleView;
    public final ImageView iconView;
    public final View.OnClickListener mCallback1;

    public CityItemBinding(final DataBindingComponent component, final View root) {
        // mapBindings gathers the 4 tagged views into an array by tag index: 0 card, 1 city name
        // (handed to the superclass), 2 title, 3 icon.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private CityItemBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1]);
        (cardView = (FrameLayout) bindings[0]).setTag(null);
        (titleView = (TextView) bindings[2]).setTag(null);
        (iconView = (ImageView) bindings[3]).setTag(null);
        cityNameView.setTag(null);
        // Storing the binding on the root under the dataBinding id lets it be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back as sourceId in onItemClick, which ignores it because this is the
        // layout's only callback.
        mCallback1 = new app.ui.listeners.PositionClickListener(this, 1);
        // Sets the one-time bit, so the first executeBindings attaches the click listener and
        // fills every view.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object objectField, final int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(final int sourceId, final View itemView) {
        final City city = this.city;
        final Function2<Integer, City, Unit> onCitySelected = this.onCitySelected;
        final RecyclerView.ViewHolder viewHolder = this.state;
        // Nothing is reported until both the callback and the holder are set; the city passed on
        // may still be null.
        if (onCitySelected != null && viewHolder != null) {
            onCitySelected.invoke(viewHolder.getAdapterPosition(), city);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets fresh bits
            // and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        final City city = this.city;
        final String query = this.query;
        boolean largeCity = false;
        String cityName = null;
        Drawable drawable = null;
        // Example: after invalidateAll the flags are 0x10, 0x10 & 0x11 is non-zero, so a null city
        // yields the small icon and a null name.
        long cityFlags = dirtyFlags & 0x11L;
        if (cityFlags != 0L) {
            if (city != null) {
                largeCity = city.getLargeCity();
                cityName = city.getCityName();
            }
            if (cityFlags != 0L) {
                dirtyFlags |= (largeCity ? 64L : 32L);
            }
            drawable = AppCompatResources.getDrawable(this.iconView.getContext(), largeCity ? R.drawable.ic_city_large : R.drawable.ic_city_small);
        } else {
            cityName = null;
        }
        // A setQuery alone sets only 0x2, which matches 0x12 but not 0x11, so only the title is
        // rewritten.
        long queryFlags = dirtyFlags & 0x12L;
        if ((dirtyFlags & 0x10L) != 0L) {
            this.cardView.setOnClickListener(this.mCallback1);
        }
        if (queryFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, query);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            this.iconView.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(this.cityNameView, cityName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L || false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public void setCity(final City city) {
        this.city = city;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public void setOnCitySelected(final Function2<Integer, City, Unit> onCitySelected) {
        this.onCitySelected = onCitySelected;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public void setState(final CityRegionHolder state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public void setQuery(final String title) {
        this.query = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(54);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones each setter notifies; false tells the caller that the variable
        // does not belong to this layout.
        if (variableId == 8) {
            setCity((City) variable);
            return true;
        }
        if (variableId == 9) {
            setOnCitySelected((Function2) variable);
            return true;
        }
        if (variableId == 26) {
            setState((CityRegionHolder) variable);
            return true;
        }
        if (variableId == 54) {
            setQuery((String) variable);
            return true;
        }
        return false;
    }
}
