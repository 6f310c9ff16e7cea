/*
 * No-argument action that starts the view model's requestLimiter; AvatarUploadErrorHandler and
 * ProfileNetworkErrorHandler stop it again on failure.
 */
package app.profile;

public final class ProfileLoadingStarter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke() {
        viewModel.requestLimiter.start();
        return kotlin.Unit.INSTANCE;
    }

    public ProfileLoadingStarter(EditProfileViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
