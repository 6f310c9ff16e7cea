/*
 * Declares the binding contract for the rating dialog: three view references, plus RateViewModel
 * and UserReview variables held in protected fields. Subclasses fill those fields through the
 * abstract setters, and the getters read them back. Each inflate and bind factory hands off to
 * DataBindingUtil or ViewDataBinding with R.layout.dialog_rate, and the library returns the
 * concrete binding, which is cast to this type.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import de.brivoza.app.R;
import de.brivoza.app.model.firebase.review.UserReview;
import de.brivoza.app.ui.rate.RateViewModel;

public abstract class DialogRateBinding extends ViewDataBinding {
    /**
     * Callers read this field through getModel; setModel is the only declared way to change it.
     */
    protected RateViewModel mModel;
    public final FrameLayout container;
    protected UserReview mReview;
    public final LinearLayout mainContainer;
    public final View squareByWidthImageView;

    /**
     * The view references arrive ready-made from the concrete subclass, and localFieldCount passes
     * to the base class unchanged.
     */
    protected DialogRateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, LinearLayout mainContainer, View squareByWidthImageView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.mainContainer = mainContainer;
        this.squareByWidthImageView = squareByWidthImageView;
    }

    /**
     * Implementations are expected to store the value in mModel, because getModel returns that
     * field.
     */
    public abstract void setModel(@Nullable RateViewModel model);

    public abstract void setReview(@Nullable UserReview review);

    @Nullable
    public UserReview getReview() {
        return this.mReview;
    }

    @Nullable
    public RateViewModel getModel() {
        return this.mModel;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View view) {
        return bind((View)view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogRateBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_rate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false inflates the view without attaching it anywhere.
        return (DialogRateBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_rate, (ViewGroup)null, false, bindingComponent);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base-class bind checks the view against the dialog_rate layout before returning the
        // binding.
        return (DialogRateBinding)bind(bindingComponent, view, R.layout.dialog_rate);
    }
}
