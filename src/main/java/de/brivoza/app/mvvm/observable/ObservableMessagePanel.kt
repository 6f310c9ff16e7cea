/*
 * Keeps a bindable blocked flag in step with an input animator, hiding the input when blocked and
 * showing it otherwise.
 */
package de.brivoza.app.mvvm.observable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.util.Log

import de.brivoza.app.util.animator.MessageInputAnimator

/**
 * Panel state with animation (block/unblock input for opened message).
 */
class ObservableMessagePanel(blocked: Boolean) : BaseObservable() {

    /**
     * Input box animator.
     */
    var animator = MessageInputAnimator()

    /**
     * Is blocked.
     */
    @get:Bindable
    var blocked : Boolean = blocked
        set(value) {

            // Reading blocked here still returns the previous value, since the field is only
            // assigned on the next line.
            Log.d("__PANEL", "" + blocked)
            field = value
            // There is no equality check, so each assignment notifies and re-runs the animation,
            // even with the same value.
            notifyChange()

            if (value) {
                animator.hideInput()
            }
            else {
                animator.showInput()
            }
        }

}
