/*
 * When a rating dialog is dismissed, clears the rating view's onRatingSelected callback so later
 * selections reach no handler; a binding without a rating view is left alone.
 */
package app.dialogs;

import android.content.DialogInterface;

import de.brivoza.app.util.view.RatingView;

import app.databinding.AbstractRatingBinding;

public final class RatingDismissListener implements DialogInterface.OnDismissListener {
    public final AbstractRatingBinding binding;

    public RatingDismissListener(AbstractRatingBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AbstractRatingBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
        RatingView ratingView = binding.ratingView;
        if (ratingView != null) {
            ratingView.setOnRatingSelected(null);
        }
    }
}
