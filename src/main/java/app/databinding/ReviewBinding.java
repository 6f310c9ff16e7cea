package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

import app.review2.ReviewViewModel;
import de.brivoza.app.model.firebase.review.UserReview;

/**
 * Abstract base holding the review container and avatar views. Subclasses bind the presenter and
 * the review through the two setters.
 */
public abstract class ReviewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public ReviewViewModel presenter;
    public UserReview review;
    public final FrameLayout container;
    public final View avatar;

    /**
     * n is the observable field count passed to ViewDataBinding; container and avatar are kept as
     * the layout's views.
     */
    public ReviewBinding(final Object dataBindingComponent, final View root, final int n, final FrameLayout container, final LinearLayout linearLayout, final View avatar) {
        super(dataBindingComponent, root, n);
        this.container = container;
        this.avatar = avatar;
    }

    public abstract void setPresenter(final ReviewViewModel p0);

    public abstract void setReview(final UserReview p0);

    /**
     * Inflates the dialog_rate layout with the default binding component and casts the result, so
     * that layout's generated binding must be a ReviewBinding; attachToRoot has its usual
     * LayoutInflater meaning.
     */
    public static ReviewBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return (ReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
