package app.ui.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import c3.f_2;

import d3.h_2;

import de.brivoza.app.R;
import de.brivoza.app.util.view.ImageGridView;

import k2.a_2;

/**
 * Hides the spinner of one grid cell when its image load ends; the cell is found by a view id
 * equal to position.
 */
public class ImageGridLoadListener implements f_2 {

    public final ImageGridView gridView;
    public final int         position;

    public ImageGridLoadListener(ImageGridView gridView, int position) {
        this.gridView = gridView;
        this.position = position;
    }

    @Override
    public boolean l(GlideException e, Object model, h_2 target, boolean isFirstResource) {
        // The cell may be gone, so a missing view is skipped.
        View view = gridView.findViewById(position);
        if (view != null) {
            view.findViewById(R.id.progress).setVisibility(View.GONE);
        }
        // Failure and success act alike: both hide the same spinner.
        return false;
    }

    @Override
    public boolean b(Object resource, Object model, h_2 target, a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        View     view     = gridView.findViewById(position);
        if (view != null) {
            view.findViewById(R.id.progress).setVisibility(View.GONE);
        }
        return false;
    }
}
