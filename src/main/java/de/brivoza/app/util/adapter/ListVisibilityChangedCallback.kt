/*
 * Keeps an ObservableInt visibility in step with whether an ObservableList is empty. After full
 * changes, inserts and removals it becomes View.GONE for an empty list and View.VISIBLE otherwise.
 * Moves and range changes cannot change emptiness.
 */
package de.brivoza.app.util.adapter

import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import android.view.View

import java.lang.ref.WeakReference

class ListVisibilityChangedCallback<T>(visibility: ObservableInt): ObservableList.OnListChangedCallback<ObservableList<T>>() {

    /**
     * Weak, so the visibility field is not kept alive by the list's callback registration.
     */
    val ref = WeakReference(visibility)

    override fun onChanged(sender: ObservableList<T>?) {
        updateVisibility(sender)
    }

    override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        updateVisibility(sender)
    }

    override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        updateVisibility(sender)
    }

    override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
    }

    override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
    }

    private fun updateVisibility(sender: ObservableList<T>?){
        val visibility = ref.get()
        visibility?.let {
            sender?.isEmpty()?.let { empty ->
                val currVisibility = it.get()
                val newVisibility = if (empty) View.GONE else View.VISIBLE
                // Writes only on a real change, so removing one of three items leaves VISIBLE
                // untouched and bound views are not notified.
                if (currVisibility != newVisibility){
                    it.set(newVisibility)
                }
            }
        }
    }
}
