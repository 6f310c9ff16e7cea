package app.profile;

public final class BirthdayPickedHandler extends yh.g_2 implements xh.l_2 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        String date = (String) o;
        // Stores the picked date string unchanged in viewModel.birthday.
        viewModel.birthday.set(date);
        return mh.g_2.a;
    }

    public BirthdayPickedHandler(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
