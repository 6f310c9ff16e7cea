/*
 * Abstract binding base for a layout with a ViewPager and a content view, holding an onboarding
 * presenter and a pager variable that subclasses set through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.onboarding.OnboardingPresenter;

public abstract class PagerBinding extends ViewDataBinding {
  public final View contentView;
  public final ViewPager pagerView;

  public OnboardingPresenter viewModel;

  public ViewPager pager;

  public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pagerView, View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerView = pagerView;
    this.contentView = contentView;
  }

  public abstract void setViewModel(OnboardingPresenter viewModel);

  public abstract void setPagerView(ViewPager pagerView);
}
