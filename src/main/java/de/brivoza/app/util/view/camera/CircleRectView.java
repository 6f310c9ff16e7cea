/*
 * Draws a red, filled rounded rectangle centered in the view and keeps two float animators that
 * both animator sets play together for 700 ms. onMeasure finds the center and resets the square to
 * its base size, and updateRect rescales it around that same center. The animators get no update
 * listeners until refreshUpdateListeners is called. Listeners passed to setListener are attached
 * to the end set only.
 */
package de.brivoza.app.util.view.camera;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import animation.AnimatorEndListener;
import app.camera.ui.CameraAnimUpdateListener;
import app.camera.AnimationUpdateListener;

import de.brivoza.app.ui.CCApp;

import app.util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CircleRectView extends View {

    public final ValueAnimator firstAnimator;
    public final ValueAnimator secondAnimator;

    public final AnimatorSet playAnimatorSet;
    public final AnimatorSet endAnimatorSet;

    /**
     * Half the square's side in pixels, taken from 8sp, so at scale 1 the square is 16sp wide.
     */
    public final float halfSize;

    public final ValueAnimator.AnimatorUpdateListener firstUpdateListener;
    public final ValueAnimator.AnimatorUpdateListener secondUpdateListener;
    
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect;

    public float cornerRadius;

    public float centerX, centerY;

    public static final int DEFAULT_MODE = 0;

    public CircleRectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, CCApp.getInstance().getResources().getDisplayMetrics());
        halfSize = px;
        cornerRadius = ResourceUtils.dpToPx(16);
        rect = new RectF();

        firstAnimator = ValueAnimator.ofFloat(0.0f, 0.0f);
        secondAnimator = ValueAnimator.ofFloat(0.0f, 0.0f);

        playAnimatorSet = new AnimatorSet();
        endAnimatorSet = new AnimatorSet();

        firstUpdateListener = new CameraAnimUpdateListener(this, 2);
        secondUpdateListener = new AnimationUpdateListener(this, 2);

        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);

        playAnimatorSet.setDuration(700);
        endAnimatorSet.setDuration(700);

        // Both sets hold the same two animators, so each set's 700 ms duration is applied to the
        // same pair.
        playAnimatorSet.playTogether(secondAnimator, firstAnimator);
        endAnimatorSet.playTogether(secondAnimator, firstAnimator);
    }

    /**
     * Clearing before adding keeps exactly one listener on each animator, so repeated calls never
     * stack duplicates.
     */
    public final void refreshUpdateListeners() {
        secondAnimator.removeAllUpdateListeners();
        firstAnimator.removeAllUpdateListeners();
        firstAnimator.addUpdateListener(firstUpdateListener);
        secondAnimator.addUpdateListener(secondUpdateListener);
    }

    /** Resizes the rectangle around the view's center by the given scale factor. */
    public final void updateRect(float scale) {
        RectF rect = this.rect;
        // Scale multiplies the half-size around the fixed center: center (50, 50), halfSize 16,
        // scale 1.5 gives left 26, top 26, right 74, bottom 74.
        rect.left = this.centerX - this.halfSize * scale;
        rect.top = this.centerY - this.halfSize * scale;
        rect.right = this.centerX + this.halfSize * scale;
        rect.bottom = this.centerY + this.halfSize * scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The center stays 0 until onMeasure runs, so nothing is drawn before the first measure or
        // when a measured width or height is 0.
        if (!(this.centerX == 0.0f) && !(this.centerY == 0.0f)) {
            if (canvas != null) {
                canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.centerX = (float) this.getMeasuredWidth() / 2.0f;
        this.centerY = (float) this.getMeasuredHeight() / 2.0f;
        RectF rect = this.rect;
        // Matches updateRect(1), so each measure pass undoes any earlier scaling.
        rect.left = this.centerX - this.halfSize;
        rect.top = this.centerY - this.halfSize;
        rect.right = this.centerX + this.halfSize;
        rect.bottom = this.centerY + this.halfSize;
        this.invalidate();
    }

    /**
     * Each call adds another listener and keeps the earlier ones, and only endAnimatorSet reports
     * to them.
     */
    public final void setListener(AnimatorEndListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        endAnimatorSet.addListener(listener);
    }


}
