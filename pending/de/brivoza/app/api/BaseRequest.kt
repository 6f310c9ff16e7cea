/*
 * Base for requests built from a function that makes a Retrofit Call from ApiService; subclasses
 * implement run, and sync does nothing by default.
 */
package de.brivoza.app.api

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Call

abstract class BaseRequest<RESPONSE>(val call: (api: ApiService) -> Call<RESPONSE>) {
    open fun sync(response: RESPONSE) = Unit
    abstract fun run(
        onStart: () -> Unit = { },
        onSuccess: (response: RESPONSE) -> Unit,
        onError: (error: ApiException) -> Unit,
        resultScheduler: Scheduler = AndroidSchedulers.mainThread())
}
