/*
 * Abstract binding for the fragment_city_selection layout that exposes its title text, search
 * field, city list and list container, plus a CityPickerPresenter variable whose setter a subclass
 * implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cities.picker.CityPickerPresenter;
import de.brivoza.app.R;
import de.brivoza.app.util.view.CitySelectionRecycler;

public abstract class CitySelectionBinding extends ViewDataBinding {
  public CitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View dividerView, FrameLayout itemRoot, EditText searchField,
      CitySelectionRecycler cityList, LinearLayout listContainer, TextView reloadText,
      Toolbar toolbar) {
    // Of the eight views passed in, four are kept as fields; the divider, item root, reload text
    // and toolbar are not stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.searchField = searchField;
    this.cityList = cityList;
    this.listContainer = listContainer;
  }

  public final TextView titleText;

  public final EditText searchField;

  public final CitySelectionRecycler cityList;

  public final LinearLayout listContainer;

  public CityPickerPresenter mViewModel;

  public static final int noVariableId = 0;

  public abstract void setViewModel(CityPickerPresenter viewModel);

  public static CitySelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so the binding is built with whatever component
    // is set globally.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_city_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
