/*
 * Abstract binding for a pager screen that keeps its container, pager and toolbar views as final
 * fields and holds an observable int, a click listener and a pager adapter, each with an abstract
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.gallery.GalleryPagerAdapter;

public abstract class MainPagerBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ViewPager pager;

  public final Toolbar toolbar;

  public abstract void setObservable(androidx.databinding.ObservableInt value);

  public abstract void setViewModel(GalleryPagerAdapter value);

  public abstract void setClickListener(View.OnClickListener value);

  public MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ViewPager pager, Toolbar toolbar) {
    // The views are stored once the base constructor has set up the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  public androidx.databinding.ObservableInt observable;

  public View.OnClickListener clickListener;

  public GalleryPagerAdapter viewModel;
}
