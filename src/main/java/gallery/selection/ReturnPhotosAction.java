/*
 * Ends the selection flow. It reads the owner's price and selectedMedia, sets them as the activity
 * result under EXTRA_ITEMS and EXTRA_PRICE with code -1 (RESULT_OK), and finishes the hosting
 * activity.
 */
package gallery.selection;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import photoselection.PhotoSelectionFragment;

import session.BrowsingSession;

public final class ReturnPhotosAction extends Lambda implements Function1 {
    public final MediaPriceViewModel owner;

    public ReturnPhotosAction(MediaPriceViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        Fragment fragment = (PhotoSelectionFragment) value;
        Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
        MediaPriceViewModel owner = this.owner;
        double price = owner.price.get();
        BrowsingSession<String> photos = owner.selectedMedia;
        Intrinsics.checkNotNullParameter(photos, "photos");
        Activity activity = fragment.getActivity();
        // With no attached activity, nothing is returned and the screen stays open.
        if (activity != null) {
            // putStringArrayListExtra takes an ArrayList<String>, so this only compiles because
            // BrowsingSession<String> is one.
            activity.setResult(-1, new Intent().putStringArrayListExtra("EXTRA_ITEMS", photos).putExtra("EXTRA_PRICE", price));
            activity.finish();
        }

        return Unit.INSTANCE;
    }
}
