/*
 * Keeps a region row's CityItemBinding3 with the row and hands its root view to RecyclerView;
 * CityInfoLogger compares this binding's city before changing its query.
 */
package app.cities2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CityItemBinding3;

/**
 * holds and represents city info item
 */
public class CityRegionHolder extends RecyclerView.ViewHolder {

    public final CityItemBinding3 binding;

    public CityRegionHolder(CityItemBinding3 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
