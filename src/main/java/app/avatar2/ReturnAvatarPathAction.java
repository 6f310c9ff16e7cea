/*
 * Ends avatar selection by returning RESULT_OK (-1) with the chosen path in EXTRA_PATH, then
 * finishing the activity so the caller receives it.
 */
package app.avatar2;

import android.app.Activity;
import android.content.Intent;

import de.brivoza.app.ui.camera.avatar_selection.AvatarSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReturnAvatarPathAction extends Lambda implements Function1 {
    public final AvatarSelectionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Activity activity = (AvatarSelectionActivity) obj;
        Intrinsics.checkNotNullParameter(activity, "$this$onUI");
        String str = this.viewModel.avatarPath.get();
        // A path that was never set is sent as an empty string, so the extra is always present.
        if (str == null) {
            str = "";
        }
        activity.setResult(-1, new Intent().putExtra("EXTRA_PATH", str));
        activity.finish();
        return Unit.INSTANCE;
    }

    public ReturnAvatarPathAction(AvatarSelectionViewModel avatarSelectionViewModel) {
        super(1);
        this.viewModel = avatarSelectionViewModel;
    }
}
