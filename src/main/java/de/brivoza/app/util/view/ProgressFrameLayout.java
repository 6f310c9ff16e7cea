package de.brivoza.app.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

import de.brivoza.app.util.animator.ProgressAnimator;

import de.brivoza.app.R.styleable;

/**
 * Layout that shows a progress view on top of its content.
 *
 * Child views are added to an internal container, while the progress view
 * is inflated from the layout given in the XML attributes.
 * Use <code>setProgressShown</code> or <code>animateProgress</code> to show or hide it.
 */
public final class ProgressFrameLayout
extends FrameLayout {
    /**
     * Drives the show and hide transitions between the container and the progress view.
     */
    private final ProgressAnimator animator;
    private final FrameLayout containerView;
    private final View progressView;
    private final int progressLayoutResId;


    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int animationDuration;

        //get custom attributes from theme
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, styleable.ProgressFrameLayout, 0, 0);
        try {
            // Attribute index 1 is the progress layout and index 0 the animation duration. A
            // resource id of 0 means the progress layout is missing, so construction fails.
            int progressLayoutResId = attributes.getResourceId(1, 0);
            // Falls back to 200 when the XML gives no duration.
            animationDuration = attributes.getInt(0, 200);

            if (progressLayoutResId == 0) {
                throw new IllegalArgumentException("xml progressLayout parameter of ProgressFrameLayout cannot be null");
            }

            this.progressLayoutResId = progressLayoutResId;
        } finally {
            // Runs even when the missing-layout exception is thrown, so the TypedArray is always
            // recycled.
            attributes.recycle();
        }

        //holds all children added to ProgressFrameLayout later on
        this.containerView = new FrameLayout(getContext());
        this.containerView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //inflate the progress view to show when loading
        this.progressView = LayoutInflater.from(getContext()).inflate(this.progressLayoutResId, null, false);

        //container and progress view are the only direct children
        addView(this.containerView, 0);
        // Both fields are assigned before these calls. The overridden addView compares against
        // them, so assigning them later would send these two views into the container.
        addView(this.progressView, 1);

        this.animator = new ProgressAnimator(this.containerView, this.progressView, animationDuration, true);
    }


    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only the container and progress view become direct children. Every other child,
        // including XML children, goes into the container, so the progress view at index 1 stays
        // drawn above it. The index and params then apply to the container.
        if (Objects.equals(child, this.progressView) || Objects.equals(child, this.containerView)) {
            super.addView(child, index, params);
        } else {
            this.containerView.addView(child, index, params);
        }
    }


    public final ProgressAnimator getAnimator() {
        return this.animator;
    }


    public final FrameLayout getContainerView() {
        return this.containerView;
    }


    public final int getProgressLayoutResId() {
        return this.progressLayoutResId;
    }


    public final View getProgressView() {
        return this.progressView;
    }

    public final void setProgressShown(boolean showProgress) {
        // Flag 2 forces animated to true, so this always animates.
        animateProgress(this, showProgress, false, 2);
    }

    /**
     * Always animated, like setProgressShown.
     */
    public final void animateProgress(boolean showProgress) {
        animateProgress(this, showProgress, false, 2);
    }

    /**
     * When bit 2 of flags is clear, the animated argument is used as given.
     */
    public static void animateProgress(ProgressFrameLayout progressFrameLayout, boolean showProgress, boolean animated, int flags) {
        //bit 2 of flags means that animated was not given and defaults to true
        if ((flags & 2) != 0) {
            animated = true;
        }

        ProgressAnimator animator = progressFrameLayout.animator;
        if (showProgress) {
            animator.show(animated);
        } else {
            animator.hide(animated);
        }
    }

}
