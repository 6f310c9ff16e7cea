package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a progress row at the end of a paged list; it binds nothing.
 */
public final class ProgressHolder extends RecyclerView.ViewHolder {
    public ProgressHolder(View view) {
        super(view);
    }
}
