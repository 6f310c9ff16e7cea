/*
 * A Disposable that always reports itself disposed and ignores dispose calls.
 */
package de.brivoza.app.firebase

import io.reactivex.disposables.Disposable

class DisposedDisposable : Disposable {
    override fun isDisposed() = true
    override fun dispose() = Unit
}
