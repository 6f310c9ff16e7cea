/*
 * Abstract ViewDataBinding base for a cancel-and-apply button bar; the constructor forwards only
 * component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
  public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Button apply) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
