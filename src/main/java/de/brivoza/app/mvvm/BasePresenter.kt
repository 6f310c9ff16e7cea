/*
 * Presenter base that reaches its view only through a weak reference, so view() and call yield
 * nothing after unbind.
 */
package de.brivoza.app.mvvm

import java.lang.ref.WeakReference

open class BasePresenter<T: BaseView>(view: T) {

    val viewRef = WeakReference(view)

    fun view(): T? = viewRef.get()

    fun unbind() {
        viewRef.clear()
    }

    fun call(cb: T.() -> Unit) {
        viewRef.get()?.cb()
    }
}
