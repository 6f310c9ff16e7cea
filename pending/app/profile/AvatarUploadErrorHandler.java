package app.profile;

import de.brivoza.app.R;

public final class AvatarUploadErrorHandler extends yh.g_2 implements xh.l_2 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        // Ignores its argument. Stops requestLimiter, then shows the fixed upload error string.
        viewModel.requestLimiter.stop();
        viewModel.aboutLengthFilter.c(R.string.avatar_selection_error_upload);
        return mh.g_2.a;
    }

    public AvatarUploadErrorHandler(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
