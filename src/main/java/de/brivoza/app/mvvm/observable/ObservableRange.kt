/*
 * Holds a bindable pair of non-negative ints, a start and an end.
 */
package de.brivoza.app.mvvm.observable

import androidx.databinding.BaseObservable
import androidx.annotation.IntRange

/**
 * Observable range.
 */
class ObservableRange(@IntRange(from = 0) first : Int = 0,
                      @IntRange(from = 0) second : Int = 0) : BaseObservable() {

    /**
     * Start.
     */
    @IntRange(from = 0)
    var first = first

    /**
     * End.
     */
    @IntRange(from = 0)
    var second = second

    /**
     * Set.
     */
    fun set(@IntRange(from = 0) first: Int, @IntRange(from = 0) second: Int) {
        this.first = first
        this.second = second
        // Assigning first or second directly does not notify; only set() does, once after both,
        // and it does not check that first is at most second.
        notifyChange()
    }
}
