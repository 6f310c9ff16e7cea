/*
 * Observable base model that reaches a view holder only through a private weak reference, which
 * bind replaces and unbind clears.
 */
package de.brivoza.app.mvvm

import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

open class HolderViewModel<T : RecyclerView.ViewHolder>(holder: T?) : BaseObservable() {

    /**
     * Nullable, so the model can be created or bound without a holder, and call then does nothing.
     */
    private var holderRef: WeakReference<T?> = WeakReference(holder)

    open fun bind(context: T?) {
        holderRef = WeakReference(context)
    }

    open fun unbind() {
        holderRef.clear()
    }

    fun call(cb: T.() -> Unit) {
        holderRef.get()?.cb()
    }
}
