/*
 * Abstract binding for a city list item: it holds the city, its row holder and a selection
 * callback taking a position and the city, with abstract setters for each, and inflates the item
 * layout through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cities2.CityItemHolder;
import de.brivoza.app.model.common.cities.City;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class CityItemBinding2 extends ViewDataBinding {
  public abstract void setCity(City value);

  public abstract void setViewModel(CityItemHolder value);

  public abstract void setOnCitySelected(
      Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, Unit> value);

  public CityItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static final int sentinelId = 0;

  public static CityItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal with the default component builds the concrete binding for the
    // item_all_cities layout.
    return ViewDataBinding.inflateInternal(inflater, de.brivoza.app.R.layout.item_all_cities, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public City city;

  public Function2<java.lang.Integer, de.brivoza.app.model.common.cities.City, Unit> onCitySelected;

  public CityItemHolder viewModel;
}
