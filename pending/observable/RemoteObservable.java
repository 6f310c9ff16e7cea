package observable;

import ig.c_2;

import kg.b_2;

/**
 * Base class whose subclasses must implement subscribe for an lg.c_2 over kg.b_2.
 */
public abstract class RemoteObservable<T> extends c_2<T> {
    public abstract void subscribe(lg.c_2<? super b_2> subscriber);
}
