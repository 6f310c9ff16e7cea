/*
 * Publishes a circular reveal that starts at the last touch and hands over to OnboardingActivity
 * once it finishes. beginReveal computes the centre, colour and radius, stores them in revealData
 * and passes itself as the callback through a weak reference. onViewRevealed then opens
 * OnboardingActivity with those values and the chosen isWoman, with no window transition, and
 * finishes the current activity.
 */
package app.onboarding.reveal

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ObservableField
import animation.AnimatorHolder
import app.base.ContextViewModel
import app.user.UserPrefs.INSTANCE as UserPrefs
import de.brivoza.app.model.onboarding.CircularRevealHelper
import de.brivoza.app.ui.onboarding.OnboardingActivity
import filter.ui.TouchDispatcher
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.pow
import kotlin.math.sqrt
import de.brivoza.app.util.CircularRevealCallback as CircularRevealListener

class RevealController(activity: Activity) : ContextViewModel<Activity>(activity), CircularRevealListener {
    /**
     * When null, beginReveal centres the reveal on the screen.
     */
    var lastTouch: MotionEvent? = null
    @JvmField
    val revealProgress = ObservableField<Float>()
    val revealData = ObservableField<CircularRevealHelper>()
    var isWoman = true
    var started = AtomicBoolean(false)
    val touchListener: View.OnTouchListener = TouchDispatcher(this, 1)
    @JvmField
    var revealAnimator: AnimatorHolder? = null

    override fun onViewRevealed(data: CircularRevealHelper) {
        (contextRef.get() as Activity).apply {
            // The copy keeps every value but swaps the listener for an empty WeakReference before
            // it goes into the intent.
            val revealWithNoListener = CircularRevealHelper(data.animate, data.color, data.x, data.y, data.to, data.from, WeakReference(null))
            val isWomanFinal = isWoman
            this.startActivity(Intent(this, OnboardingActivity::class.java).putExtra("EXTRA_REVEAL", revealWithNoListener).putExtra("EXTRA_IS_WOMAN", isWomanFinal))
            overridePendingTransition(0, 0)
            finish()
        }
    }

    /**
     * Starts the circular reveal from the last touch point, or from the screen centre
     * if there was none. Runs only once.
     */
    fun beginReveal(woman: Boolean) {
        if (started.get()) return
        started.set(true)
        isWoman = woman
        UserPrefs.isWoman = woman
        // System display metrics cover the whole screen, matching the screen coordinates of rawX
        // and rawY.
        val displayMetrics = Resources.getSystem().displayMetrics
        val tappedX = lastTouch?.rawX?.toInt() ?: displayMetrics.widthPixels / 2
        val tappedY = lastTouch?.rawY?.toInt() ?: displayMetrics.heightPixels / 2
        val initialColor = if (woman) Color.WHITE else Color.BLACK
        // The radius has to reach the screen corner farthest from the touch point
        val revealX = if (tappedX >= displayMetrics.widthPixels / 2) 0 else displayMetrics.widthPixels
        val revealY = if (tappedY >= displayMetrics.heightPixels / 2) 0 else displayMetrics.heightPixels
        // Example on 1080×1920 with a tap at (300, 1500): revealX is 1080, revealY is 0, and the
        // radius is sqrt(780² + 1500²) ≈ 1690.7.
        val finalRadius = sqrt(((tappedX - revealX).toDouble().pow(2.0) + (tappedY - revealY).toDouble().pow(2.0)))
        revealData.set(CircularRevealHelper(true, initialColor, tappedX, tappedY, 0f, finalRadius.toFloat(), WeakReference(this)))
    }
}
