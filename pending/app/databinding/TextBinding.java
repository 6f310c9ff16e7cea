package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  /**
   * Set in a static block, so it is not a compile-time constant and is never inlined into other
   * classes.
   */
  public static final int DEFAULT_VALUE;
  
  @NonNull
  public final TextView label;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  public TextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
