package app.profile;

public final class ProfileLoadingStarter extends yh.g_2 implements xh.a_2 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object c() {
        // Starts requestLimiter. Paired with stop() on the error paths.
        viewModel.requestLimiter.start();
        return mh.g_2.a;
    }

    public ProfileLoadingStarter(EditProfileViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
