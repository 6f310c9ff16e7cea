/*
 * Zero-argument callback that calls succeed() on the view model's uploadState; ShowNoInternetError
 * and ShowUploadError call fail() on the same flag.
 */
package app.avatar2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetUploadAction extends Lambda implements Function0 {
    public final AvatarSelectionViewModel viewModel;

    @Override
    public Object invoke() {
        this.viewModel.uploadState.succeed();
        return Unit.INSTANCE;
    }

    public ResetUploadAction(AvatarSelectionViewModel avatarSelectionViewModel) {
        super(0);
        this.viewModel = avatarSelectionViewModel;
    }
}
