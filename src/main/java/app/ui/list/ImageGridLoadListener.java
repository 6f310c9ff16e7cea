/*
 * Glide request listener that hides the progress indicator of one grid cell when its image load
 * fails or succeeds. Both callbacks return false, so Glide still handles the failure or sets the
 * image on the target itself.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import de.brivoza.app.R;
import de.brivoza.app.util.view.ImageGridView;

import com.bumptech.glide.load.DataSource;

public class ImageGridLoadListener implements RequestListener {

    public final ImageGridView gridView;
    public final int         position;

    public ImageGridLoadListener(ImageGridView gridView, int position) {
        this.gridView = gridView;
        this.position = position;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The cell is found by a view id equal to the stored position. If no such view is in the
        // grid, nothing changes.
        View view = gridView.findViewById(position);
        if (view != null) {
            view.findViewById(R.id.progress).setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        View     view     = gridView.findViewById(position);
        if (view != null) {
            view.findViewById(R.id.progress).setVisibility(View.GONE);
        }
        return false;
    }
}
