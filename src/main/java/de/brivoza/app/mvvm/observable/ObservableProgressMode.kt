package de.brivoza.app.mvvm.observable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.view.View

/**
 * Simple view mode observer to set visibility accordingly.
 */
open class ObservableProgressMode(mode: Int = CONTENT) : BaseObservable() {

    companion object {
        const val EMPTY = 0
        const val CONTENT = 1
        const val RELOADER = 2
        const val PROGRESS = 3
    }

    /**
     * These start from the constructor mode here, because the type initializer skips its setter;
     * PROGRESS or any other value starts as CONTENT.
     */
    @get:Bindable
    var contentVisibility = if (mode == EMPTY || mode == RELOADER) View.GONE else View.VISIBLE;

    @get:Bindable
    var emptyMessageVisibility = if (mode == EMPTY) View.VISIBLE else View.GONE

    @get:Bindable
    var reloaderVisibility = if (mode == RELOADER) View.VISIBLE else View.GONE


    /**
     * View mode.
     */
    var type = mode
        set(value) {
            // There is no equality check, so every assignment notifies, including one that repeats
            // the same mode.
            field = value
            // PROGRESS or any other value keeps the current visibilities; only type and the
            // notification change.
            when (value) {
                EMPTY -> {
                    emptyMessageVisibility = View.VISIBLE
                    contentVisibility = View.GONE
                    reloaderVisibility = View.GONE
                }
                CONTENT -> {
                    emptyMessageVisibility = View.GONE
                    contentVisibility = View.VISIBLE
                    reloaderVisibility = View.GONE
                }
                RELOADER -> {
                    emptyMessageVisibility = View.GONE
                    contentVisibility = View.GONE
                    reloaderVisibility = View.VISIBLE
                }
            }
            // One notification after all fields, since the visibility properties do not notify on
            // their own.
            this.notifyChange()
        }


    /**
     * Sets the type EMPTY | CONTENT | RELOADER according to parameter.
     */
    fun fromList(list: List<Any>?) {
        type = if (list == null) RELOADER else if (list.isEmpty()) EMPTY else CONTENT
    }

    /**
     * Sets view mode (EMPTY, CONTENT, RELOADER or PROGRESS).
     */
    fun set(@ProgressMode mode: Int) {
        type = mode
    }

    /**
     * Sets empty mode.
     */
    fun empty() {
        type = EMPTY
    }

    /**
     * Sets content mode.
     */
    fun content() {
        type = CONTENT
    }

    /**
     * Sets reloader mode.
     */
    fun reloader() {
        type = RELOADER
    }

    /**
     * Sets progress mode.
     */
    fun progress() {
        type = PROGRESS
    }
}
