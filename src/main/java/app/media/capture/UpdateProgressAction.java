/*
 * Integer callback that stores a progress value in the view model and then tells its bindings that
 * everything changed.
 */
package app.media.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateProgressAction extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final MediaOfferViewModel viewModel;

    public UpdateProgressAction(MediaOfferViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Integer value) {
        // Unboxed here, so a null value throws NullPointerException.
        viewModel.progress = value;
        viewModel.notifyChange();
        return Unit.INSTANCE;
    }

}
