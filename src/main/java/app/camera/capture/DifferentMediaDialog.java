/*
 * Shows a different-media alert with OK and Cancel, both wired through their listeners to an
 * ExitDialogCallback for this fragment and view model. That callback returns the photo result on
 * true and finishes the activity without one on false; which value each listener passes is decided
 * in those listener classes. The dialog is shown at once on the given context.
 */
package app.camera.capture;

import android.app.AlertDialog;
import android.content.Context;

import de.brivoza.app.R;

import app.camera.CameraFragment;
import app.dialog.SslCancelClickListener;
import app.dialog.SslProceedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DifferentMediaDialog extends Lambda<Unit> implements Function2<CameraFragment, Context, Unit> {

    public final CameraViewModel viewModel;

    public DifferentMediaDialog(CameraViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(CameraFragment fragment, Context context) {
        Unit ui = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
        Intrinsics.checkNotNullParameter(context, "context");
        ExitDialogCallback callback = new ExitDialogCallback(viewModel, fragment);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.media_selection_media_type)
                .setMessage(R.string.media_selection_different_media)
                .setPositiveButton(R.string.common_ok, new SslProceedClickListener(callback, 1))
                .setNegativeButton(R.string.common_cancel, new SslCancelClickListener(callback, 1));
        builder.create();
        // show creates and displays the dialog the user sees; its result is only checked for null
        // and then dropped.
        Intrinsics.checkNotNullExpressionValue(builder.show(), "dialog.show()");
        return ui;
    }
}
