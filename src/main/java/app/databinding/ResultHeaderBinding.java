/*
 * Abstract binding holding a header text view, its container frame and an ActivityBackHandler
 * variable; setViewModel is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ActivityBackHandler;

public abstract class ResultHeaderBinding extends ViewDataBinding {
  public ResultHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, FrameLayout headerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.headerContainer = headerContainer;
  }

  public final TextView headerText;

  public final FrameLayout headerContainer;

  public ActivityBackHandler viewModel;

  public abstract void setViewModel(ActivityBackHandler viewModel);
}
