/*
 * Caches the first value a delegate provider returns and hands that same object to every later get
 * call. The UNINITIALIZED sentinel marks an empty cache, so a delegate that returns null still has
 * its result cached.
 */
package app.di;

public final class SingletonProvider<T> implements lh.a_2<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile lh.a_2<T> delegate;
    public volatile Object value;

    public SingletonProvider(lh.a_2<T> delegate) {
        this.value = UNINITIALIZED;
        this.delegate = delegate;
    }

    // Obtains the value once from the delegate, using double-checked locking.
    @Override
    public T get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    // The lock is reentrant, so a delegate that calls back into get on the same
                    // thread can fill value first; checkResult then throws unless both calls
                    // produced the same object.
                    T provided = this.delegate.get();
                    checkResult(this.value, provided);
                    this.value = provided;
                    result = provided;
                    // Dropping the delegate after the value is stored lets it be
                    // garbage-collected.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }

    public static Object checkResult(Object current, Object provided) {
        boolean initialized = current != UNINITIALIZED;
        if (initialized && current != provided) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + provided + ". This is likely due to a circular dependency.");
        } else {
            return provided;
        }
    }
}
