package de.brivoza.app.ui.login

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the log in, registration and account tests share: the backend stand-in, waiting on the main
 * thread for its answers, and the texts a screen or dialog shows.
 */
object AuthHost {

    fun backend(): BackendServer = BackendServer.start(18080)

    /** Runs the main thread until the condition holds; answers arrive from the network threads. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not reached in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The texts shown under the view, e.g. a snackbar's message. */
    fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView) listOf(view.text.toString()) else emptyList()

    /** The texts of the dialog shown last, or none. */
    fun dialogTexts(): List<String> {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        return if (dialog.isShowing) texts(dialog.window!!.decorView) else emptyList()
    }
}
