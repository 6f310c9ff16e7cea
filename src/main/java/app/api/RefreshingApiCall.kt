/*
 * Executes a Retrofit call whose body is ignored, renewing the access token through TokenStore
 * before or after the call when needed and then retrying. Both execute variants check
 * connectivity, call onStart eagerly and run deliverWithRefresh on an io thread. One variant
 * pushes the result to callbacks on the main thread; the other returns an Observable for the
 * caller to subscribe to. Success emits a single placeholder object and never completes.
 */
package app.api

import android.annotation.SuppressLint
import android.util.Log

import app.util.ResourceUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Call

open class RefreshingApiCall
    constructor(call: ApiService.() -> Call<Void>) {

    private val refreshCall = call

    @SuppressLint("CheckResult")
    open fun execute(
            onStart: () -> Unit,
            onSuccess: (Any?) -> Unit,
            onError: (e: ApiException) -> Unit) {
        if (!ResourceUtils.isInternetAvailable()) {
            onError(
                ApiException(
                    0,
                    "No internet connection available"))
            return
        }
        onStart.invoke()
        Observable.create<Any> {
            deliverWithRefresh(it)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe(
                { result -> onSuccess(result) },
                { error -> onError(error as? ApiException ?: ApiException(0, error.message ?: error.toString())) }
            )
    }

    @JvmOverloads fun execute(
        onStart: () -> Unit = {},
        resultScheduler: Scheduler = AndroidSchedulers.mainThread()): Observable<Any> {
        // Without a connection, the returned Observable errors with code 0 and onStart is not
        // called. Otherwise onStart runs now, when execute is called, not at subscription.
        return if (!ResourceUtils.isInternetAvailable()) {
            Observable.error(
                ApiException(
                    0,
                    "No internet connection available"))
        } else {
            onStart.invoke()
            Observable.create<Any> {
                deliverWithRefresh(it)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
                .onTerminateDetach()
        }
    }

    fun deliverWithRefresh(emitter: ObservableEmitter<Any>,
                           retry: Int = 0) {
        // A token near expiry is renewed first. After a successful refresh the call restarts with
        // retry back at 0, and a failed refresh ends the stream with that refresh error.
        if (TokenStore.isRefreshNeeded()) {
            Log.d("__REFRESH", "isRefreshNeeded")
            TokenStore.refreshToken({
                Log.d("__REFRESH", "isRefreshNeeded success")
                deliverWithRefresh(emitter = emitter)
            }, { tokenException ->
                Log.d("__REFRESH", "isRefreshNeeded error: $tokenException")
                emitter.onError(tokenException)
            })
        } else {
            val response = refreshCall.invoke(ApiProvider.api).execute()
            if (response != null
                    && response.isSuccessful()) {
                emitter.onNext(Any())
            } else {
                val exception = ApiException.parseError(response)
                // a 2002 error triggers one refresh and retry only on the first attempt
                val shouldRefreshToken =
                    retry == 0
                        && exception.code == 2002
                // Code 1012 refreshes and retries on any attempt and leaves retry unchanged. Code
                // 2002 raises retry to 1, so a second 2002 falls through to the session-error
                // branch.
                if (exception.code == 1012
                        || shouldRefreshToken) {
                    Log.d("__REFRESH", "exception.shouldRefreshToken after error")
                    TokenStore.refreshToken({
                        Log.d("__REFRESH", "exception.shouldRefreshToken success")
                        deliverWithRefresh(
                            emitter = emitter,
                            retry = if (shouldRefreshToken) retry + 1 else retry)
                    }, { tokenException ->
                        Log.d("__REFRESH", "exception.shouldRefreshToken error: $tokenException")
                        emitter.onError(tokenException)
                    })
                } else {
                    // Any other failure, or a repeated 2002, gets session handling before it is
                    // emitted as the error.
                    exception.handleSessionError()
                    emitter.onError(exception)
                }
            }

        }
    }
}
