/*
 * Abstract binding for a currency row that holds a currency and a click listener, each with an
 * abstract setter, and inflates holder_currency through DataBindingUtil, which picks the concrete
 * binding class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

import de.brivoza.app.model.firebase.currencies.Currency;

public abstract class CurrencyItemBinding extends ViewDataBinding {
  public abstract void setCurrency(Currency value);

  public abstract void setClickListener(View.OnClickListener value);

  /**
   * No views are passed up; the concrete binding keeps its own view fields.
   */
  public CurrencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static final int sentinelId = 0;

  public static CurrencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.holder_currency, root, attachToRoot);
  }

  public View.OnClickListener clickListener;

  public Currency currency;
}
