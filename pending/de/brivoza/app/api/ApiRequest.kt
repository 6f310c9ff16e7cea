/*
 * Runs a Retrofit call, built from an ApiService lambda, on the IO scheduler and delivers its
 * outcome on the scheduler the caller passes in. runRequest refreshes the token through
 * RefreshTokenHelper before the call when a refresh is pending, and again after certain error
 * codes, then re-invokes itself from the refresh success callback. Non-null bodies go through sync
 * before they are emitted. Failed responses become an ApiException via ApiException.parse; errors
 * that don't lead to a refresh first pass through resolveFatalErrors.
 */
package de.brivoza.app.api

import android.util.Log

import de.brivoza.app.util.isOnline

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import retrofit2.Call

open class ApiRequest<RESPONSE>(call: ApiService.() -> Call<RESPONSE>) : BaseRequest<RESPONSE>(call) {

    override fun run(onStart: () -> Unit,
                     onSuccess: (RESPONSE) -> Unit,
                     onError: (ApiException) -> Unit,
                     resultScheduler: Scheduler) {
        // When offline, onStart is never called and onError gets code 0, which
        // ApiException.stringRes maps to the no-internet message.
        if (isOnline) {
            onStart()
            // Because of subscribeOn, this block runs on an IO thread, so the blocking execute()
            // inside runRequest stays off the result scheduler.
            Observable.create(
                    { emitter: ObservableEmitter<RESPONSE> ->
                        try {
                            runRequest(emitter)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            // Any throwable, such as a network exception from execute(), is
                            // replaced by parse(null): errorCode Long.MIN_VALUE, no message and no
                            // data.
                            emitter.onError(ApiException.parse(null))
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(resultScheduler)
                    .subscribe(
                            { response ->
                                onSuccess(response)
                            },
                            { e ->
                                onError(e as ApiException)
                            }
                    )
        } else {
            onError(ApiException(0, "No internet connection available"))
        }
    }

    /**
     * tokenInvalidErrorCount counts only the retries caused by isTokenInvalid; it is passed along
     * each time the method re-enters through a refresh callback.
     */
    private fun runRequest(e: ObservableEmitter<RESPONSE>, tokenInvalidErrorCount: Int = 0) {
        if (RefreshTokenHelper.isRefreshNeeded) {
            Log.d("__REFRESH", "isRefreshNeeded")
            RefreshTokenHelper.requestTokenRefresh(
                    { data ->
                        Log.d("__REFRESH", "isRefreshNeeded success")
                        // Re-enters with the same count after the pre-call refresh, so that
                        // refresh does not use up the token-invalid retry.
                        runRequest(e, tokenInvalidErrorCount)
                    },
                    { error ->
                        Log.d("__REFRESH", "isRefreshNeeded error: $error")
                        e.onError(error)
                    })
        } else {
            val response = call.invoke(Api.service).execute()

            if (response != null && response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    // sync runs before onNext, so the data is synced before the subscriber sees
                    // it.
                    sync(data)
                    e.onNext(data)
                } else {
                    e.onNext(Any() as RESPONSE)
                }
            } else {
                val error = ApiException.parse(response)
                // an invalid token triggers a refresh and retry only once
                val handleTokenInvalid = tokenInvalidErrorCount == 0 && error.isTokenInvalid
                // Example: a first 2002 response gives handleTokenInvalid true and the retry runs
                // with count 1; a second 2002 then goes to the else branch, where
                // resolveFatalErrors redirects to login. Code 1012 refreshes whatever the count is
                // and leaves it unchanged.
                if (error.shouldRefreshToken() || handleTokenInvalid) {
                    Log.d("__REFRESH", "exception.shouldRefreshToken after error")
                    RefreshTokenHelper.requestTokenRefresh(
                            { data ->
                                Log.d("__REFRESH", "exception.shouldRefreshToken success")
                                runRequest(e, if (handleTokenInvalid) tokenInvalidErrorCount + 1 else tokenInvalidErrorCount)
                            },
                            { error ->
                                Log.d("__REFRESH", "exception.shouldRefreshToken error: $error")
                                e.onError(error)
                            }
                    )
                } else {
                    // Side effects such as logout run before the subscriber receives the error.
                    error.resolveFatalErrors()
                    e.onError(error)
                }
            }

        }
    }
}
