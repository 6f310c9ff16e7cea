/*
 * Binds a City and a region string onto a list row made of a clickable container, a title, a
 * region text and an icon that depends on city size, and forwards row clicks to a two-argument
 * callback. Each setter stores its value, sets a dirty bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. The click listener and holder are bound to no view; they are read
 * when a click arrives. Instances come from the static inflate and bind factories, which all end
 * in the constructor.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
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
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.ui.city_selection.viewholder.CityViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the callback listener so that the single OnClickListener built in the constructor
 * routes clicks back into _internalCallbackOnClick.
 */
public class ItemCityBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView title;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TextView regionText;
    @NonNull
    private final ImageView iconView;
    /**
     * Single click callback with source id 1; it is attached to the container only during a full
     * rebind (bit 0x10).
     */
    private final View.OnClickListener mCallback0;
    /**
     * Dirty bits: 0x1 city, 0x2 click listener, 0x4 region, 0x8 holder, 0x10 full invalidate.
     * Starting at -1 marks every bit, so hasPendingBindings is true even before invalidateAll
     * narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private City mCity;
    @Nullable
    private Function2<Integer, City, Unit> mClickListener;
    @Nullable
    private String mRegion;
    @Nullable
    private CityViewHolder mHolder;

    public ItemCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Finds four views by their layout binding tags: index 0 is the container, 1 the title, 2
        // the region text and 3 the icon; no view is found by id because sViewsWithIds is null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.regionText = (TextView) bindings[2];
        this.regionText.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        // Marks a full rebind so the first executeBindings attaches the click listener and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet every view is still refreshed because 0x10 is part of
            // each mask used in executeBindings (0x11, 0x14, 0x10).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id changes nothing and returns false; a value of the wrong type for a known
        // id fails its cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setCity((City) variable);
                break;
            case 9:
                setClickListener((Function2<Integer, City, Unit>) variable);
                break;
            case 54:
                setRegion((String) variable);
                break;
            case 26:
                setHolder((CityViewHolder) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCity(@Nullable City city) {
        // The field is stored first, then bit 0x1 is set under the same lock that executeBindings
        // uses to take the flags, and the rebind request schedules that pass.
        this.mCity = city;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public City getCity() {
        return mCity;
    }

    public void setClickListener(@Nullable Function2<Integer, City, Unit> clickListener) {
        // Bit 0x2 is in none of the masks in executeBindings, so a new listener updates no view;
        // the click handler reads the field directly.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public Function2<Integer, City, Unit> getClickListener() {
        return mClickListener;
    }

    public void setRegion(@Nullable String region) {
        this.mRegion = region;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Nullable
    public String getRegion() {
        return mRegion;
    }

    public void setHolder(@Nullable CityViewHolder holder) {
        // Bit 0x8 likewise updates no view; the holder only supplies the adapter position when a
        // click arrives.
        this.mHolder = holder;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public CityViewHolder getHolder() {
        return mHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The super call reserves zero observable slots, so there are no field changes to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass rather than having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String cityCityName = null;
        boolean cityLargeCity = false;
        Drawable cityIsLargeCityImageViewAndroidDrawableIcCityLargeImageViewAndroidDrawableIcCitySmall = null;
        City city = mCity;
        Function2<Integer, City, Unit> clickListener = mClickListener;
        java.lang.String region = mRegion;
        CityViewHolder holder = mHolder;

        // 0x11 is the city bit or the full-invalidate bit. Example: after setCity alone dirtyFlags
        // is 0x1; 0x1 & 0x11 is nonzero, so the icon and title update, while 0x1 & 0x14 is zero,
        // so the region text is left alone.
        if ((dirtyFlags & 0x11L) != 0) {


            // A null city leaves the name null and largeCity false, so the title is cleared and
            // the small icon is shown.
            if (city != null) {
                // read city.cityName
                cityCityName = city.getCityName();
                // read city.largeCity
                cityLargeCity = city.getLargeCity();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (cityLargeCity) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read city.largeCity ? @drawable/ic_city_large : @drawable/ic_city_small
            cityIsLargeCityImageViewAndroidDrawableIcCityLargeImageViewAndroidDrawableIcCitySmall = cityLargeCity ? getDrawableFromResource(iconView, R.drawable.ic_city_large) : getDrawableFromResource(iconView, R.drawable.ic_city_small);
        }
        // The listener is attached only on full invalidation; it can stay in place afterwards
        // because it reads the current listener, holder and city at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback0);
        }
        // 0x14 covers the region bit and the full-invalidate bit.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.regionText, region);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, cityIsLargeCityImageViewAndroidDrawableIcCityLargeImageViewAndroidDrawableIcCitySmall);
            TextViewBindingAdapter.setText(this.title, cityCityName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fields are read at click time rather than captured at bind time, so the latest
        // values are used.
        CityViewHolder holder = mHolder;
        City city = mCity;
        Function2<Integer, City, Unit> clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // Nothing happens unless both the listener and the holder are set; the city is passed on
        // even when it is null, together with the holder's adapter position.
        if (clickListenerJavaLangObjectNull) {


            holderJavaLangObjectNull = (holder) != (null);
            if (holderJavaLangObjectNull) {


                clickListener.invoke(holder.getAdapterPosition(), city);
            }
        }
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, optionally attaching the row
        // to root.
        return (ItemCityBinding) DataBindingUtil.<ItemCityBinding>inflate(inflater, R.layout.item_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_city, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // raises a RuntimeException that shows the tag it found.
        if (!"layout/item_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityBinding(bindingComponent, view);
    }
}
