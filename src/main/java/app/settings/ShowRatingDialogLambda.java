/*
 * Stateless action that builds and shows the rating dialog on the SettingsActivity. It inflates
 * the rating layout through data binding and hosts its root in an AlertDialog. It then wires star
 * selection to a RatingDialogListener and binds the label and submit handler before showing the
 * dialog.
 */
package app.settings;

import android.app.AlertDialog;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.ui.preferences.SettingsActivity;
import de.brivoza.app.util.view.RatingView;

import app.databinding.AbstractRatingBinding;

import app.avatar2.ActivityClickListener;
import app.dialogs.DialogActionInvoker;
import app.dialogs.RatingDismissListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

public final class ShowRatingDialogLambda  extends Lambda  implements Function1 {
    public static final ShowRatingDialogLambda INSTANCE;

    public ShowRatingDialogLambda() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final SettingsActivity $this$onUI = (SettingsActivity) o;
        // The listener is bound to this activity so it can launch the store or the contact dialog
        // from it.
        final RatingDialogListener listener = new RatingDialogListener($this$onUI);
        final LayoutInflater inflater = LayoutInflater.from($this$onUI);
        int staticInit = AbstractRatingBinding.DEFAULT_VALUE;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflated without a parent and not attached, because the AlertDialog becomes the view's
        // container through setView.
        final AbstractRatingBinding binding = (AbstractRatingBinding) DataBindingUtil.inflate(inflater,
                de.brivoza.app.R.layout.dialog_rating, null, false, null);
        final AlertDialog dialog = new AlertDialog.Builder($this$onUI).setView(binding.getRoot()).create();
        final String label = ResourceUtils.getString(de.brivoza.app.R.string.settings_rate);
        RatingView ratingView = binding.ratingView;
        // Star selection is wired only when the inflated layout contains the rating view.
        if (ratingView != null) {
            ratingView.setOnRatingSelected(new DialogActionInvoker(listener, dialog));
        }

        // The dismiss listener receives the binding and runs however the dialog is closed.
        dialog.setOnDismissListener(new RatingDismissListener(binding));
        binding.setLabel(label);
        binding.setSubmitListener(new ActivityClickListener(dialog, 3));
        // Applies the label and submit listener now rather than on the next frame, so the dialog
        // never shows unbound content.
        binding.executePendingBindings();
        dialog.show();
        return Unit.INSTANCE;
    }

    static {
        ShowRatingDialogLambda instance = new ShowRatingDialogLambda();
        INSTANCE = instance;
    }
}
