/*
 * Shows long-duration Material snackbars, from a string resource or literal text, on a view held
 * only weakly.
 */
package de.brivoza.app.mvvm.observable

import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import android.view.View
import android.widget.TextView

import de.brivoza.app.R

import java.lang.ref.WeakReference

open class ObservableSnackbar {

    /**
     * Held weakly so this object does not keep the view alive; once the view is collected or set
     * to null, show calls do nothing.
     */
    private var ref = WeakReference<View?>(null)

    /**
     * Set view.
     */
    fun setView(v: View?) {
        ref = WeakReference(v)
    }

    /**
     * Show message snackbar.
     */
    fun show(@StringRes messageId: Int) {
        ref.get().let {
            if (it != null) {
                val snackbar = Snackbar.make(it, messageId, Snackbar.LENGTH_LONG)

                // Looks up the snackbar's own text view by id and allows up to five lines; if the
                // view is not found, its default is kept.
                val textView = snackbar.view.findViewById(R.id.snackbar_text) as TextView?
                if (textView != null) {
                    textView.maxLines = 5
                }

                snackbar.show()
            }
        }
    }

    /**
     * Show message snackbar.
     */
    fun show(message: String) {
        ref.get().let {
            if (it != null) {
                val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)

                // Same five-line limit as the resource variant.
                val textView = snackbar.view.findViewById(R.id.snackbar_text) as TextView?
                if (textView != null) {
                    textView.maxLines = 5
                }

                snackbar.show()
            }
        }
    }

}
