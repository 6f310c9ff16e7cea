/*
 * Fragment callback that asks the hosting media selection activity to open its camera, passing the
 * view model's current auto-play flag.
 */
package app.media.capture;

import app.settings.SettingsFragment;

import de.brivoza.app.ui.media_selection.MediaSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenMediaSelectionAction extends Lambda<Unit> implements Function1<SettingsFragment, Unit> {

    public final MediaOfferViewModel viewModel;

    public OpenMediaSelectionAction(MediaOfferViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(SettingsFragment fragment) {
        boolean isAutoPlay = viewModel.isAutoPlay;
        // The cast succeeds only when the host is a MediaSelectionActivity; a detached fragment
        // yields null, and the call is skipped.
        MediaSelectionActivity activity = (MediaSelectionActivity) fragment.getActivity();
        if (activity != null) {
            activity.openCamera(1, isAutoPlay, false);
        }
        return Unit.INSTANCE;
    }

}
