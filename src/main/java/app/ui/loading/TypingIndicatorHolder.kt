package app.ui.loading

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

import extras.MessageExtras2 as MessageExtras
import message.holders.PlaceholderMessageHolder
import app.chat.bubble.OutlinedBubbleDrawable
import kotlin.math.abs

/**
 * Each bind() builds one three-dot cycle: every dot takes a turn as the active dot, one after
 * another.
 */
internal class TypingIndicatorHolder(v: View): PlaceholderMessageHolder(v, 1) {

    // contains all animators
    lateinit var animatorSet: AnimatorSet

    /**
     * Restarts the whole set each time it ends, for as long as all three dots can still be found
     * under the view passed to the constructor.
     */
    private val loopListener = DotsLoopListener(v)


    /* Dot colors: active --> darkest, adjacent --> lighter, idle --> lightest */
    val colorActive = 0xff7a7a7a.toInt()
    val colorAdjacent = 0xffb5b5b5.toInt()
    val colorIdle = 0xffd3d3d3.toInt()

    /* Scale for dot: active --> larger scale */
    val scaleActive = 1.2f
    val scaleAdjacent = 0.8333333f

    // time for each dot per animation cycle
    val duration = 500L


    override fun bind(message: Message, e: MessageExtras) {
        // A new bubble drawable is set on every bind.
        itemView.findViewById<LinearLayout>(R.id.holder).background = OutlinedBubbleDrawable()
        val firstDot = createDotSequence(0)
        val secondDot = createDotSequence(1)
        val thirdDot = createDotSequence(2)
        if (::animatorSet.isInitialized) {
            animatorSet.removeAllListeners()
            animatorSet.cancel()
        }
        // This replaces the reference to any earlier set; only the newest set can be reached
        // through this field.
        animatorSet = AnimatorSet().also {
            it.playTogether(firstDot,secondDot,thirdDot)
            it.addListener(loopListener) // reiterate animations as long as view is present
            it.start()
        }
    }


    private fun createDotSequence(index:Int): AnimatorSet{
        // Wraps around so the first dot starts from the state where the third dot was active:
        // index 0 gives 2.
        var prevIndex = index-1
        if(prevIndex< 0) prevIndex = 2

        /*
         colors for all dots: each dot animates from its color in the
         previous cycle to its color in this cycle
         */
        val color1_prev = pickColor(prevIndex, 0)
        val color2_prev = pickColor(prevIndex, 1)
        val color3_prev = pickColor(prevIndex, 2)
        val color1 = pickColor(index, 0)
        val color2 = pickColor(index, 1)
        val color3 = pickColor(index, 2)



        // Only scaleActive, scaleAdjacent or 1.0f come back from pickScale.
        val scale1 = pickScale(index, 0)
        val scale2 = pickScale(index, 1)
        val scale3 = pickScale(index, 2)

        // animator for first dot: scale + color change
        val animatorSet1 =
            createScaleAnimator(itemView.findViewById(R.id.dot1), scale1, createColorAnimator(itemView.findViewById(R.id.dot1), color1_prev, color1))
        // animator for second dot: scale + color change
        val animatorSet2 =
            createScaleAnimator(itemView.findViewById(R.id.dot2), scale2, createColorAnimator(itemView.findViewById(R.id.dot2), color2_prev, color2))
        // animator for third dot: scale + color change
        val animatorSet3 =
            createScaleAnimator(itemView.findViewById(R.id.dot3), scale3, createColorAnimator(itemView.findViewById(R.id.dot3), color3_prev, color3))

        // animator set for dot
        val animatorSetFinal = AnimatorSet().apply {
            playTogether(animatorSet1,animatorSet2, animatorSet3)
            // Setting duration on an AnimatorSet applies it to every child, so each phase lasts
            // 500 ms.
            duration = this@TypingIndicatorHolder.duration
            // Phases are staggered: index 0 starts at 0 ms, 1 at 500 ms, 2 at 1000 ms. One full
            // cycle takes 1500 ms before the loop restarts.
            startDelay = this@TypingIndicatorHolder.duration*index
        }
        return animatorSetFinal
    }

    private fun createScaleAnimator(v: View,endScale:Float, colorAnim: ValueAnimator): AnimatorSet{
        var start = 1.0f
        var end = endScale
        // Matching by float equality works because pickScale returns these exact fields.
        // scaleAdjacent marks the dot that was active before, so it shrinks from 1.2 back to 1.0.
        // Any other value animates 1.0 to 1.0 and the scale stays unchanged.
        when (endScale){
            scaleActive -> {
                start = 1.0f
                end = scaleActive
            }
            scaleAdjacent ->{
                start = scaleActive
                end = 1.0f
            }
        }

        val scaleXAnim = ObjectAnimator.ofFloat(v,"scaleX", start,end).also {
            it.duration = duration
        }
        val scaleYAnim = ObjectAnimator.ofFloat(v,"scaleY", start,end).also {
            it.duration = duration
        }

        return AnimatorSet().apply {
            playTogether(scaleXAnim, scaleYAnim,colorAnim)
        }

    }

    /*
        retrieve color for this cycle.
        Different colors for:

        i == activeIndex --> active
        adjascentTo(i,activeIndex) --> adjascent
        not(i,acitveIndex) --> idle
     */
    private fun pickColor(currentDotIndex: Int, targetDotIndex: Int) =
        when {
            // active dot
            currentDotIndex == targetDotIndex ->colorActive
            // adjascent
            abs(currentDotIndex-targetDotIndex)==1-> colorAdjacent
            else -> colorIdle
        }


    // get scale for dot in this cycle
    private fun pickScale(currentDotIndex: Int, targetDotIndex: Int): Float{
        // The dot just before the active one wraps around: for dot 2 that is dot 0. With index 1
        // active, dot 0 shrinks and dot 2 stays at 1.0.
        when {
            // currentDotIndex is active --> active scale
            targetDotIndex == currentDotIndex ->{return scaleActive}
            // currentDotIndex is adjascent to active dot
            targetDotIndex == 2 -> if(currentDotIndex ==0) return scaleAdjacent
            // Dot 2 never reaches this check, because the branch above catches it first.
            targetDotIndex+1 == currentDotIndex-> return scaleAdjacent
        }
        return 1.0f // default scale otherwise
    }

    private fun createColorAnimator(v: ImageView,from:Int, to: Int): ValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(),from, to).apply {
        addUpdateListener(DotColorListener(v))
        duration = this@TypingIndicatorHolder.duration
    }


    class DotsLoopListener(val v: View):Animator.AnimatorListener{

        override fun onAnimationRepeat(animation: Animator) {}
        /**
         * Restarting the ended set replays all three staggered phases from the start.
         */
        override fun onAnimationEnd(animation: Animator?) {
            // if still present --> loop again
            if(v.findViewById<ImageView?>(R.id.dot1)!=null &&
                    v.findViewById<ImageView?>(R.id.dot2)!=null &&
                    v.findViewById<ImageView?>(R.id.dot3)!=null ){
                animation?.start()
            }
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }


    class DotColorListener(val imageView: ImageView?):ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(animation: ValueAnimator) {
            imageView?.let {
                // SRC_IN tints only the dot's opaque pixels, so its shape is kept.
                it.setColorFilter(animation.animatedValue as Int, PorterDuff.Mode.SRC_IN)
            }
        }
    }


}
