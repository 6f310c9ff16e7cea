/*
 * Runs one Retrofit call built against ApiProvider.api on an io thread and reports the outcome
 * through callbacks on a scheduler the caller chooses. run checks connectivity, calls onStart,
 * then wraps executeCall in an Observable. executeCall emits the body after passing it to sync,
 * completes on an empty body, or fails with a parsed ApiException.
 */
package app.api

import android.annotation.SuppressLint

import app.util.ResourceUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import retrofit2.Call

open class ApiRequest<RESPONSE>
    constructor(
        call: ApiService.() -> Call<RESPONSE>) : BaseApiRequest<RESPONSE>(call) {

    @SuppressLint("CheckResult")
    override fun run(
            onStart: () -> Unit,
            onSuccess: (result: RESPONSE) -> Unit,
            onError: (e: ApiException) -> Unit,
            resultScheduler: Scheduler) {
        // With no connection, onError fires synchronously with code 0 and onStart is never called.
        if (!ResourceUtils.isInternetAvailable()) {
            onError(
                ApiException(
                    0,
                    "No internet connection available"))
            return
        }
        onStart.invoke()
        // Errors that are not already an ApiException are wrapped with code 0. Completion without
        // an item, which comes from an empty body, reaches onSuccess as null.
        Observable.create<RESPONSE> { executeCall(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
            .onTerminateDetach()
            .subscribe(
                { result -> onSuccess(result) },
                { error -> onError(
                    error as? ApiException
                        ?: ApiException(0, error.message ?: error.toString())) },
                { onSuccess(null as RESPONSE) }
            )
    }

    fun executeCall(emitter: ObservableEmitter<RESPONSE>) {
        val response = call.invoke(ApiProvider.api).execute()
        if (response != null
                && response.isSuccessful()) {
            val responseBody = response.body()
            if (responseBody != null) {
                // sync receives the body on the io thread before it is emitted.
                this.sync(responseBody)
                emitter.onNext(responseBody)
            } else {
                emitter.onComplete()
            }
        } else {
            val apiException = ApiException.parseError(response)
            emitter.onError(apiException)
        }
    }

}
