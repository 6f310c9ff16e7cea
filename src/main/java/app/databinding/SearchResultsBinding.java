/*
 * Abstract binding for the country picker layout. It keeps the search EditText, the results
 * RecyclerView and a linear layout container from the views its constructor receives. A
 * CountryPickerViewModel is set through the abstract setter.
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
import androidx.recyclerview.widget.RecyclerView;

import app.countrypicker.CountryPickerViewModel;
import de.brivoza.app.R;

public abstract class SearchResultsBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;
    public CountryPickerViewModel viewModel;
    public final EditText searchInput;
    public final RecyclerView resultsList;
    public final LinearLayout container;

    static {
        DEFAULT_INDEX = 0;
    }

    public SearchResultsBinding(Object obj, View view, int i, View view2, FrameLayout frameLayout, EditText editText, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, Toolbar toolbar) {
        super(obj, view, i);
        this.searchInput = editText;
        this.resultsList = recyclerView;
        this.container = linearLayout;
    }

    public abstract void setViewModel(CountryPickerViewModel countryPickerViewModel);

    /**
     * Inflates R.layout.fragment_country_selection with the default binding component.
     * attachToRoot is passed through, so with true the new view is added to root.
     */
    public static SearchResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
