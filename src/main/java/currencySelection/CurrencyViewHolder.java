/*
 * Keeps a currency-item binding together with its root view, which becomes the holder's item view.
 */
package currencySelection;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CurrencyItemBinding;

public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
	public final CurrencyItemBinding binding;

	public CurrencyViewHolder(CurrencyItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
}
