/*
 * Holds one shop row's data binding, with its root view passed to RecyclerView.ViewHolder as the
 * item view; OfferClickHandler reads this holder's adapter position.
 */
package app.shop3;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemActionBinding2;

public final class ShopItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemActionBinding2 binding;

    public ShopItemViewHolder(ItemActionBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
