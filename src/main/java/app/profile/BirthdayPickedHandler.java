/*
 * Stores the date string chosen in the birthday picker in the view model's birthday field;
 * BirthdayPickerLauncher passes it to the picker's listener.
 */
package app.profile;

public final class BirthdayPickedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        String date = (String) o;
        viewModel.birthday.set(date);
        return kotlin.Unit.INSTANCE;
    }

    public BirthdayPickedHandler(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
