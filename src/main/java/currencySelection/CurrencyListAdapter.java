/*
 * Binds Currency items from the adapter's list into data-bound rows. It creates one
 * CurrencyViewHolder per inflated item layout and attaches a click listener that reports the row's
 * position and currency to the adapter's item-click callback.
 */
package currencySelection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.adapter.ObservableListAdapter;
import app.databinding.CurrencyItemBinding;

import de.brivoza.app.model.firebase.currencies.Currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CurrencyListAdapter extends ObservableListAdapter<Currency, RecyclerView.ViewHolder> {

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final CurrencyViewHolder holder2 = (CurrencyViewHolder) holder;

		final Currency currency = this.items.get(position);
		final Function2<? super Integer, ? super Currency, Unit> callback = this.itemClickListener;

		holder2.binding.setCurrency(currency);
		// A new listener is built on every bind and captures the callback held at that moment, so
		// replacing itemClickListener only affects rows bound afterwards.
		holder2.binding.setClickListener(new CurrencyItemClickListener(callback, holder2, currency));

		// Applies the new bindings now rather than on the next frame, so the row shows this
		// currency before it is drawn.
		holder2.binding.executePendingBindings();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		CurrencyItemBinding binding = CurrencyItemBinding.inflate(inflater, parent, false);
		return new CurrencyViewHolder(binding);
	}

}
