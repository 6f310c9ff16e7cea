/*
 * Adds a page listener to RecyclerView that is held only through a WeakReference, so the view
 * never keeps the listener alive.
 */
package de.brivoza.app.util.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import java.lang.ref.WeakReference

/**
 * A recycler view that holds a weakly referenced listener for paging
 */
open class PaginatedRecycler @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    interface OnPageListener {
        fun onPage()
    }

    var listenerRef: WeakReference<OnPageListener?> = WeakReference(null)

    /**
     * Passing null clears the listener; callers must keep their own reference, or it may be
     * collected.
     */
    fun setOnPageListener(listener: OnPageListener?) {
        listenerRef = WeakReference(listener)
    }
}
