/*
 * Subscribes an Observable with success, error and completion callbacks, turning every error into
 * an ApiException.
 */
@file:JvmName("RxBaseRequestKt")

package de.brivoza.app.firebase

import de.brivoza.app.api.ApiException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Runs the RxRequest.
 */
fun <T> Observable<T>.run(
    onSuccess: (T) -> Unit,
    onError: (ApiException) -> Unit,
    onComplete: () -> Unit = {}
): Disposable {

    return this
        .subscribe({
            onSuccess(it)
        }
        , {
            it.printStackTrace()
            // Errors other than ApiException are printed, then wrapped with a fixed fallback code.
            onError(it as? ApiException ?: ApiException(-9223372036854775807L))
        }
        , {
            onComplete()
        }
    )
}
