/*
 * Shows a user review in a dialog and lets the user answer it through a ReviewViewModel bound to
 * the layout. The framework calls onCreateDialog, onCreateView, onViewCreated and onStart in that
 * order: the first builds a dialog that back, outside taps and cancel cannot close, the next two
 * create the binding and then the view model, so getBinding and getViewModel throw until they have
 * run, and onStart sizes the window. onDismiss and onDestroyView clear the view model's
 * disposables, and onDestroyView asks the host's presenter for the review dialog once dismissed is
 * set.
 */
package app.review2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ReviewBinding;
import app.review.RateReviewFragment;
import app.review.RateReviewPresenter;
import de.brivoza.app.util.extension.FragmentExtensionsKt;
import de.brivoza.app.model.firebase.review.UserReview;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialogFragment extends DialogFragment {
    public ReviewViewModel viewModel;
    public ReviewBinding binding;
    /**
     * Set by ShowRateAction before it closes the dialog and read in onDestroyView.
     */
    public boolean dismissed;
    public Map<Integer, View> viewCache;

    public RateDialogFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
        Intrinsics.checkNotNullParameter(layoutInflater0, "inflater");
        ReviewBinding binding = ReviewBinding.inflate(layoutInflater0, viewGroup0, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        return this.getBinding().getRoot();
    }

    public final ReviewBinding getBinding() {
        ReviewBinding reviewBinding = this.binding;
        if(reviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return reviewBinding;
    }

    public final ReviewViewModel getViewModel() {
        ReviewViewModel reviewViewModel = this.viewModel;
        if(reviewViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return reviewViewModel;
    }

    @Override
    public void onDestroyView() {
        this.getViewModel().disposables.clear();
        if(this.dismissed) {
            // A host that is not a RateReviewFragment throws ClassCastException here; a null
            // activity or presenter skips the call.
            RateReviewFragment rateReviewFragment = (RateReviewFragment) this.getActivity();
            if(rateReviewFragment != null) {
                Log.d("__RATE", "dialog dismissed");
                RateReviewPresenter rateReviewPresenter = rateReviewFragment.reviewPresenter;
                if(rateReviewPresenter != null) {
                    rateReviewPresenter.showReviewDialog();
                }
            }
        }
        this.getBinding().unbind();
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = this.getActivity();
        if(activity != null) {
            Resources resources = activity.getResources();
            if(resources != null) {
                Configuration configuration = resources.getConfiguration();
                if(configuration != null) {
                    // Worked values: orientation 1 is ORIENTATION_PORTRAIT and gives width -1
                    // (MATCH_PARENT) with height -2 (WRAP_CONTENT); any other value gives width -2
                    // and height -1. A null activity, resources, configuration, dialog or window
                    // leaves the size unchanged.
                    int orientation = configuration.orientation;
                    // Portrait: full width and wrapped height, landscape the other way round.
                    int deviceHeight = -1;
                    int deviceWidth = orientation == 1 ? -1 : -2;
                    if(orientation == 1) {
                        deviceHeight = -2;
                    }
                    Dialog dialog = this.getDialog();
                    if(dialog != null) {
                        Window window = dialog.getWindow();
                        if(window != null) {
                            window.setLayout(deviceWidth, deviceHeight);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view0, Bundle bundle0) {
        Intrinsics.checkNotNullParameter(view0, "view");
        // A missing "EXTRA_REVIEW" argument gives an empty UserReview, so the binding never gets a
        // null review.
        UserReview review = this.getReviewArgument();
        this.viewModel = new ReviewViewModel(this, review);
        this.getBinding().setPresenter(this.getViewModel());
        this.getBinding().setReview(review);
        this.getBinding().executePendingBindings();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle0) {
        FragmentActivity activity = this.getActivity();
        if(activity == null) {
            // sneakyThrow lets this method throw a plain Throwable without declaring it.
            throw sneakyThrow(new Throwable("context cannot be null in fragment"));
        }
        Dialog dialog = new BackBlockingDialog(activity, this.getTheme());
        // 1 is Window.FEATURE_NO_TITLE, which has to be requested before content is set.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if(window != null) {
            window.setDimAmount(0.85f);
        }
        return dialog;
    }

    public final UserReview getReviewArgument() {
        UserReview review = (UserReview) FragmentExtensionsKt.getSafeArguments(this).getParcelable("EXTRA_REVIEW");
        return review == null ? new UserReview() : review;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Clearing before super.onDismiss disposes a running like request, so its callbacks do not
        // reach a dismissed fragment.
        this.getViewModel().disposables.clear();
        super.onDismiss(dialog);
    }

    // Throws the given Throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the given Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
