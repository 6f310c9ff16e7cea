/*
 * Abstract base for a paged layout binding. It keeps the indicator frame and the ViewPager, holds
 * the adapter and presenter in viewModel and pagerModel, and leaves their setters to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.browsed.BrowsedUserAdapter;
import app.ui.browsed.BrowsedUserPresenter;

public abstract class PagedBaseBinding extends ViewDataBinding {
    public final FrameLayout indicatorLayout;
    public final ViewPager pager;
    public BrowsedUserAdapter viewModel;
    public BrowsedUserPresenter pagerModel;

    public PagedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerFrame
            , FrameLayout indicatorLayout
            , ViewPager pager
            , LinearLayout statusLayout) {
        // _localFieldCount tells the base binding how many observable slots to reserve for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorLayout = indicatorLayout;
        this.pager = pager;
    }

    public abstract void setViewModel(BrowsedUserAdapter ViewModel);

    public abstract void setPagerModel(BrowsedUserPresenter PagerModel);

    /**
     * The app hands each variable to its own setter; none is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
