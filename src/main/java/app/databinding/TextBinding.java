/*
 * Abstract binding for a layout holding one label TextView, with a static inflate helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

public abstract class TextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  
  @NonNull
  public final TextView label;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.item_date with the default binding component. The cast requires the
    // binding created for that layout to be a TextBinding, otherwise a ClassCastException is
    // thrown.
    return (TextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public TextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
