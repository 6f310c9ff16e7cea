/*
 * Abstract data binding for a header layout that shows a title; a concrete subclass implements
 * setItem to store a BalanceViewModel in item and refresh the bound views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.BalanceViewModel;

public abstract class BalanceHeaderBinding extends ViewDataBinding {
  public BalanceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable BalanceViewModel item);

  /**
   * Last view model passed to setItem; null until one is set.
   */
  public BalanceViewModel item;

  @NonNull
  public final TextView titleText;
}
