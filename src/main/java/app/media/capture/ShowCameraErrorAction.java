/*
 * Error callback for a failed camera operation: the throwable is ignored and the stepper shows the
 * video camera error text.
 */
package app.media.capture;

import de.brivoza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowCameraErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final MediaOfferViewModel viewModel;

    public ShowCameraErrorAction(MediaOfferViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable t) {
        // The same message is shown whatever the error.
        viewModel.coinStepper.showError(R.string.camera_error_video);
        return Unit.INSTANCE;
    }

}
