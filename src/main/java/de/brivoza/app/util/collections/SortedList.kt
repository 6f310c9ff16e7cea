/*
 * Keeps an ObservableChangeableArrayList ordered by inserting each element at one end with
 * addSilent and swapping it inward until it fits. The add methods return the element's final
 * index. The variants without the Unobserved suffix also pass that index and a count of 1 to
 * notifyAdd. The result is in order only if the rest of the list was already sorted in the given
 * order.
 */
package de.brivoza.app.util.collections

import androidx.annotation.IntDef
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

open class SortedList<T : Comparable<T>> : ObservableChangeableArrayList<T>() {
    @SortOrder
    open fun addSortedLastUnobserved(curr: T, @SortOrder order: Int = SORT_ORDER_NORMAL): Int =
        super.addSilent(curr).run { sortFromLastAdded(this@SortedList, curr, order) }

    @SortOrder
    open fun addSortedLast(curr: T, @SortOrder order: Int = SORT_ORDER_NORMAL): Int =
        super.addSilent(curr).run { sortFromLastAdded(this@SortedList, curr, order) }
            .also { notifyAdd(it, 1) }

    @SortOrder
    open fun addSortedFirstUnobserved(curr: T, @SortOrder order: Int = SORT_ORDER_NORMAL): Int =
        super.addSilent(0, curr).run { sortFromFirstAdded(this@SortedList, curr, order) }

    @SortOrder
    open fun addSortedFirst(curr: T, @SortOrder order: Int = SORT_ORDER_NORMAL): Int =
        super.addSilent(0, curr).run { sortFromFirstAdded(this@SortedList, curr, order) }
            .also { notifyAdd(it, 1) }

    companion object {
        const val SORT_ORDER_NORMAL = 1
        const val SORT_ORDER_REVERED = -1

        // Moves the last element towards the front until it is in order; returns its new index.
        @JvmStatic
        @SortOrder
        fun <T : Comparable<T>> sortFromLastAdded(
            list: ObservableChangeableArrayList<T>,
            curr: T,
            @SortOrder
            order: Int = SORT_ORDER_NORMAL
        ): Int {
            // On a list of one element the loop body never runs and index 0 is returned.
            var i = list.size - 1
            while (i - 1 >= 0) {
                val prev = list[i - 1]
                // Stops at the first earlier element that curr strictly follows under order. With
                // SORT_ORDER_REVERED, [5,3,1] plus 4 swaps 4 past 1 and 3, then stops at 5 and
                // returns 1.
                if (curr.compareTo(prev) * order > 0) {
                    break
                }
                list.swap(i, i - 1)
                i--
            }

            return i
        }

        // Moves the first element towards the end until it is in order; returns its new index.
        @JvmStatic
        @SortOrder
        fun <T : Comparable<T>> sortFromFirstAdded(
            list: ObservableChangeableArrayList<T>,
            curr: T,
            @SortOrder
            order: Int = SORT_ORDER_NORMAL
        ): Int {
            var i = 0
            while (i < list.size - 1) {
                val next = list[i + 1]
                // With SORT_ORDER_NORMAL, [5,1,3,7] moves 5 past 1 and 3, stops before 7 and
                // returns 2.
                if (curr.compareTo(next) * order < 0) {
                    break
                }
                list.swap(i, i + 1)
                i++
            }

            return i
        }
    }

    @IntDef(SORT_ORDER_NORMAL, SORT_ORDER_REVERED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SortOrder
}
