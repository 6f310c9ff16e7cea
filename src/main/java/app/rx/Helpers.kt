package app.rx

import de.brivoza.app.util.extension.disposeIn

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object Helpers {

    /**
     * Each item goes to onNext; an error has no handler here and reaches RxJava's error hook.
     */
    @JvmStatic
    fun <T : Any> subscribeBy(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
        observable.subscribe { onNext.invoke(it) }

    /**
     * The subscription is disposed with the composite; it is returned for chaining.
     */
    @JvmStatic
    fun addTo(disposable: Disposable, composite: CompositeDisposable): Disposable =
        disposable.disposeIn(composite)
}
