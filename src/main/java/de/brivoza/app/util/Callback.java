/*
 * Per-item callback given a list position, its item and view holder.
 */
package de.brivoza.app.util;

import androidx.recyclerview.widget.RecyclerView;

public interface Callback<T, VH extends RecyclerView.ViewHolder> {

    void call(int position, final T item, VH holder);

}
