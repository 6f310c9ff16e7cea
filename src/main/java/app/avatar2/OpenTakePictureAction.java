/*
 * Opens TakePictureActivity from the avatar selection screen with the view model's mode as
 * EXTRA_MODE, then finishes the screen. The mode is read when the action is invoked, not when it
 * is built, so a later change still reaches the intent.
 */
package app.avatar2;

import android.app.Activity;
import android.content.Intent;

import de.brivoza.app.ui.camera.avatar_selection.AvatarSelectionActivity;
import de.brivoza.app.ui.camera.take_picture.TakePictureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenTakePictureAction extends Lambda implements Function1 {
    public final AvatarSelectionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Activity activity = (AvatarSelectionActivity) obj;
        Intrinsics.checkNotNullParameter(activity, "$this$onUI");
        int mode = this.viewModel.mode;
        Intent putExtra = new Intent(activity, TakePictureActivity.class).putExtra("EXTRA_MODE", mode);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, TakePict…utExtra(EXTRA_MODE, mode)");
        // FLAG_ACTIVITY_FORWARD_RESULT passes this screen's pending result request on to
        // TakePictureActivity, so its result reaches the original caller even though this screen
        // finishes.
        putExtra.addFlags(33554432);
        activity.startActivity(putExtra);
        activity.finish();
        return Unit.INSTANCE;
    }

    public OpenTakePictureAction(AvatarSelectionViewModel avatarSelectionViewModel) {
        super(1);
        this.viewModel = avatarSelectionViewModel;
    }
}
