package de.brivoza.app.util.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter that uses the [T] elements of a [List] to fill a Recycler.
 *
 */
abstract class BindingListAdapter<T, VH: RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {

    var listener: ((position: Int, item: T) -> Unit)? = null
        set(value) {
            field = value
            // Replacing the listener rebinds every row, so visible rows pick up the new one.
            notifyDataSetChanged()
        }

    /**
     * The [List] to use for filling the recycler view
     */
    var items: List<T> = ArrayList()


    override fun getItemCount() = items.size

    fun getItem(position: Int) = if (positionIsValid(position)){ items[position] } else { null }

    /**
     * With no items the range is 0..-1, which is empty, so getItem returns null instead of
     * throwing.
     */
    private fun positionIsValid(position: Int) = position in 0..(itemCount - 1)

}
