/*
 * Provides the Rx form of a single Firebase read. request turns the reference into a one-event
 * observable, builds the model on an IO thread and passes it to sync. observe wraps that with the
 * online check, the onStart call, a timeout and error mapping, so subscribers only ever receive
 * ApiException errors.
 */
package de.brivoza.app.firebase

import android.util.Log
import de.brivoza.app.api.ApiException
import app.support.AppUtils.Companion.currentThreadId as getCurrentThreadId
import de.brivoza.app.util.extension.toSingleEventObservable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class FirebaseSingleRequest<T> : RxBaseRequest<T>(), FirebaseBaseRequest<T> {
    companion object {
        const val REQUEST_TIMEOUT: Long = 30_000
    }

    open fun sync(model: T) {}

    /**
     * Because observeOn comes first, both getModel and sync run on an IO thread, and sync runs
     * before any subscriber sees the model.
     */
    override fun request(): Observable<T> {
        return getReference()
                .toSingleEventObservable()
                .observeOn(Schedulers.io())
                .map { snapshot ->
                    Log.d("__REQUEST", "snapshot tid: ${getCurrentThreadId()}")
                    getModel(snapshot)
                }
                .doOnNext {
                    Log.d("__REQUEST", "model: ${getCurrentThreadId()}")
                    sync(it)
                }
    }

    /**
     * onStart runs in doOnNext, once for each value checkOnline emits, just before the request is
     * subscribed.
     */
    override fun observe(onStart: () -> Unit): Observable<T> {
        return checkOnline()
                .doOnNext {
                    Log.d("__REQUEST", "start tid: ${getCurrentThreadId()}")
                    onStart.invoke()
                }
                .flatMap { request() }
                .timeout(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .onErrorResumeNext(Function { throwable ->
                    throwable.printStackTrace()
                    Log.d("__REQUEST", "on error: ${getCurrentThreadId()}")
                    // An ApiException passes through unchanged. A timeout becomes an ApiException
                    // with one fixed code, and every other error gets a second fixed code.
                    Observable.error(when (throwable) {
                        is ApiException -> throwable
                        is TimeoutException -> ApiException(-9223372036854775806L)
                        else -> ApiException(-9223372036854775807L)
                    })
                })
    }
}
