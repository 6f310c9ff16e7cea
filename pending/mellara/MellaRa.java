/*
 * Routes RxJava errors process-wide through a volatile handler field, plus helpers that pass an
 * Observable through unchanged and obtain a Scheduler from a Callable. An error goes to the
 * handler when one is set. Otherwise, or if the handler itself throws, the error is printed and
 * given to the current thread's uncaught-exception handler.
 */
package mellara;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

public final class MellaRa {
    
    /**
     * Null means onError skips straight to the uncaught-exception handler; volatile so a handler
     * set on one thread is seen by others.
     */
    public static volatile Consumer<? super Throwable> errorHandler;
    
    public static <T> io.reactivex.Observable<T> onAssembly(io.reactivex.Observable<T> source) {
        return source;
    }
    
    public static Scheduler callScheduler(Callable<Scheduler> scheduler) {
        try {
            Scheduler v = scheduler.call();
            Objects.requireNonNull(v, "Scheduler Callable result can't be null");
            return v;
        } catch (Throwable ex) {
            // Any throwable, including the null check's NullPointerException, goes to wg.c_2.a,
            // and its return value is thrown.
            throw wg.c_2.a(ex);
        }
    }
    
    public static void onError(Throwable error) {
        // Copied once, so a concurrent reassignment can't swap handlers between the null check and
        // the call.
        Consumer<? super Throwable> f = errorHandler;
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if ((!(error instanceof OnErrorNotImplementedException) && !(error instanceof MissingBackpressureException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException) ? 0 : 1) == 0) {
            // Errors outside the listed types are wrapped as undeliverable
            error = new UndeliverableException(error);
        }
        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
            }
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }
}
