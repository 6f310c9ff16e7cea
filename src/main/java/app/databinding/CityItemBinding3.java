/*
 * Declares the binding for the city list item layout. It keeps only the city-name text view and
 * holds four bindable variables: the city, a region holder, the query string and a callback taking
 * an Integer and a City. Concrete subclasses bind these through the abstract setters. inflate
 * builds the item layout through the default binding component and attaches it to the given parent
 * only when attachToRoot is true.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CityItemBinding3 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final android.widget.TextView cityNameView;
    @Bindable
    public de.brivoza.app.model.common.cities.City city;
    @Bindable
    public app.cities2.CityRegionHolder state;
    @Bindable
    public String query;
    @Bindable
    public kotlin.jvm.functions.Function2<Integer, de.brivoza.app.model.common.cities.City, kotlin.Unit> onCitySelected;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Only the title view is stored. The local field count goes to the base class, which sizes its
     * observable tracking slots from it.
     */
    public CityItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityNameView = titleView;
    }
    public abstract void setCity(@Nullable de.brivoza.app.model.common.cities.City City);
    public abstract void setState(@Nullable app.cities2.CityRegionHolder State);
    public abstract void setQuery(@Nullable String Query);
    public abstract void setOnCitySelected(@Nullable kotlin.jvm.functions.Function2<Integer, de.brivoza.app.model.common.cities.City, kotlin.Unit> OnCitySelected);

    public static CityItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, de.brivoza.app.R.layout.item_city, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
