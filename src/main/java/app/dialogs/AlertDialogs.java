/*
 * Builds and shows a general alert dialog from string resource ids, a message and a Boolean answer
 * callback. Callers go through show or showDialogWithDefaults, which resolve the message id and
 * pass everything to buildDialog. buildDialog inflates the dialog layout, fills its binding, hides
 * buttons or dims the window according to option flags, and shows the dialog at once. Button
 * clicks are wired only when the dialog appears, by AlertShowListener, so confirm reports true and
 * cancel reports false, each after dismissing.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.DialogBinding;

import de.brivoza.app.R;
import app.util.ResourceUtils;

public final class AlertDialogs {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructor) {
        }

        /**
         * Fills in the flags from a bit mask: when bit 64 of i6 is set, i5 is ignored and the
         * flags become 0, so mask 64 with i5 = 3 still shows both buttons.
         */
        public static AlertDialogs showDialogWithDefaults$default(Companion companion, Context context, int i, int i2, int i3, int i4, kotlin.jvm.functions.Function1 onAccept, int i5, int i6) {
            return companion.showDialogWithDefaults(context, i, i2, i3, i4, onAccept, (i6 & 64) != 0 ? 0 : i5);
        }

        /**
         * i is the title, i2 the message text (resolved here), i3 the confirm text, i4 the
         * cancel text and i5 the option flags.
         */
        public final AlertDialogs showDialogWithDefaults(Context context, int i, int i2, int i3, int i4, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onAccept, int i5) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAccept, "onAccept");
            return buildDialog(context, i, ResourceUtils.getString(i2), i3, i4, onAccept, i5);
        }

        /**
         * The name most Java callers give showDialogWithDefaults (title, text, confirm, cancel,
         * the answer's callback and the option flags).
         */
        public final AlertDialogs show(Context context, int i, int i2, int i3, int i4, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onAccept, int i5) {
            return showDialogWithDefaults(context, i, i2, i3, i4, onAccept, i5);
        }

        /**
         * Every resource id is resolved through ResourceUtils.getString before it is bound, and
         * the returned AlertDialogs keeps no reference to the dialog that is shown.
         */
        public final AlertDialogs buildDialog(Context context, int i, String message,
                                         int i2, int i3,
                                         kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onAccept, int i4) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAccept, "onAccept");
            final AlertDialogs dialogs = new AlertDialogs(null);
            LayoutInflater from = LayoutInflater.from(context);
            int i5 = DialogBinding.DEFAULT_INDEX;
            DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            DialogBinding binding = (DialogBinding) DataBindingUtil.inflate(from, R.layout.dialog_alert_general, null, false, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
            binding.setTitle(ResourceUtils.getString(i));
            binding.setMessage(message);
            binding.setConfirmText(ResourceUtils.getString(i2));
            binding.setCancelText(ResourceUtils.getString(i3));
            binding.setConfirmCallback((kotlin.jvm.functions.Function1) onAccept);
            // The option flags are independent bits: 2 hides confirm, 1 hides cancel and 4 changes
            // the window, so flags 3 hide both buttons and flags 6 hide confirm and dim the
            // window.
            if ((i4 & 2) > 0) {
                binding.confirmButton.setVisibility(View.GONE);
            }
            if ((i4 & 1) > 0) {
                binding.cancelButton.setVisibility(View.GONE);
            }
            final AlertDialog create = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
            // Window features have to be requested before the dialog's content is shown, so this
            // call comes ahead of create.show().
            create.requestWindowFeature(1);
            create.setOnShowListener(new AlertShowListener(binding, create, onAccept));
            Window window = create.getWindow();
            // The window flags and full dimming apply only when the window exists and bit 4 is
            // set; a null window skips them without error.
            if (!(window == null || (i4 & 4) <= 0)) {
                window.addFlags(4);
                window.addFlags(2);
                window.setDimAmount(1.0f);
            }
            // Pending binding values are applied now, so the title, texts and callback are already
            // in the views before the dialog is first drawn.
            binding.executePendingBindings();
            create.show();
            return dialogs;
        }
    }

    public AlertDialogs(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructor) {
    }
}
