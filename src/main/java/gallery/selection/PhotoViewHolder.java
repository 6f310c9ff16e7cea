/*
 * Holds one photo row's binding, plus that row's selection flag and the 0.85 scale that selected
 * rows are drawn at.
 */
package gallery.selection;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractProfileBinding;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final AbstractProfileBinding binding;
    public final float scale = 0.85F;
    public final ObservableBoolean selection = new ObservableBoolean(false);

    public PhotoViewHolder(AbstractProfileBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
