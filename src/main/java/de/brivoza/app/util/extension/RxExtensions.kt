/*
 * Adds a Disposable to a CompositeDisposable and returns it, so infix calls can be chained.
 */
package de.brivoza.app.util.extension

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

infix fun Disposable.disposeIn(disposable: CompositeDisposable): Disposable {
	disposable.add(this)
	return this
}
