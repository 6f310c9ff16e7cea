/*
 * Base for API requests: holds a function that builds a Retrofit Call from an ApiService, leaves
 * run to subclasses, and offers sync as a no-op hook for response bodies.
 */
package app.api

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Call

abstract class BaseApiRequest<RESPONSE>(val call: (ApiService) -> Call<RESPONSE>) {

    open fun sync(data: RESPONSE) {
    }

    abstract fun run(
        onStart: () -> Unit = {},
        onSuccess: (RESPONSE) -> Unit,
        onError: (ApiException) -> Unit,
        resultScheduler: Scheduler = AndroidSchedulers.mainThread()
    )

}
