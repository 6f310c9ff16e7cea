/*
 * Drives a list screen's visibilities from a single type value. Assigning type rewrites the list,
 * empty-message and reloader visibilities together, fires one notifyChange and shows or hides the
 * progressAnimator flag. fromList and the set* helpers all funnel through that setter. The
 * *Immediate methods touch only the flag and leave type as it is.
 */
package de.brivoza.app.mvvm.observable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.view.View
import app.state.ObservableFlag

/**
 * Provides observable view visibility for list modes.
 */
open class ObservableListMode(mode: Long = CONTENT) : BaseObservable() {

    companion object {
        const val EMPTY = 0L
        const val CONTENT = 1L
        const val RELOADER = 2L
        const val PROGRESS = 3L
    }

    @get:Bindable
    var listVisibility = View.VISIBLE;

    @get:Bindable
    var registrationFieldsVisibility = View.VISIBLE;

    @get:Bindable
    var emptyMessageVisibility = View.GONE

    @get:Bindable
    var reloaderVisibility = View.GONE


    /**
     * List mode; PROGRESS only shows the progress and leaves the other visibilities as they are.
     */
    var type = CONTENT
        set(value) {
            // Reassigning the current type does nothing, so the default CONTENT passed to the
            // constructor never runs this body and relies on the field defaults already matching
            // CONTENT.
            if (field != value) {

                field = value

                // PROGRESS leaves the three visibilities untouched and sends no notification; a
                // value outside the four constants only updates the field.
                if (value == PROGRESS) {
                    progressAnimator.showProgress()
                } else if (value == EMPTY) {
                    emptyMessageVisibility = View.VISIBLE
                    listVisibility = View.GONE
                    reloaderVisibility = View.GONE
                    // The visibility fields have no notifying setters, so this single call is what
                    // pushes all three to bindings.
                    notifyChange()
                    progressAnimator.hideProgress()
                } else if (value == CONTENT) {
                    emptyMessageVisibility = View.GONE
                    listVisibility = View.VISIBLE
                    reloaderVisibility = View.GONE
                    notifyChange()
                    progressAnimator.hideProgress()
                } else if (value == RELOADER) {
                    emptyMessageVisibility = View.GONE
                    listVisibility = View.GONE
                    reloaderVisibility = View.VISIBLE
                    notifyChange()
                    progressAnimator.hideProgress()
                }
            }
        }

    /**
     * Progress animator.
     */
    val progressAnimator = ObservableFlag()


    /**
     * This init block must stay after progressAnimator so the setter can use it; for example, mode
     * = EMPTY runs the EMPTY branch here.
     */
    init {
        this.type = mode
    }

    /**
     * Sets the type EMPTY | CONTENT | RELOADER according to parameter.
     */
    fun fromList(list: List<Any>?) {
        // null gives RELOADER, emptyList() gives EMPTY and listOf(1) gives CONTENT.
        type = if (list == null) RELOADER else if (list.isEmpty()) EMPTY else CONTENT
    }

    /**
     * Type setEmpty.
     */
    fun setEmpty() {
        type = EMPTY
    }

    /**
     * Type setList.
     */
    fun setList() {
        type = CONTENT
    }

    /**
     * Type setReloader.
     */
    fun setReloader() {
        type = RELOADER
    }

    /**
     * Type setProgress.
     */
    fun setProgress() {
        type = PROGRESS
    }

    /**
     * Hides progress immediatly.
     */
    fun hideProgressImmediate() {
        // Passes false, unlike the no-argument call the type setter uses; type keeps its value, so
        // it can still read PROGRESS.
        progressAnimator.hideProgress(false)
    }

    /**
     * Shows progress immediatly.
     */
    fun showProgressImmediate() {
        progressAnimator.showProgress(false)
    }
}
