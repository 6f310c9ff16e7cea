/*
 * Runs a Retrofit call whose body is ignored, refreshing the access token through
 * RefreshTokenHelper before or after the call when needed and then retrying. run checks
 * connectivity, then runs runRequest on the io scheduler and delivers a placeholder object or an
 * ApiException on the main thread.
 */
package de.brivoza.app.api

import android.util.Log
import de.brivoza.app.util.isOnline
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call

open class EmptyRequest(val call: (api: ApiService) -> Call<Void>) {
    open fun run(onStart: () -> Unit,
                 onSuccess: (Any) -> Unit,
                 onError: (ApiException) -> Unit) {
        if (!isOnline()) {
            return onError(ApiException(0, "No internet connection available"))
        }
        onStart()
        Observable.create<Any> { e ->
            try {
                runRequest(e)
            } catch (t: Throwable) {
                t.printStackTrace()
                e.onError(ApiException.parse(null))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess(it)
            }, {
                onError(it as ApiException)
            })
    }

    /**
     * tokenInvalidErrorCount limits the invalid-token retry to one: a first isTokenInvalid failure
     * (count 0) triggers a refresh and a retry with count 1; if that retry fails the same way,
     * handleTokenInvalid is false and the error is passed on unless shouldRefreshToken also holds.
     */
    private fun runRequest(e: ObservableEmitter<Any>, tokenInvalidErrorCount: Int = 0) {
        if (RefreshTokenHelper.isRefreshNeeded()) {
            Log.d("__REFRESH", "isRefreshNeeded")

            RefreshTokenHelper.requestTokenRefresh({
                Log.d("__REFRESH", "isRefreshNeeded success")

                // The retry after a pre-emptive refresh starts again with the counter at 0.
                runRequest(e)
            }, { exception ->
                Log.d("__REFRESH", "isRefreshNeeded error: $exception")
                e.onError(exception)
            })
        } else {
            val response = call(Api.service).execute()
            when {
                response?.isSuccessful == true -> {
                    // Call<Void> has no body, so a fresh Any is emitted just to signal success.
                    e.onNext(Any())
                }
                else -> {
                    val exception = ApiException.parse(response)
                    val handleTokenInvalid = (tokenInvalidErrorCount == 0 && exception.isTokenInvalid())
                    if (exception.shouldRefreshToken() || handleTokenInvalid) {
                        Log.d("__REFRESH", "exception.shouldRefreshToken after error")

                        RefreshTokenHelper.requestTokenRefresh({
                            Log.d("__REFRESH", "exception.shouldRefreshToken success")
                            runRequest(e, tokenInvalidErrorCount + if (handleTokenInvalid) 1 else 0)
                        }, { exception ->
                            Log.d("__REFRESH", "exception.shouldRefreshToken error: $exception")
                            e.onError(exception)
                        })
                    } else {
                        // Failures that need no refresh go through resolveFatalErrors before
                        // reaching onError.
                        exception.resolveFatalErrors()
                        e.onError(exception)
                    }
                }
            }
        }
    }
}
