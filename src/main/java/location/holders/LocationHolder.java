/*
 * Shared RecyclerView.ViewHolder base for location list rows, extended by CountryHolder and
 * SimpleLocationHolder.
 */
package location.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LocationHolder extends RecyclerView.ViewHolder {
    public LocationHolder(View view) {
        super(view);
    }
}
