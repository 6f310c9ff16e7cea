/*
 * Handles a failed avatar upload on the edit profile screen: it stops requestLimiter, which
 * ProfileLoadingStarter starts, then shows the upload error through aboutLengthFilter.
 */
package app.profile;

import de.brivoza.app.R;

public final class AvatarUploadErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        viewModel.requestLimiter.stop();
        viewModel.aboutLengthFilter.show(R.string.avatar_selection_error_upload);
        return kotlin.Unit.INSTANCE;
    }

    public AvatarUploadErrorHandler(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
