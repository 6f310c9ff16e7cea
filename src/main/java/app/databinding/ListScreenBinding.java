/*
 * Declares the abstract binding for a search screen with a SearchPresenter variable. The screen
 * has a container frame, an empty-state layout, an emoji-capable search field and a recycler with
 * pull-to-refresh. inflate builds it from the search layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.brivoza.app.R;
import de.brivoza.app.util.view.BrowsingRecycler;
import app.search.presenter.SearchPresenter;

abstract public class ListScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final EmojiEditText searchEditText;
    @NonNull
    public final BrowsingRecycler recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Bindable variable for the layout's expressions; setViewModel is the declared way to assign
     * it.
     */
    @Bindable
    public SearchPresenter viewModel;
    
    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerFrame
        , LinearLayout emptyContainer
        , FrameLayout placeholderFrame
        , EmojiEditText searchEditText
        , BrowsingRecycler recyclerView
        , SwipeRefreshLayout refreshLayout
        , Toolbar toolbar
        ) {
        // The local field count sizes how many observable objects a concrete binding may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerFrame = containerFrame;
        this.emptyContainer = emptyContainer;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable SearchPresenter viewModel);

    /**
     * Inflates R.layout.fragment_search against root. With attachToRoot false the view takes
     * root's layout params but is not added; a layout whose binding is not a ListScreenBinding
     * fails on the cast.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The app hands each variable to its own setter; none is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
