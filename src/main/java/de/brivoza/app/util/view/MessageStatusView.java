/*
 * Draws a status icon as a ring with two hands on a 16-by-16 grid, where each grid unit is a
 * sixteenth of 16dp. State 0 is hidden at size 0. State 1 spins the hands with a repeating
 * animator. State 2 runs a one-second fill that moves the hands and radii into a check shape while
 * fading the ring, and then switches to state 3. State 3 holds that final shape. setState owns
 * every state change and every animator, while updatePath turns the current angles and radii into
 * handPath for onDraw.
 */
package de.brivoza.app.util.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;


import animation.AnimatorHolder;
import app.util.ResourceUtils;

/**
 * A status indicator drawn as a clock face whose hands can spin and settle into a checkmark.
 */
public class MessageStatusView extends View {

  public final Paint strokePaint;
  public final Paint handPaint;
  public final RectF bounds;
  public final Path handPath;
  /**
   * Indexed by state to give the view's side length: 0 for state 0 and 16dp for states 1 to 3. A
   * state outside 0 to 3 throws here.
   */
  public final int[] alphaLevels;

  /**
   * Radii and centre are in grid units, converted to pixels only by multiplying with unit in
   * updatePath.
   */
  public float ringRadius = 2.1F;
  public float handRadius = 3.11F;
  public float secondHandRadius = 3.99F;

  public float centerX = 8.0F;
  public float centerY = 8.0F;
  public float scale = 1.0F;
  public float savedHourAngle;
  public float savedMinuteAngle;
  public float unit;
  public int state = 0;
  public AnimatorHolder rotationAnimator;
  public int seconds = 0;
  public float hours = 0.0F;
  public AnimatorHolder fillAnimator;
  public final ValueAnimator.AnimatorUpdateListener rotationListener;
  public final ValueAnimator.AnimatorUpdateListener fillListener;

