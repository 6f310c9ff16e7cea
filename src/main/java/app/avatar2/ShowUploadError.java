/*
 * Error callback for any Throwable. It marks uploadState failed and shows the fixed
 * avatar_selection_error_upload text through textLimit; the throwable is only null-checked, so
 * none of its details are shown.
 */
package app.avatar2;

import de.brivoza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowUploadError extends Lambda implements Function1 {
    public final AvatarSelectionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        this.viewModel.uploadState.fail();
        this.viewModel.textLimit.show(R.string.avatar_selection_error_upload);
        return Unit.INSTANCE;
    }

    public ShowUploadError(AvatarSelectionViewModel avatarSelectionViewModel) {
        super(1);
        this.viewModel = avatarSelectionViewModel;
    }
}
