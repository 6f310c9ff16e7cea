/*
 * Base for reactive requests: subclasses build the stream in request() and expose it via
 * observe(); run() subscribes to it with callbacks. checkOnline() fails the stream when offline.
 */
package de.brivoza.app.firebase

import android.util.Log
import de.brivoza.app.api.ApiException
import app.util.ResourceUtils.isInternetAvailable as isOnline
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

abstract class RxBaseRequest<T> {

    abstract fun observe(onStart: () -> Unit = {}): Observable<T>

    /**
     * Actual logic implementing the request.
     */
    protected abstract fun request(): Observable<T>

    open fun run(
        onStart: () -> Unit,
        onSuccess: (T) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: () -> Unit = {}
    ): Disposable {
       // Resolves to the Observable.run extension, which wraps any non-ApiException error before
       // calling onError.
       return observe(onStart).run(onSuccess, onError, onComplete)
    }

    /**
     * Emits true if app is online.
     * Otherwise emits an ApiException
     */
    @Suppress("PLUGIN_WARNING")
    protected open fun checkOnline(): Observable<Boolean> =
            Observable.just(isOnline())
                .flatMap {
                    // isOnline() was already read when checkOnline() was called, since just()
                    // takes a computed value; only this step runs on the main thread.
                    Log.d("__REQUEST", "online snapshot tid: ${Thread.currentThread().id}")
                    if (!it) {
                        Observable.error<Boolean>(ApiException(0L))
                    } else {
                        Observable.just(true)
                    }
                }.subscribeOn(AndroidSchedulers.mainThread())
}
