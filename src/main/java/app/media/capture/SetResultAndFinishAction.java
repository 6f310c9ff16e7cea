/*
 * Fragment callback that hands the chosen media back to the caller of the hosting activity and
 * closes it: file path, thumbnail path and price go into the result intent.
 */
package app.media.capture;

import android.app.Activity;
import android.content.Intent;

import app.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetResultAndFinishAction extends Lambda<Unit> implements Function1<SettingsFragment, Unit> {

    public final MediaOfferViewModel viewModel;
    public final String thumbnailPath;

    public SetResultAndFinishAction(MediaOfferViewModel viewModel, String thumbnailPath) {
        super(1);
        this.viewModel = viewModel;
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public Unit invoke(SettingsFragment fragment) {
        String path = viewModel.filePath;
        // The slider's int is widened to a double, so the price extra must be read as a double,
        // e.g. 15 arrives as 15.0.
        double coinValue = viewModel.coinSlider.get();
        Activity activity = fragment.getActivity();
        // A detached fragment sets no result and finishes nothing.
        if (activity != null) {
            activity.setResult(
                    Activity.RESULT_OK,
                    new Intent()
                            .putExtra("EXTRA_PATH", path)
                            .putExtra("THUMBNAIL_PATH", thumbnailPath)
                            .putExtra("EXTRA_PRICE", coinValue)
            );
            activity.finish();
        }
        return Unit.INSTANCE;
    }

}
