/*
 * Keeps an RxList ordered by adding each element at one end and swapping it inward until it fits,
 * as in one step of insertion sort. Each add method inserts with addSilent, lets a companion
 * helper move the element, and returns its final index. Only the variants without Silent then pass
 * that index and a count of 1 to notifyAdd. The result is in order only if the rest of the list
 * was already sorted in the given order.
 */
package de.brivoza.app.util.collections

import androidx.annotation.IntDef
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

open class RxSortedList<T : Comparable<T>> : RxList<T>() {
    @SortOrder
    open fun addSortedLastSilent(curr: T, @SortOrder order: Int = SORT_ORDER_NORMAL): Int =
        super.addSilent(curr).run { sortFromLastAdded(this@RxSortedList, curr, order) }

    @SortOrder
    open fun addSortedLast(curr: T, @SortOrder order: Int = SORT_ORDER_NORMAL): Int =
        super.addSilent(curr).run { sortFromLastAdded(this@RxSortedList, curr, order) }
            .also { notifyAdd(it, 1) }

    @SortOrder
    open fun addSortedFirstSilent(curr: T, @SortOrder order: Int = SORT_ORDER_NORMAL): Int =
        super.addSilent(0, curr).run { sortFromFirstAdded(this@RxSortedList, curr, order) }

    @SortOrder
    open fun addSortedFirst(curr: T, @SortOrder order: Int = SORT_ORDER_NORMAL): Int =
        super.addSilent(0, curr).run { sortFromFirstAdded(this@RxSortedList, curr, order) }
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
            // Starts at the appended element: [1,3,5] plus 4 gives [1,3,5,4], 4 is swapped past 5,
            // the loop stops at 3, and 2 is returned.
            var i = list.size - 1
            while (i - 1 >= 0) {
                val prev = list[i - 1]
                // Multiplying by order turns the test around for SORT_ORDER_REVERED; a tie does
                // not stop the loop, so the new element lands before equal ones.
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
                // A tie keeps swapping, so the new element lands after equal ones; with a single
                // element the loop body never runs and 0 is returned.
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
