/*
 * RxJava error consumer whose behaviour is fixed by kind. Kind 1 (RETHROW) hands errors to the
 * current thread's uncaught-exception handler. Every other kind, IGNORE and NOOP included,
 * swallows them.
 */
package video.upload;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer IGNORE = new ErrorConsumer(0);
    public static final ErrorConsumer RETHROW = new ErrorConsumer(1);
    public static final ErrorConsumer NOOP = new ErrorConsumer(2);
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object t) {
        switch (this.kind) {
            case 1:
                {
                    // Errors that are not RxJava delivery failures go to the thread's handler
                    Throwable it = (Throwable) t;
                    // Even RETHROW drops these two, so for example an UndeliverableException never
                    // reaches the thread's handler.
                    if (!(it instanceof UndeliverableException) && !(it instanceof OnErrorNotImplementedException)) {
                        Thread.currentThread().getUncaughtExceptionHandler()
                                .uncaughtException(Thread.currentThread(), it);
                    }
                    return;
                }
            default:
                {
                    // The cast still throws ClassCastException if a non-Throwable is passed.
                    Throwable it = (Throwable) t;
                    return;
                }
        }
    }
}
