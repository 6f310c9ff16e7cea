/*
 * Abstract base for a search-list layout binding. It holds the frame, text, progress, edit text,
 * recycler and linear layout views passed in by a concrete binding, and declares the view-model
 * setter that the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import currencySelection.CurrencySelectionViewModel;
import de.brivoza.app.util.view.ProgressFrameLayout;

public abstract class SearchListBinding extends ViewDataBinding {
    /**
     * Not assigned here; a concrete subclass stores it through setViewModel.
     */
    public CurrencySelectionViewModel viewModel;
    public final FrameLayout frameLayout;
    public final TextView textView;
    public final ProgressFrameLayout progressLayout;
    public final EditText editText;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;

    /**
     * textView2 and toolbar are accepted but not kept in any field.
     */
    public SearchListBinding(Object _bindingComponent, View _root
                                , int _localFieldCount, FrameLayout frameLayout, TextView textView, ProgressFrameLayout progressLayout, EditText editText, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView2, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.progressLayout = progressLayout;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
    }

    public abstract void setViewModel(CurrencySelectionViewModel ViewModel);
}
