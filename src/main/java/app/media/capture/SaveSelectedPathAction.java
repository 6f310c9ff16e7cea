/*
 * String callback that puts the received path into selectedPath, so bindings on that field see the
 * new value.
 */
package app.media.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveSelectedPathAction extends Lambda<Unit> implements Function1<String, Unit> {

    public final MediaOfferViewModel viewModel;

    public SaveSelectedPathAction(MediaOfferViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(String p) {
        // No check is made, so an empty or null path replaces the previous one.
        viewModel.selectedPath.set(p);
        return Unit.INSTANCE;
    }

}
