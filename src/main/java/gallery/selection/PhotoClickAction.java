/*
 * Handles a tap on one photo in the selection screen. In selecting mode it toggles the tapped URL
 * in the adapter's selectedUrls and sets the toolbar title to the pluralised selected count.
 * Otherwise it opens GalleryActivity on the owner's selectedMedia at the tapped position and
 * expects a result under request code 14.
 */
package gallery.selection;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import de.brivoza.app.R;
import de.brivoza.app.ui.gallery.GalleryActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import photoselection.PhotoSelectionFragment;

import session.BrowsingSession;

import app.util.ResourceUtils;

public final class PhotoClickAction extends Lambda implements Function1 {
    public final int position;
    public final MediaPriceViewModel owner;
    public final String url;

    public PhotoClickAction(int position, MediaPriceViewModel owner, String url) {
        super(1);
        this.position = position;
        this.owner = owner;
        this.url = url;
    }

    @Override
    public Object invoke(Object value) {
        PhotoSelectionFragment fragment = (PhotoSelectionFragment) value;
        Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
        int position = this.position;
        BrowsingSession<String> photos = this.owner.selectedMedia;
        String url = this.url;
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(url, "clickedPhoto");
        // The adapter is fetched from the fragment on each call, so the toggle always applies to
        // the adapter the fragment currently holds.
        if (fragment.getAdapter().selecting) {
            PhotoAdapter adapter = fragment.getAdapter();
            boolean contains = adapter.selectedUrls.contains(url);
            ArrayList<String> selectedUrls = adapter.selectedUrls;
            // For example, tapping A adds it and gives a count of 1, and tapping A again removes
            // it and gives a count of 0.
            if (contains) {
                selectedUrls.remove(url);
            } else {
                selectedUrls.add(url);
            }

            ((Toolbar) fragment.findCachedView(R.id.toolbar))
                    .setTitle(ResourceUtils.getQuantityString(R.plurals.media_selection_selected_photos, fragment.getAdapter().selectedCount()));
        } else {
            // Without a context the gallery does not open and the tap has no effect.
            Context context = fragment.getContext();
            if (context != null) {
                fragment.startActivityForResult(GalleryActivity.createIntent(context, photos, position, true), 14);
            }
        }

        return Unit.INSTANCE;
    }
}
