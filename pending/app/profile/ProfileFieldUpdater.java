package app.profile;

public final class ProfileFieldUpdater extends yh.g_2 implements xh.l_2 {
    public final EditProfileViewModel viewModel;
    public final long userId;

    @Override
    public Object invoke(Object o) {
        String result = (String) o;
        // The observable is updated before putUser, so the new avatar value shows even while the
        // request runs.
        viewModel.avatar.set(result);
        EditProfileViewModel.putUser(viewModel, userId, result);
        return mh.g_2.a;
    }

    public ProfileFieldUpdater(EditProfileViewModel viewModel, long userId) {
        super(1);
        this.viewModel = viewModel;
        this.userId = userId;
    }
}
