/*
 * Abstract binding for a single-text item: it holds one string and an abstract setter that
 * concrete bindings implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
  public abstract void setText(String value);

  public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static final int sentinelId = 0;

  public String text;
}
