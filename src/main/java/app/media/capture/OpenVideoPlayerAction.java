/*
 * Fragment callback that starts the video player on the view model's current file path and
 * auto-play flag.
 */
package app.media.capture;

import app.settings.SettingsFragment;

import de.brivoza.app.ui.video_player.VideoPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenVideoPlayerAction extends Lambda<Unit> implements Function1<SettingsFragment, Unit> {

    public final MediaOfferViewModel viewModel;

    public OpenVideoPlayerAction(MediaOfferViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(SettingsFragment fragment) {
        // Both values are read at invoke time, not at construction, so later changes to the view
        // model are picked up.
        String path = viewModel.filePath;
        boolean isAutoPlay = viewModel.isAutoPlay;
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        fragment.startActivity(
                VideoPlayerActivity.createIntent(
                        fragment.requireContext(),
                        path,
                        isAutoPlay
                )
        );
        return Unit.INSTANCE;
    }

}
