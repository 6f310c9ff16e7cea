/*
 * Handles a yes/no confirmation to delete the image on the gallery's current page. It removes that
 * path from a copy of the list and rebuilds the pager adapter from the copy. It then keeps the
 * selection on a valid page, and when no images remain it leaves the screen.
 */
package app.gallery;

import androidx.viewpager.widget.ViewPager;

import de.brivoza.app.R;
import de.brivoza.app.ui.gallery.GalleryActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteImageAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final GalleryActivity activity;

    public DeleteImageAction(GalleryActivity galleryActivity) {
        super(1);
        this.activity = galleryActivity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // On false (the deletion was not confirmed), nothing happens.
        if (bool.booleanValue()) {
            int currentItem = ((ViewPager) this.activity.getCachedView(R.id.pager_gallery)).getCurrentItem();
            // The current item is clamped to the last index. The list must hold at least one path;
            // if it is empty, the index becomes -1 and remove throws IndexOutOfBoundsException.
            if (currentItem >= this.activity.getAdapter().imagePaths.size()) {
                currentItem = this.activity.getAdapter().imagePaths.size() - 1;
            }
            ArrayList<String> arrayList = new ArrayList<>(this.activity.getAdapter().imagePaths);
            // Removal happens on the copy, so the old adapter's list is unchanged until the new
            // adapter replaces it.
            arrayList.remove(currentItem);
            // removing the last page moves the selection one page back
            if (this.activity.getAdapter().imagePaths.size() == currentItem + 1) {
                // Example: with 3 images on page 2, index 2 is removed, 3 equals 2 + 1, and the
                // selection moves to page 1.
                currentItem--;
            }
            GalleryActivity galleryActivity = this.activity;
            // The new adapter wraps the shortened list and reuses the activity's close listener.
            galleryActivity.adapter = new GalleryPagerAdapter(galleryActivity, arrayList, galleryActivity.closeClickListener);
            // The binding is updated and its pending changes are applied now, so the update
            // happens before the pager's position is set.
            this.activity.getBinding().setViewModel(this.activity.getAdapter());
            this.activity.getBinding().executePendingBindings();
            ((ViewPager) this.activity.getCachedView(R.id.pager_gallery)).setCurrentItem(currentItem, false);
            // Deleting the only image leaves the list empty, so the activity is closed through
            // onBackPressed.
            if (arrayList.isEmpty()) {
                this.activity.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}
