package app.profile;

public final class ProfileLoadAction extends yh.g_2 implements xh.a_2 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object c() {
        viewModel.withContext(ProfileActivityInitAction.INSTANCE);
        return mh.g_2.a;
    }

    public ProfileLoadAction(EditProfileViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
