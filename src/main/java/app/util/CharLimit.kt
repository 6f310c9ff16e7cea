package app.util

import android.view.View
import androidx.annotation.StringRes

import de.brivoza.app.mvvm.observable.ObservableSnackbar

import java.lang.ref.WeakReference

/**
 * The view models' snackbar messages. The binding hands over the layout through viewRef; the
 * messages are shown as ObservableSnackbar shows them.
 */
class CharLimit() : ObservableSnackbar() {

    /**
     * The class id is ignored: this class has only one kind.
     */
    constructor(@Suppress("UNUSED_PARAMETER") classId: Int) : this()

    var viewRef: WeakReference<View?> = WeakReference(null)
        set(value) {
            field = value
            setView(value.get())
        }

    fun showMessage(@StringRes messageId: Int) = show(messageId)

    fun showError(@StringRes messageId: Int) = show(messageId)

    fun post(@StringRes messageId: Int) = show(messageId)

    fun call(@StringRes messageId: Int) = show(messageId)

    fun emit(@StringRes messageId: Int) = show(messageId)
}
