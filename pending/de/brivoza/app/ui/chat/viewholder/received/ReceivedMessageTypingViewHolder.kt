/*
 * Animates the three dots of a received typing indicator in an endless loop. init sets the bubble
 * background and calls setupAnimation, which plays three phase sets together, one for each active
 * dot. Each phase is delayed by animTime times its index, so the phases run back to back. A
 * listener restarts the whole set when it ends, as long as all three dot views exist. In each
 * phase every dot fades from the previous phase's color to its own, the active dot grows, and the
 * one active before it shrinks back.
 */
package de.brivoza.app.ui.chat.viewholder.received

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import de.brivoza.app.R
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageTypingViewHolder
import de.brivoza.app.util.drawable.ReceivedMessageDrawable

class ReceivedMessageTypingViewHolder(itemView: View) : MessageTypingViewHolder(itemView) {
    /**
     * Set by setupAnimation. Reading it before any init, as cancelAnimation does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var animatorSet: AnimatorSet

    /**
     * Dot colors chosen by distance from the active dot: color1 at distance zero, color2 at one
     * and color3 at two.
     */
    private val color1 = 4286216826.toInt()
    private val color2 = 4290098613.toInt()
    private val color3 = 4292072403.toInt()

    /**
     * scaleOut is the reciprocal of scaleIn and serves only as a marker, which createScaleAnimator
     * turns into a shrink from 1.2 back to 1.
     */
    private val scaleIn = 1.2f
    private val scaleOut = 1f / 1.2f


    /**
     * Length of each phase in milliseconds; the three phases make a 1500 ms cycle.
     */
    private val animTime = 500L

    private val listener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        // This is what makes the animation loop: the finished set is started again, but only while
        // all three dots can still be found in itemView.
        override fun onAnimationEnd(animation: Animator?) {
            if (itemView.findViewById<ImageView>(R.id.dot1) != null
                && itemView.findViewById<ImageView>(R.id.dot2) != null
                && itemView.findViewById<ImageView>(R.id.dot3) != null
            ) {
                animation?.start()
            }
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }
    }

    override fun init(message: Message, extras: MessageViewHolderExtras) {

        itemView.findViewById<LinearLayout>(R.id.holder).background =
            ReceivedMessageDrawable()

        setupAnimation()
    }

    private fun setupAnimation() {
        val set1 = createAnimatorForState(0)
        val set2 = createAnimatorForState(1)
        val set3 = createAnimatorForState(2)

        animatorSet = AnimatorSet()

        animatorSet.playTogether(set1, set2, set3)
        animatorSet.addListener(listener)
        animatorSet.start()
    }

    fun cancelAnimation() {
        // The listener is removed first because cancel also reports the end to listeners, which
        // would otherwise restart the loop at once.
        animatorSet.removeListener(listener)
        animatorSet.cancel()
    }

    private fun createAnimatorForState(state: Int): AnimatorSet {
        val oldDot1Color = getColorOldForStateAndPos(state, 0)
        val oldDot2Color = getColorOldForStateAndPos(state, 1)
        val oldDot3Color = getColorOldForStateAndPos(state, 2)

        val dot1colorNew = getColorForStateAndPos(state, 0)
        val dot2colorNew = getColorForStateAndPos(state, 1)
        val dot3colorNew = getColorForStateAndPos(state, 2)

        val dot1Scale = getScaleForStateAndPos(state, 0)
        val dot2Scale = getScaleForStateAndPos(state, 1)
        val dot3Scale = getScaleForStateAndPos(state, 2)


        val colorAnim1 = createColorAnimator(
            itemView.findViewById<ImageView>(R.id.dot1),
            oldDot1Color,
            dot1colorNew
        )
        val colorAnim2 = createColorAnimator(
            itemView.findViewById<ImageView>(R.id.dot2),
            oldDot2Color,
            dot2colorNew
        )
        val colorAnim3 = createColorAnimator(
            itemView.findViewById<ImageView>(R.id.dot3),
            oldDot3Color,
            dot3colorNew
        )

        val animatorSet1 = createScaleAnimator(
            itemView.findViewById<ImageView>(R.id.dot1),
            dot1Scale,
            colorAnim1
        )
        val animatorSet2 = createScaleAnimator(
            itemView.findViewById<ImageView>(R.id.dot2),
            dot2Scale,
            colorAnim2
        )
        val animatorSet3 =
            createScaleAnimator(itemView.findViewById<ImageView>(R.id.dot3), dot3Scale, colorAnim3)

        val holderSet = AnimatorSet()


        holderSet.playTogether(animatorSet1, animatorSet2, animatorSet3)
        holderSet.duration = animTime
        // Phase 0 starts at 0 ms, phase 1 at 500 ms and phase 2 at 1000 ms. Setting the duration
        // on the set applies 500 ms to each of its child animators.
        holderSet.startDelay = animTime * state
        return holderSet

    }

    private fun createColorAnimator(v: ImageView, oldColor: Int, newColor: Int): ValueAnimator {
        val colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(), oldColor, newColor
        )
        colorAnimation.addUpdateListener(ColorUpdateListener(v))
        colorAnimation.duration = animTime

        return colorAnimation
    }

    private fun createScaleAnimator(v: View, scale: Float, colorAnim: ValueAnimator): AnimatorSet {
        var oldScale = 1f
        var scale = scale

        // A dot that shrinks back starts from the enlarged size and ends at normal size
        if (scale == scaleOut) {
            oldScale = scaleIn
            scale = 1f
        }

        // A dot that neither grows nor shrinks gets a 1-to-1 animator, which leaves its size
        // unchanged while its color still animates.
        val scaleAnimatorX = ObjectAnimator.ofFloat(v, "scaleX", oldScale, scale)
        val scaleAnimatorY = ObjectAnimator.ofFloat(v, "scaleY", oldScale, scale)

        scaleAnimatorX.duration = animTime
        scaleAnimatorY.duration = animTime
        val anim = AnimatorSet()

        anim.playTogether(scaleAnimatorX, scaleAnimatorY, colorAnim)
        return anim
    }

    /**
     * Example: state 0 gives the dots color1, color2 and color3, while state 2 gives color3,
     * color2 and color1. The else branch only covers differences above 2, which states and
     * positions 0 to 2 never produce.
     */
    private fun getColorForStateAndPos(state: Int, pos: Int): Int {
        if (state == pos) {
            return color1
        } else {
            val diff = Math.abs(state - pos)
            return when {
                diff == 1 -> color2
                diff == 2 -> color3
                else -> color3
            }
        }
    }

    private fun getColorOldForStateAndPos(state: Int, pos: Int): Int {
        // The previous phase wraps around, so state 0 takes its starting colors from state 2 and
        // each phase begins with the colors the last one ended on.
        val newState = if (state - 1 < 0) 2 else state - 1
        return getColorForStateAndPos(newState, pos)
    }

    private fun getScaleForStateAndPos(state: Int, pos: Int): Float {
        return when {
            state == pos -> scaleIn
            // For pos 2 the expression evaluates to 0, so a dot shrinks in the phase after it was
            // active: state 0 shrinks dot 2, state 1 shrinks dot 0 and state 2 shrinks dot 1.
            state == if (pos == 2) -1 + 1 else pos + 1 -> scaleOut
            else -> 1f
        }
    }

    private class ColorUpdateListener(internal var view: ImageView?) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // SRC_IN tints the dot image with the animated color while keeping its shape.
            view?.setColorFilter(animation.animatedValue as Int, PorterDuff.Mode.SRC_IN)
        }
    }
}
