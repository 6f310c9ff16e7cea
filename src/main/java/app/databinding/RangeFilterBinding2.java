/*
 * Abstract binding for a range filter screen. It keeps the screen's views as final fields, among
 * them the range seek bar, the min and max labels, title, subtitle, enable check box and apply
 * button. It declares an abstract view-model setter and inflates the fragment_filter layout with
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;
import filter.ui.FilterViewModel;

public abstract class RangeFilterBinding2 extends ViewDataBinding {
  public final Button applyButton;

  public final CheckBox enabledCheck;

  public final TextView subtitleView;

  public final TextView titleView;

  public final CoordinatorLayout coordinator;

  public final FrameLayout footerFrame;

  public final RangeSeekBarLayout rangeSeekBarLayout;

  public final RangeSeekBarWithText seekBar;

  public final LinearLayout container;

  public final TextView maxLabel;

  public final TextView minLabel;

  public final LinearLayout contentLayout;

  public final FrameLayout sliderFrame;

  public abstract void setViewModel(FilterViewModel value);

  public RangeFilterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RangeSeekBarLayout rangeSeekBarLayout, TextView filterLabel, LinearLayout container,
      TextView maxLabel, TextView minLabel, CoordinatorLayout coordinator,
      LinearLayout contentLayout, TextView titleView, TextView subtitleView,
      LinearLayout filterContainer, LinearLayout filterLayout, FrameLayout sliderFrame,
      RangeSeekBarWithText seekBar, Button applyButton, CheckBox enabledCheck,
      FrameLayout footerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rangeSeekBarLayout = rangeSeekBarLayout;
    this.container = container;
    this.maxLabel = maxLabel;
    this.minLabel = minLabel;
    this.coordinator = coordinator;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.sliderFrame = sliderFrame;
    this.seekBar = seekBar;
    this.applyButton = applyButton;
    this.enabledCheck = enabledCheck;
    this.footerFrame = footerFrame;
  }

  public static final int sentinelId = 0;

  /**
   * rangeViewModel has no setter here; setViewModel is abstract and left to a subclass.
   */
  public FilterViewModel rangeViewModel;

  public static RangeFilterBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal builds the concrete binding for fragment_filter using the default component
    // from DataBindingUtil.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The app hands each variable to its own setter; none is set by id.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells a caller that sets by id that the variable was not accepted, whatever
    // the id.
    return false;
  }
}
