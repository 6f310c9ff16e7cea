package app.sync;

import app.api.ApiException;

import de.brivoza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A failed transactions request ends the page; a failed first load of an empty list offers the
 * reloader and says why.
 */
public final class TransactionDoneHandler implements Function1<ApiException, Unit> {
    public final TransactionController controller;
    public final boolean reload;

    public TransactionDoneHandler(TransactionController controller, boolean reload) {
        this.controller = controller;
        this.reload = reload;
    }

    @Override
    public Unit invoke(ApiException error) {
        if (controller.transactions.isEmpty() && reload) {
            controller.charLimit.show(error.resolveMessage(R.string.statistics_reload));
            controller.contact.reloader();
        }
        controller.pagedRequestIsRunning.set(false);
        controller.removeProgressFromList();
        return Unit.INSTANCE;
    }
}
