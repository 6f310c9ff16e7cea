/*
 * Keeps a city row's inflated CityItemBinding2 with the row and hands its root view to
 * RecyclerView as the item view.
 */
package app.cities2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CityItemBinding2;

/**
 * holds and represents city info item
 */
public class CityItemHolder extends RecyclerView.ViewHolder {

    public final CityItemBinding2 binding;

    public CityItemHolder(CityItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
