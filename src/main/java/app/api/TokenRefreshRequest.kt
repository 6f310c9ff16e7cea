/*
 * Runs one API call on an io thread inside an Observable, refreshing the auth token through
 * TokenStore when needed and delivering the result on the chosen scheduler. runOnSubscribe wraps
 * runRequest. runRequest refreshes first if required, executes the Call synchronously, and on an
 * error may refresh and re-enter itself. run passes the outcome to callbacks, while
 * runAsObservable hands the stream to the caller.
 */
package app.api

import android.annotation.SuppressLint
import android.util.Log
import app.util.ResourceUtils.isInternetAvailable as isConnected
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import retrofit2.Call

open class TokenRefreshRequest<RESPONSE>(
    call: (ApiService) -> Call<RESPONSE>
) : BaseApiRequest<RESPONSE>(call) {

    /**
     * retryCount only grows on shouldRetryRequest retries, so that path retries once; retries
     * caused only by shouldRefreshToken keep the same count.
     */
    private fun runRequest(emitter: ObservableEmitter<RESPONSE>, retryCount: Int = 0) {
        if (TokenStore.isRefreshNeeded()) {
            Log.d("__REFRESH", "isRefreshNeeded")
            TokenStore.refreshToken(
                {
                    Log.d("__REFRESH", "isRefreshNeeded success")
                    runRequest(emitter, retryCount)
                },
                {
                    Log.d("__REFRESH", "isRefreshNeeded error: $it")
                    emitter.onError(it)
                }
            )
            // Returning here means the call runs only inside the refresh success callback.
            return
        }
        // execute blocks the current thread; subscribeOn(Schedulers.io()) keeps this off the
        // caller's thread.
        call(ApiProvider.api).execute().also { response ->
            if (response != null && response.isSuccessful()) {
                response.body()?.apply {
                    sync(this)
                    emitter.onNext(this)
                    return
                }
                // no body: emit a placeholder object instead
                @Suppress("UNCHECKED_CAST")
                emitter.onNext(Any() as (RESPONSE & Any))
                return
            }
            ApiException.parseError(response).also { ex ->
                val retry = retryCount == 0 && ex.shouldRetryRequest
                if (retry || ex.shouldRefreshToken) {
                    Log.d("__REFRESH", "exception.shouldRefreshToken after error")
                    TokenStore.refreshToken(
                        {
                            Log.d("__REFRESH", "exception.shouldRefreshToken success")
                            runRequest(emitter, retryCount + if (retry) 1 else 0)
                        },
                        {
                            Log.d("__REFRESH", "exception.shouldRefreshToken error: $it")
                            emitter.onError(it)
                        }
                    )
                    return
                }
                // handleSessionError runs before the error is emitted, still on the io thread.
                ex.handleSessionError()
                emitter.onError(ex)
            }
        }
    }

    private fun runOnSubscribe(emitter: ObservableEmitter<RESPONSE>) {
        try {
            runRequest(emitter)
        } catch (t: Throwable) {
            t.printStackTrace()
            ApiException.parseError(null).also(emitter::onError)
        }
    }

    @SuppressLint("CheckResult")
    override fun run(
        onStart: () -> Unit,
        onSuccess: (RESPONSE) -> Unit,
        onError: (ApiException) -> Unit,
        resultScheduler: Scheduler
    ) {
        // Offline requests fail at once on the caller's thread without calling onStart or touching
        // the network.
        if (!isConnected()) {
            onError(ApiException(0 /* No Internet connection */, "No internet connection available"))
            return
        }
        onStart()
        Observable.create(::runOnSubscribe).subscribeOn(Schedulers.io()).onTerminateDetach().observeOn(resultScheduler).subscribe(
            {
                onSuccess(it)
            },
            {
                // Errors other than ApiException reach onError as the code 0 no-connection
                // exception.
                onError(
                    if (it is ApiException) it
                    else ApiException(0 /* No Internet connection */, "No internet connection available")
                )
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
    }

    @SuppressLint("CheckResult")
    fun runAsObservable(
        onStart: () -> Unit = {},
        resultScheduler: Scheduler = AndroidSchedulers.mainThread()
    ): Observable<RESPONSE> {
        if (!isConnected()) {
            return Observable.error(ApiException(0 /* No Internet connection */, "No internet connection available"))
        }
        onStart()
        // The request starts only when the returned Observable is subscribed, although onStart has
        // already run here.
        return Observable.create(::runOnSubscribe)
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
            .onTerminateDetach()
    }

}
