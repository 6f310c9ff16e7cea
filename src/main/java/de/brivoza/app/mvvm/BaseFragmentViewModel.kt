/*
 * Observable base model holding a fragment weakly, where bind replaces the fragment and unbind
 * clears it.
 */
package de.brivoza.app.mvvm

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

open class BaseFragmentViewModel<T : Fragment>(fragment: T) : BaseObservable() {

    var fragmentRef: WeakReference<T> = WeakReference(fragment)

    open fun bind(context: T) {
        fragmentRef = WeakReference(context)
    }

    open fun unbind() {
        fragmentRef.clear()
    }

    fun onUI(block: (T, Context) -> Unit) {
        val fragment = fragmentRef.get()
        val context = fragment?.context
        // Runs the block only while the fragment is referenced, has a created view and is attached
        // to a context. Otherwise the block is skipped.
        if (fragment?.view != null && context != null) {
            block(fragment, context)
        }
    }

    /**
     * Uses the same guard as the two-argument form, with the fragment as receiver.
     */
    fun onUI(block: T.() -> Unit) {
        val fragment = fragmentRef.get()
        if (fragment?.view != null && fragment.context != null) {
            fragment.block()
        }
    }
}
