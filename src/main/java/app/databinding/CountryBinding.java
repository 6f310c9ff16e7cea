/*
 * Declares the abstract binding for a view showing one Country in a title TextView, with three
 * bindable values: a BindingViewHolder, the Country and a listener taking an Integer and a
 * Country. Concrete subclasses must implement the three setters; NO_ID is fixed at zero.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.model.common.cities.Country;

import app.ui.holder.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class CountryBinding extends ViewDataBinding {
    public static final int NO_ID;
    @NonNull
    public final TextView titleView;
    @Bindable
    public BindingViewHolder viewModel;
    @Bindable
    public Country country;
    @Bindable
    public Function2<Integer, Country, Unit> countryListener;

    static {
        NO_ID = 0;
    }

    public CountryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countryName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = countryName;
    }
    public abstract void setViewModel(@Nullable BindingViewHolder viewModel);

    public abstract void setCountry(@Nullable Country country);

    public abstract void setCountryListener(@Nullable Function2<Integer, Country, Unit> countryListener);

}
