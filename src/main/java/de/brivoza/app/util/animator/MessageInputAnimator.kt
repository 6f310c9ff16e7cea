/*
 * Slides a chat list and a message-input panel up and down by animating their bottom margins,
 * hiding the panel when input is blocked and restoring it when unblocked. The views are held only
 * through weak references, and every access goes through get() so work is skipped once a view is
 * gone. The constructor does not call init, so setViews is what applies the blocked layout and
 * registers the panel's height listener. hideInput and showInput share one animator field: each
 * stops the running animation and starts from the current margins, so a reversal mid-way continues
 * from where the last one stopped.
 */
package de.brivoza.app.util.animator

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.animation.AccelerateInterpolator
import de.brivoza.app.util.extension.getFrameLayoutBottomMargin
import de.brivoza.app.util.extension.setFrameLayoutBottomMargin
import de.brivoza.app.util.view.LayoutChangedListener
import java.lang.ref.WeakReference

class MessageInputAnimator(
        chat: RecyclerView? = null,
        messagePanel: View? = null,
        chatBlocked: View? = null,
        var duration: Long = 200,
        var blocked: Boolean = false) {
    /**
     * Holds the animation in flight; its own end and cancel listeners reset it to null.
     */
    var animator: StoppableValueAnimator? = null
    var chatRef: WeakReference<RecyclerView> = WeakReference(chat)
    var messagePanelRef: WeakReference<View> = WeakReference(messagePanel)
    var chatBlockedRef: WeakReference<View> = WeakReference(chatBlocked)

    fun setViews(chat: RecyclerView?, messagePanel: View?, chatBlocked: View?) {
        this.chatRef = WeakReference(chat)
        this.messagePanelRef = WeakReference(messagePanel)
        this.chatBlockedRef = WeakReference(chatBlocked)
        init()
    }

    private fun init() {
        if (blocked) {
            // Posted so the heights are read on a later message-loop pass, after the views have
            // had a chance to be measured, rather than immediately.
            chatBlockedRef.get()?.post {
                val targetChatMarginBottom = chatBlockedHeight
                // A negative margin equal to the panel's own height pushes it fully below the
                // bottom edge.
                val targetPanelMarginBottom = -messagePanelHeight
                chatRef.get()?.also { it.setFrameLayoutBottomMargin(targetChatMarginBottom) }
                messagePanelRef.get()?.also { it.setFrameLayoutBottomMargin(targetPanelMarginBottom) }
            }
        }
        // While not blocked, the chat's bottom margin follows the panel height, e.g. a panel
        // growing from 120 to 180 px sets the chat margin to 180. While blocked, height changes
        // are ignored so the hidden panel does not move the chat.
        messagePanelRef.get()?.addOnLayoutChangeListener(object : LayoutChangedListener() {
            override fun onLayoutHeightChanged(v: View, height: Int, oldHeight: Int) {
                chatRef.get()?.also {
                    if (!blocked) it.setFrameLayoutBottomMargin(height)
                }
            }
        })
    }

    fun hideInput() {
        // Set before the animation starts, so the layout listener stops tracking the panel height
        // immediately.
        blocked = true
        animator?.stop()
        val newAnimator = StoppableValueAnimator(ValueAnimator.ofFloat(0f, 1f))

        // Starts from the live margin, not a fixed value, so interrupting showInput reverses
        // smoothly.
        val startChatMarginBottom = chatMarginBottom
        val endChatMarginBottom = blockedTextHeight

        val startMessagePanelMarginBottom = messagePanelBottomMargin
        val endMessagePanelMarginBottom = -messagePanelHeight

        newAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            // Linear blend by the animated fraction, e.g. start 120, end 40 and value 0.5 give 80.
            val newChatMarginBottom = endChatMarginBottom * value + startChatMarginBottom * (1f - value)
            val newPanelMarginBottom = endMessagePanelMarginBottom * value + startMessagePanelMarginBottom * (1f - value)
            chatRef.get()?.setFrameLayoutBottomMargin(newChatMarginBottom.toInt())
            messagePanelRef.get()?.setFrameLayoutBottomMargin(newPanelMarginBottom.toInt())
        }
        newAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                animator = null
            }

            override fun onAnimationCancel(animation: Animator?) {
                animator = null
            }

            override fun onAnimationStart(animation: Animator?) {}
        })

        // Scales the full duration by the distance still to travel, e.g. duration 200, panel 120,
        // blocked view 40 and current chat margin 80 give 200 × (80 − 40) / (120 − 40) = 100 ms.
        val animationDuration = duration * (startChatMarginBottom.toFloat() - blockedTextHeight) / (messagePanelHeight - blockedTextHeight).toFloat()
        newAnimator.interpolator = AccelerateInterpolator()
        newAnimator.duration = animationDuration.toLong()
        newAnimator.start()

        this.animator = newAnimator
    }

    fun showInput() {
        blocked = false
        animator?.stop()
        val newAnimator = StoppableValueAnimator(ValueAnimator.ofFloat(0f, 1f))

        val startChatMarginBottom = chatMarginBottom
        // The chat margin returns to the panel height, matching what the layout listener keeps
        // while unblocked.
        val endChatMarginBottom = messagePanelHeight

        val startMessagePanelMarginBottom = messagePanelBottomMargin
        val endMessagePanelMarginBottom = 0

        newAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            val newChatMarginBottom = endChatMarginBottom * value + startChatMarginBottom * (1f - value)
            val newPanelMarginBottom = endMessagePanelMarginBottom * value + startMessagePanelMarginBottom * (1f - value)
            chatRef.get()?.setFrameLayoutBottomMargin(newChatMarginBottom.toInt())
            messagePanelRef.get()?.setFrameLayoutBottomMargin(newPanelMarginBottom.toInt())
        }
        newAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                animator = null
            }

            override fun onAnimationCancel(animation: Animator?) {
                animator = null
            }

            override fun onAnimationStart(animation: Animator?) {}
        })

        // Same scaling in the other direction, e.g. panel 120, blocked view 40 and current margin
        // 80 give 200 × (120 − 80) / 80 = 100 ms.
        val animationDuration = duration * (messagePanelHeight - startChatMarginBottom) / (messagePanelHeight - blockedTextHeight).toFloat()
        newAnimator.interpolator = AccelerateInterpolator()
        newAnimator.duration = animationDuration.toLong()
        newAnimator.start()

        this.animator = newAnimator
    }

    /**
     * Reads the same view and value as blockedTextHeight, and falls back to 0 once that view is
     * gone.
     */
    val chatBlockedHeight: Int
        get() = chatBlockedRef.get()?.height ?: 0

    val chatMarginBottom: Int
        get() = chatRef.get()?.getFrameLayoutBottomMargin() ?: 0

    val messagePanelBottomMargin: Int
        get() = messagePanelRef.get()?.getFrameLayoutBottomMargin() ?: 0

    val messagePanelHeight: Int
        get() = messagePanelRef.get()?.height ?: 0

    val blockedTextHeight: Int
        get() = chatBlockedRef.get()?.height ?: 0
}
