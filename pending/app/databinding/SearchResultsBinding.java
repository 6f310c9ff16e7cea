package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.countrypicker.CountryPickerViewModel;

/**
 * Abstract binding exposing the search input, results list and container, with subclasses binding
 * a CountryPickerViewModel.
 */
public abstract class SearchResultsBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;
    public CountryPickerViewModel viewModel;
    public final EditText searchInput;
    public final RecyclerView resultsList;
    public final LinearLayout container;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Only the EditText, RecyclerView and LinearLayout are kept; the other views passed in are not
     * stored.
     */
    public SearchResultsBinding(Object obj, View view, int i, View view2, FrameLayout frameLayout, EditText editText, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, Toolbar toolbar) {
        super(obj, view, i);
        this.searchInput = editText;
        this.resultsList = recyclerView;
        this.container = linearLayout;
    }

    public abstract void setViewModel(CountryPickerViewModel countryPickerViewModel);
}