  public MessageStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    int size = ResourceUtils.dpToPx(16);
    this.alphaLevels = new int[] { 0, size, size, size };
    this.unit = size * 1.0F / 16.0F;
    this.strokePaint = new Paint(1);
    this.handPaint = new Paint(1);
    this.bounds = new RectF();
    this.handPath = new Path();
    this.rotationListener = new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(final ValueAnimator animation) {
        int angle = (Integer) animation.getAnimatedValue();
        // Values run from 0 to 720 over 10 seconds. For example, 125 gives seconds 5 and hours
        // about 2.08, so the long hand turns 12 times per cycle while the short hand turns once.
        seconds = angle % 60;
        hours = (float) angle / 60;
        updatePath();
        invalidate();
      }
    };
    this.fillListener = new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(final ValueAnimator animation) {
        float v = animation.getAnimatedFraction();
        // Each value blends linearly from its spinning size to its check size. For example, at v =
        // 0.5 ringRadius is 2.38.
        ringRadius = (2.66F * v) + (2.1F * (1 - v));
        handRadius = (4.6F * v) + (3.11F * (1 - v));
        secondHandRadius = (10.65F * v) + (3.99F * (1 - v));
        centerX = (5.73F * v) + (8.0F * (1 - v));
        centerY = (11.330000F * v) + (8.0F * (1 - v));
        hours = ((10.5F - savedHourAngle) * v + savedHourAngle) % 12.0F;
        // The cast binds before % 60. For example, a saved 50 at v = 0.5 gives (int)29.0 % 60 =
        // 29.
        seconds = (int) ((8.0F - savedMinuteAngle) * v + savedMinuteAngle) % 60;
        strokePaint.setAlpha((int)(255 * (1 - v)));
        updatePath();
        invalidate();
        // At the last frame setState(3) passes the redirect check, because the fraction is no
        // longer below 1. It then releases the fill animator and snaps to the final values.
        if (v == 1.0F) {
          setState(3);
        }
      }
    };
    this.strokePaint.setStyle(Paint.Style.STROKE);
    this.strokePaint.setColor(-7105645);
    this.strokePaint.setStrokeWidth(this.unit * 1.4F);
    this.handPaint.setStyle(Paint.Style.STROKE);
    this.handPaint.setColor(-7105645);
    // Set once from the starting ringRadius (1.05 units), and not updated as ringRadius grows
    // during the fill.
    this.handPaint.setStrokeWidth(this.ringRadius * this.unit / 2.0F);
    this.bounds.top = 1.7F * this.unit;
    // The oval spans 1.7 to 14.3 units, a ring 12.6 units wide centred on (8, 8).
    this.bounds.left = 1.7F * this.unit;
    this.bounds.bottom = 14.3F * this.unit;
    this.bounds.right = 14.3F * this.unit;
    this.seconds = 0;
    this.hours = 0.0F;
    this.updatePath();
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (rotationAnimator != null) rotationAnimator.release();
    final AnimatorHolder fill = fillAnimator;
    if (fill != null) {
      // end() jumps the fill to its last value before the holder is released.
      fill.animator.end();
      fill.release();
    }
  }

  public void setState(int state) {
    // A request for 3 while the view is spinning or still settling becomes 2. This runs the fill
    // from the current hand positions instead of jumping straight to the end.
    if (state == 3 && (this.state == 1 || (this.state == 2 && fillAnimator != null
        && fillAnimator.animator.getAnimatedFraction() < 1.0F))) state = 2;

    this.state = state;
    final ViewGroup.LayoutParams lp = getLayoutParams();
    final ViewGroup.LayoutParams params = lp != null ? lp : new ViewGroup.LayoutParams(0, 0);
    // Sizing happens on every call. When no params exist yet, a fresh zero-sized set is created.
    params.width = params.height = (int) (alphaLevels[this.state] * scale);
    setLayoutParams(params);

    if (this.state == 1) {
      // The listener is detached from any previous animator, which is released before the field
      // is replaced.
      if (rotationAnimator != null) {
        rotationAnimator.removeUpdateListener(rotationListener);
        if (!rotationAnimator.released) rotationAnimator.release();
      }

      // Restarted on every call with state 1, including from onAttachedToWindow after a detach
      // released the old animator.
      ValueAnimator animator = ValueAnimator.ofInt(0, 720).setDuration(10000);
      animator.setRepeatCount(-1);
      animator.setInterpolator(new LinearInterpolator());
      rotationAnimator = new AnimatorHolder(animator);
      rotationAnimator.addUpdateListener(rotationListener);
      rotationAnimator.animator.start();
    } else if (rotationAnimator != null) {
      rotationAnimator.removeUpdateListener(rotationListener);
      if (!rotationAnimator.released) rotationAnimator.release();

      rotationAnimator = null;
    }

    if (this.state == 2) {
      // A running fill is not restarted. Only a new fill captures the current hand positions as
      // its start.
      if (fillAnimator == null) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        savedHourAngle = hours;
        savedMinuteAngle = seconds;
        fillAnimator = new AnimatorHolder(animator);
        fillAnimator.addUpdateListener(fillListener);
        fillAnimator.animator.start();
      }
    } else if (fillAnimator != null) {
      fillAnimator.removeUpdateListener(fillListener);
      if (!fillAnimator.released) fillAnimator.release();

      fillAnimator = null;
    }

    // States 0 and 1 reset to the spinning geometry. State 3 snaps to the check geometry and
    // rebuilds the path, while state 2 leaves the values to the fill listener.
    if (this.state != 2 && this.state != 3) {
      strokePaint.setAlpha(255);
      ringRadius = 2.1F;
      handRadius = 3.11F;
      secondHandRadius = 3.99F;

      centerX = 8.0F;
      centerY = 8.0F;
    } else if (this.state == 3) {
      strokePaint.setAlpha(0);
      ringRadius = 2.66F;
      handRadius = 4.6F;
      secondHandRadius = 10.65F;
      centerX = 5.73F;
      centerY = 11.330000F;
      hours = 10.5F;
      seconds = 8;
      updatePath();
    }

    invalidate();
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // onDetachedFromWindow released the spin animator, so reattaching in state 1 starts a new one.
    if (state == 1) setState(state);
  }

  public final void updatePath() {
    // The seconds value makes one full turn per 60, and hours makes one per 12. Zero points
    // straight up.
    float s = (float) (seconds * Math.PI / 30);
    float m = (float) (hours * Math.PI / 6);
    float triangleRadius = ringRadius / 5;

    handPath.reset();

    // draw hour hand
    float endX = (float) (handRadius * Math.sin(m));
    float endY = (float) (handRadius * Math.cos(m));
    float finishX = (float) (triangleRadius * Math.sin(m));
    float finishY = (float) (triangleRadius * Math.cos(m));

    // Y is subtracted because screen y grows downward. Each hand runs from its tip at the given
    // radius to a short tail, one fifth of ringRadius long, on the opposite side of the centre.
    handPath.moveTo((centerX + endX) * unit, (centerY - endY) * unit);
    handPath.lineTo((centerX - finishX) * unit, (centerY + finishY) * unit);

    // draw minute hand
    endX = (float) (secondHandRadius * Math.sin(s));
    endY = (float) (secondHandRadius * Math.cos(s));
    finishX = (float) (triangleRadius * Math.sin(s));
    finishY = (float) (triangleRadius * Math.cos(s));

    handPath.moveTo((centerX + endX) * unit, (centerY - endY) * unit);
    handPath.lineTo((centerX - finishX) * unit, (centerY + finishY) * unit);
  }

  @Override public void onDraw(final Canvas canvas) {
    // State 0 draws nothing, which matches its zero size.
    if (state != 0) {
      canvas.drawOval(bounds, strokePaint);
      canvas.drawPath(handPath, handPaint);
    }

    super.onDraw(canvas);
  }

  public int getState() {
    return state;
  }
}
