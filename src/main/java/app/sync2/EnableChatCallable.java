/*
 * Callable that sets MessageLoader's page-request flag to true when run and returns Unit, for
 * places that need a Callable result.
 */
package app.sync2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EnableChatCallable implements Callable {

    public static final EnableChatCallable instance = new EnableChatCallable();

    @Override
    public final Object call() {
        MessageLoader.instance.setPageRequestIsRunning(true);
        return Unit.INSTANCE;
    }

}
