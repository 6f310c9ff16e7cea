/*
 * Function run against a PhotoSelectionFragment that opens the camera of its hosting
 * MediaSelectionActivity. It passes the owning view model's isFront and isFlashOn flags as the
 * photo and video permissions, with 0 as the first argument.
 */
package gallery.selection;

import androidx.fragment.app.Fragment;

import de.brivoza.app.ui.media_selection.MediaSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import photoselection.PhotoSelectionFragment;

public final class OpenSelectionAction extends Lambda implements Function1 {
    public final MediaPriceViewModel owner;

    public OpenSelectionAction(MediaPriceViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException for anything but a PhotoSelectionFragment, and the
        // activity cast below likewise assumes a MediaSelectionActivity host.
        Fragment fragment = (PhotoSelectionFragment) value;
        Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
        MediaPriceViewModel owner = this.owner;
        boolean allowPhoto = owner.isFront;
        boolean allowVideo = owner.isFlashOn;
        MediaSelectionActivity activity = (MediaSelectionActivity) fragment.getActivity();
        // A fragment with no activity opens nothing, and the call still returns Unit.
        if (activity != null) {
            activity.openCamera(0, allowPhoto, allowVideo);
        }

        return Unit.INSTANCE;
    }
}
