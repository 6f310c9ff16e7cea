/*
 * Observable base model for a custom view held weakly, where call runs its block only while that
 * view is still reachable.
 */
package de.brivoza.app.mvvm

import androidx.databinding.BaseObservable
import android.view.View

import java.lang.ref.WeakReference

open class BaseCustomViewModel<T : View>(view: T) : BaseObservable() {

    var contextRef: WeakReference<T> = WeakReference(view)

    open fun bind(context: T) {
        contextRef = WeakReference(context)
    }

    open fun unbind() {
        contextRef.clear()
    }

    fun call(cb: T.() -> Unit) {
        contextRef.get()?.cb()
    }
}
