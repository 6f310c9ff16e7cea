/*
 * Observable base model holding a context weakly, where onUI runs its block only while the context
 * is still referenced, so it is skipped after unbind or collection.
 */
package de.brivoza.app.mvvm

import android.content.Context
import androidx.databinding.BaseObservable

import java.lang.ref.WeakReference

open class BaseViewModel<T : Context>(context: T) : BaseObservable() {

    var contextRef: WeakReference<T> = WeakReference(context)

    open fun bind(context: T) {
        contextRef = WeakReference(context)
    }

    open fun unbind() {
        contextRef.clear()
    }

    fun onUI(block: T.() -> Unit) {
        contextRef.get()?.block()
    }
}
