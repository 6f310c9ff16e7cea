/*
 * Progress callback: the new value is written to the view model before notifyChange, so bound
 * views read the updated number.
 */
package app.media.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateProgressHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final MediaOfferViewModel viewModel;

    public UpdateProgressHandler(MediaOfferViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Integer value) {
        // A null Integer fails on unboxing with NullPointerException.
        viewModel.progress = value;
        viewModel.notifyChange();
        return Unit.INSTANCE;
    }

}
