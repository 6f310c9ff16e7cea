/*
 * Binds one country row of a list: a container frame, a flag image and a title text. Setters store
 * the country, a two-argument listener or a view holder, set a dirty bit and request a rebind.
 * executeBindings later takes the bits and writes the views. A tap on the container goes through a
 * PositionClickListener back into onItemClick, which hands the holder's adapter position and the
 * country to the listener. The dirty word is read and written only inside blocks synchronized on
 * the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.Country;
import app.animation.ImageBindingsKt;
import app.ui.holder.BindingViewHolder;
import app.ui.listeners.PositionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CountryItemBinding extends CountryBinding implements PositionClickListener.ClickCallback {
    /**
     * Dirty bits: 1 country, 2 view holder, 4 listener, 8 full invalidation. The constructor's
     * call to invalidateAll narrows the starting value to 8.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final ImageView flagImage;
    public final View.OnClickListener rowClickListener;

    public CountryItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects three views, which the private constructor reads as index 0
        // container, 1 title and 2 flag image.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        FrameLayout fr = (FrameLayout) bindings[0];
        container = fr;
        fr.setTag(null);
        ImageView iv = (ImageView) bindings[2];
        flagImage = iv;
        iv.setTag(null);
        titleView.setTag(null);
        // Tags the root under R.id.dataBinding with this binding, so a lookup by the view returns
        // it.
        view.setTag(R.id.dataBinding, this);
        // Id 1 comes back to onItemClick as its first argument, which onItemClick does not read.
        rowClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone marks everything: it sets the click listener and, through mask 9,
            // refreshes the flag and title.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a bit set by a setter while the views below
            // are written starts another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        Country country = this.country;
        String sImageUrl = null;
        int flagVisibility = 0;
        // Mask 9 is country (1) or invalidation (8); only these bits rebuild the row contents.
        long j = dirtyFlags & 9L;
        String sCountryName;
        if (j != 0) {
            boolean z;
            if (country != null) {
                sImageUrl = country.getCountryFlag();
                z = country.isAllCountriesItem();
                sCountryName = country.getName();
            } else {
                sCountryName = null;
                z = false;
            }
            if (j != 0) {
                dirtyFlags = z ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // The all-countries entry keeps its space but hides the flag: 4 is View.INVISIBLE and
            // the default 0 is View.VISIBLE.
            if (z) {
                flagVisibility = 4;
            }
        } else {
            sCountryName = null;
        }
        if ((dirtyFlags & 8) != 0) {
            this.container.setOnClickListener(rowClickListener);
        }
        if ((9 & dirtyFlags) != 0) {
            this.flagImage.setVisibility(flagVisibility);
            ImageView imageView = this.flagImage;
            // With a null country the url and name are both null, so loadImage gets a null url
            // along with the ic_flag drawable, and the title is set to null.
            ImageBindingsKt.loadImage(imageView, sImageUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_flag));
            TextViewBindingAdapter.setText(this.titleView, sCountryName);

        }
    }

    @Override
    public final void onItemClick(int num, View view) {
        Country country = this.country;
        Function2<Integer, Country, Unit> listener = this.countryListener;
        RecyclerView.ViewHolder holder = this.viewModel;
        // The listener and the holder must both be set, or the tap is dropped. The country may
        // still be null and is passed as it is.
        if ((listener != null ? true : false) && (holder != null ? true : false)) {
            // The position is read from the holder at tap time, so it follows moves in the
            // adapter. getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update
            // is pending.
            listener.invoke(holder.getAdapterPosition(), country);
        }
    }

    // Setter methods
    @Override
    public void setCountryListener(Function2<Integer, Country, Unit> countryListener) {
        this.countryListener = countryListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setCountry(Country country) {
        this.country = country;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BindingViewHolder viewHolder) {
        this.viewModel = viewHolder;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setCountryListener((Function2) variable);
            return true;
        }
        if (variableId == 14) {
            setCountry((Country) variable);
            return true;
        }
        if (variableId == 26) {
            setViewModel((BindingViewHolder) variable);
            return true;
        }
        return false;
    }
}
