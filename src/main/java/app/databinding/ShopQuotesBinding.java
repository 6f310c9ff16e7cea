/*
 * Declares the abstract binding for a shop screen: a progress frame, an included result header, a
 * quotes pager and a recycler. It has two bindable variables, a ShopPresenter and a
 * ShopPagerAdapter, and each is assigned through its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shop2.ShopPresenter;
import de.brivoza.app.util.view.ProgressFrameLayout;
import de.brivoza.app.util.view.ShopQuotesViewPager;
import de.brivoza.app.ui.shop.pager.ShopPagerAdapter;

abstract public class ShopQuotesBinding extends ViewDataBinding {

    @NonNull
    public final ProgressFrameLayout progressLayout;
    @NonNull
    public final ResultHeaderBinding statusItem;
    @NonNull
    public final ShopQuotesViewPager quotesPager;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public ShopPresenter viewModel;
    @Bindable
    public ShopPagerAdapter quotesViewModel;
    
    public ShopQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressFrameLayout progressLayout
        , ShopQuotesViewPager quotesPager
        , RecyclerView recyclerView
        , ResultHeaderBinding requestStatus
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLayout = progressLayout;
        this.statusItem = requestStatus;
        this.quotesPager = quotesPager;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable ShopPresenter viewModel);

    /**
     * Declared for the quotesViewModel variable, although its parameter is named listViewModel.
     */
    public abstract void setQuotesViewModel(@Nullable ShopPagerAdapter listViewModel);

    
}
