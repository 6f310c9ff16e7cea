/*
 * Holds a country row binding for RecyclerView, passing its root view as the item view so adapters
 * reach bound views through the binding.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CountryBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final CountryBinding binding;

    public BindingViewHolder(CountryBinding countryBinding) {
        super(countryBinding.getRoot());
        this.binding = countryBinding;
    }

}
