@file:JvmName("AnimatorBindingAdapterKt")

package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import de.brivoza.app.R
import de.brivoza.app.mvvm.observable.ObservableMessagePanel
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ObservableProgressMode
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.util.view.ProgressFrameLayout

/**
 * Conversion from object to integer progress mode code
 */
@BindingConversion
fun convertProgressMode(progressMode: ObservableProgressMode) =
    progressMode.type

/**
 * Sets progress state visibility
 */
@BindingAdapter("progressMode")
fun setProgressAnimator(view: ProgressFrameLayout, listMode: Long) {
    // Progress is shown only for the mode value 3; every other value hides it.
    view.setProgressShown(listMode == 3L)
}

/**
 * Int overload of the Long adapter above; both show progress only for 3.
 */
@BindingAdapter("progressMode")
fun setProgressAnimator(view: ProgressFrameLayout, mode: Int) {
    view.setProgressShown(mode == 3)
}

/**
 * Finds target views by ids and passes them to animator
 */
@BindingAdapter("progressAnimator")
fun setProgressAnimator(view: ViewGroup, animator: ObservableProgressAnimator) {
    // findViewById returns null when the id is not inside this layout, and the animator then
    // receives null.
    val main = view.findViewById<View>(animator.mainId)
    val progress = view.findViewById<View>(animator.progressId)
    animator.setAnimatedViews(main, progress)
}

/**
 * Finds chat and message panel views and passes them to animator
 */
@BindingAdapter("messagePanelAnimator")
fun setMessagePanelAnimator(view: ViewGroup, observableMessagePanel: ObservableMessagePanel) {
    val chat = view.findViewById<RecyclerView>(R.id.chat)
    val messagePanel = view.findViewById<View>(R.id.messagePanel)
    // The third view is passed as null.
    observableMessagePanel.animator.setViews(chat, messagePanel, null)
}

/**
 * Adds layout as view for snackbar manager
 */
@BindingAdapter("snackbar")
fun setSnackbar(view: ViewGroup, snackbar: ObservableSnackbar) {
    // The layout itself is handed to the snackbar as its view.
    snackbar.setView(view as View)
}
