package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Start of a transactions request: a first load of an empty list shows full-screen progress, a
 * later page a progress row at the end of the list.
 */
public final class TransactionPageHandler implements Function0<Unit> {
    public final TransactionController controller;
    public final boolean reload;

    public TransactionPageHandler(TransactionController controller, boolean reload) {
        this.controller = controller;
        this.reload = reload;
    }

    @Override
    public Unit invoke() {
        if (controller.transactions.isEmpty() && reload) {
            controller.contact.progress();
        }
        if (!reload) {
            controller.addProgressToList();
        }
        return Unit.INSTANCE;
    }
}
