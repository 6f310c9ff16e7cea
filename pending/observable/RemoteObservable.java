package observable;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

/**
 * Base class whose subclasses must implement subscribe for an io.reactivex.functions.Consumer over io.reactivex.disposables.Disposable.
 */
public abstract class RemoteObservable<T> extends Observable<T> {
    public abstract void subscribe(io.reactivex.functions.Consumer<? super Disposable> subscriber);
}
