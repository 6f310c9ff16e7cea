/*
 * Binds one country row to a Country. It shows the name and flag image, hides the flag for the
 * all-countries entry, and forwards row clicks to a two-argument listener along with the row's
 * adapter position. Each of the three setters sets a bit and requests a rebind, but
 * executeBindings reads only the country. The listener and holder are read only when a click
 * arrives, so changing them never touches a view.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt;
import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.ui.country_selection.viewholder.CountrySelectionViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class HolderCountryBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView text;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView flagImage;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @Nullable
    private Function2<Integer, Country, Unit> mClickListener;
    @Nullable
    private Country mCountry;
    @Nullable
    private CountrySelectionViewHolder mHolder;
    /**
     * Bits: 0x1 click listener, 0x2 country, 0x4 holder, 0x8 full refresh; 0x10 and 0x20 are set
     * during a pass to record the all-countries branch.
     */
    private long mDirtyFlags;

    public HolderCountryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots: nothing is registered, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.flagImage = (ImageView) bindings[2];
        this.flagImage.setTag((Object) null);
        this.text = (TextView) bindings[1];
        this.text.setTag((Object) null);
        this.setRootTag(root);
        // listeners
        this.itemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which passes both masks in executeBindings, so the click listener and
            // the country views are all set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 9, 14 and 26 map to the click listener, the country and the holder; any other id
            // returns false.
            case 9:
                setClickListener((Function2<Integer, Country, Unit>) variable);
                break;
            case 14:
                setCountry((Country) variable);
                break;
            case 26:
                setHolder((CountrySelectionViewHolder) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable Function2<Integer, Country, Unit> ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // No view update tests 0x1, so a new listener only matters at the next click, where
            // mClickListener is read fresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public Function2<Integer, Country, Unit> getClickListener() {
        return mClickListener;
    }

    public void setCountry(@Nullable Country Country) {
        this.mCountry = Country;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public Country getCountry() {
        return mCountry;
    }

    public void setHolder(@Nullable CountrySelectionViewHolder Holder) {
        this.mHolder = Holder;
        synchronized (this) {
            // As with the listener, no view depends on 0x4; the holder is read only when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public CountrySelectionViewHolder getHolder() {
        return mHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function2<Integer, Country, Unit> clickListener = mClickListener;
        java.lang.String countryName = null;
        java.lang.String countryCountryFlag = null;
        int countryAllCountriesItemViewINVISIBLEViewVISIBLE = 0;
        Country country = mCountry;
        boolean countryAllCountriesItem = false;
        CountrySelectionViewHolder holder = mHolder;

        // 0xa is a new country (0x2) or a full refresh (0x8); a new listener or holder alone skips
        // these view updates.
        if ((dirtyFlags & 0xaL) != 0) {


                // A null country leaves the name and flag null and allCountriesItem false, so the
                // flag image stays VISIBLE next to empty text.
                if (country != null) {
                    // read country.name
                    countryName = country.getName();
                    // read country.allCountriesItem
                    countryAllCountriesItem = country.isAllCountriesItem();
                    // read country.countryFlag
                    countryCountryFlag = country.getCountryFlag();
                }
            if((dirtyFlags & 0xaL)!= 0) {
                if(countryAllCountriesItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // INVISIBLE rather than GONE keeps the flag's space in the layout for the
            // all-countries row.
            countryAllCountriesItemViewINVISIBLEViewVISIBLE = countryAllCountriesItem ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.flagImage.setVisibility(countryAllCountriesItemViewINVISIBLEViewVISIBLE);
            // The ic_flag drawable is passed along with the flag string to the loading adapter.
            ImageBindingAdapterKt.loadImage(this.flagImage, countryCountryFlag, getDrawableFromResource(this.flagImage, R.drawable.ic_flag));
            TextViewBindingAdapter.setText(this.text, countryName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // country
        Country country = mCountry;
        // clickListener
        Function2<Integer, Country, Unit> clickListener = mClickListener;
        // holder
        CountrySelectionViewHolder holder = mHolder;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder.getAdapterPosition()
        int holderGetAdapterPosition = 0;





        // Nothing happens unless both a listener and a holder are set; the country is passed even
        // when null. Example: a holder at adapter position 3 gives invoke(3, country).
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            holderJavaLangObjectNull = (holder) != (null);
            if (holderJavaLangObjectNull) {


                holderGetAdapterPosition = holder.getAdapterPosition();


                clickListener.invoke(holderGetAdapterPosition, country);
            }
        }
    }
    @NonNull
    public static HolderCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderCountryBinding)DataBindingUtil.<HolderCountryBinding>inflate(inflater, R.layout.holder_country, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_country, null, false), bindingComponent);
    }
    @NonNull
    public static HolderCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderCountryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name the holder_country layout's default variant.
        if (!"layout/holder_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderCountryBinding(bindingComponent, view);
    }
}
