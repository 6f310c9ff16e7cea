/*
 * Wraps ProgressAnimator in a bindable ProgressInfo state. Every show or hide call becomes a new
 * ProgressInfo, whose setter applies it to the views and then notifies bindings. The class
 * implements Observable itself through a PropertyChangeRegistry, because its base class is
 * ProgressAnimator rather than BaseObservable.
 */
package de.brivoza.app.mvvm.observable

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import android.view.View

import de.brivoza.app.R
import de.brivoza.app.util.animator.ProgressAnimator

/**
 * Observable progress animator.
 */
open class ObservableProgressAnimator(
    @IntRange(from = 0) duration: Int = 200,
    progressInfo: ProgressInfo = ProgressInfo(false, false),
    @IdRes val mainId: Int = R.id.main_container,
    @IdRes val progressId: Int = R.id.progress_container
) : ProgressAnimator(duration), Observable {

    /**
     * Single-argument form that starts hidden and unanimated.
     */
    constructor(@IntRange(from = 0) duration: Int) : this(duration, ProgressInfo(false, false))

    /**
     * Current progress info.
     */
    @get:Bindable
    var progressInfo: ProgressInfo = progressInfo
        set(value) {
            // Assigning an identical ProgressInfo still re-applies it and notifies again.
            field = value
            updateProgress()
            notifyChange()
        }

    /**
     * Update progress.
     */
    fun updateProgress() {
        if (progressInfo.showProgress) {
            // The super calls are required: the overrides below assign progressInfo, whose setter
            // calls back here and would recurse without end.
            super.showProgress(progressInfo.animate)
        } else {
            super.hideProgress(progressInfo.animate)
        }
    }

    /**
     * Set animated views.
     *
     * @param mainContainer the main container
     * @param progressContainer the progress container
     */
    override fun setAnimatedViews(mainContainer: View?, progressContainer: View?) {
        super.setAnimatedViews(mainContainer, progressContainer)
        // Re-applies the current state to the newly attached views, so a shown progress stays
        // shown after the views are replaced.
        updateProgress()
    }

    fun showProgress() {
        progressInfo = ProgressInfo(showProgress = true, animate = true)
    }

    fun hideProgress() {
        progressInfo = ProgressInfo(showProgress = false, animate = true)
    }

    override fun showProgress(animate: Boolean) {
        progressInfo = ProgressInfo(showProgress = true, animate = animate)
    }

    override fun hideProgress(animate: Boolean) {
        progressInfo = ProgressInfo(showProgress = false, animate = animate)
    }

    /**
     * Excluded from Java serialization. The progressInfo initializer bypasses its setter, so no
     * notification is attempted before this field is assigned.
     */
    @Transient
    var callbacks = PropertyChangeRegistry()

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.remove(callback)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.add(callback)
    }

    /**
     * Notify.
     */
    fun notifyChange() {
        // Field id 0 tells data binding that all properties changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

}
