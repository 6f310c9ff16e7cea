/*
 * Handles a new avatar value: it stores the string in the view model's avatar field, then calls
 * putUser with the same string and the user id captured at construction.
 */
package app.profile;

public final class ProfileFieldUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileViewModel viewModel;
    public final long userId;

    @Override
    public Object invoke(Object o) {
        String result = (String) o;
        viewModel.avatar.set(result);
        viewModel.putUser(userId, result);
        return kotlin.Unit.INSTANCE;
    }

    public ProfileFieldUpdater(EditProfileViewModel viewModel, long userId) {
        super(1);
        this.viewModel = viewModel;
        this.userId = userId;
    }
}
