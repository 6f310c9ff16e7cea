/*
 * Abstract binding base that declares six layout variables (action label, click listener, title,
 * subtitle, selected index and total count), each with an abstract setter for a concrete binding
 * to implement; it holds no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding2 extends ViewDataBinding {
  public ItemActionBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public String actionLabel;

  public View.OnClickListener onClick;

  public String subtitle;

  public String title;

  public int selectedIndex;

  public static final int noVariableId = 0;

  public int totalCount;

  public abstract void setActionLabel(String actionLabel);

  public abstract void setOnClick(View.OnClickListener onClick);

  public abstract void setSelectedIndex(int selectedIndex);

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

  public abstract void setTotalCount(int totalCount);
}
