/*
 * Runs one Retrofit call against Api.service on the io scheduler and delivers the body, or an
 * ApiException, on the caller's scheduler. run checks connectivity first, then wraps runRequest in
 * an Observable. runRequest executes the call synchronously, passes a non-null body through sync
 * before emitting it, and turns any failure into ApiException.parse.
 */
package de.brivoza.app.api

import de.brivoza.app.util.isOnline
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import retrofit2.Call

open class ApiTokenRequest<RESPONSE>(call: (api: ApiService) -> Call<RESPONSE>) : BaseRequest<RESPONSE>(call) {

    override fun run(onStart: () -> Unit,
                     onSuccess: (response: RESPONSE) -> Unit,
                     onError: (error: ApiException) -> Unit,
                     resultScheduler: Scheduler) {
        // When offline, run returns before onStart, so callers get onError without a matching
        // onStart; code 0 equals ERR_NO_INTERNET_CONNECTION.
        if (!isOnline()) {
            onError(ApiException(0, "No internet connection available"))
            return
        }
        onStart()
        Observable.create<RESPONSE> { e ->
                    try {
                        runRequest(e)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        e.onError(ApiException.parse(null))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
                .subscribe({
                    onSuccess(it)
                }, {
                    onError(it as ApiException)
                })
    }

    private fun runRequest(e: ObservableEmitter<RESPONSE>) {
        val response = call(Api.service).execute()
        when {
            response?.isSuccessful == true -> {
                val body = response.body()
                if (null != body) {
                    // sync runs on the io thread before onSuccess is delivered, so overrides must
                    // not touch the UI.
                    sync(body)
                    e.onNext(body)
                } else e.onError(ApiException.parse(null))
            }
            else -> {
                e.onError(ApiException.parse(response))
            }
        }
    }
}
