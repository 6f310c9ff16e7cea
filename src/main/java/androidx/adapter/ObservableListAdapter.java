/*
 * RecyclerView adapter base whose row count is the size of its public items list, which starts
 * empty and can be replaced. It also holds a click callback over a position and an item.
 */
package androidx.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class ObservableListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> items = new ArrayList<>();
    public Function2<? super Integer, ? super T, kotlin.Unit> itemClickListener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
