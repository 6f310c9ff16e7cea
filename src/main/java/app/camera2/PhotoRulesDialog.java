/*
 * A two-argument function that shows the photo rules in an alert dialog. It uses the given Context
 * and ignores the dialog's result.
 */
package app.camera2;

import android.content.Context;

import de.brivoza.app.R;

import app.dialogs.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.camera.ui.TakePictureFragment;

public final class PhotoRulesDialog extends Lambda<Unit> implements Function2<TakePictureFragment, Context, Unit> {
    public static final PhotoRulesDialog INSTANCE = new PhotoRulesDialog();

    public PhotoRulesDialog() {
        super(2);
    }

    @Override
    public Unit invoke(TakePictureFragment takePictureFragment, Context context) {
        // The dialog gets its title, text and OK and cancel labels from string resources. Its
        // Boolean result goes to NoOpBooleanHandler, so nothing happens after the dialog closes.
        AlertDialogs.companion.show(context, R.string.avatar_selection_photo_rules, R.string.avatar_selection_photo_rules_text, R.string.common_ok, R.string.common_cancel, NoOpBooleanHandler.INSTANCE, 1);
        return Unit.INSTANCE;
    }
}
