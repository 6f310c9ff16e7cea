/*
 * No-argument action that asks the view model, through withContext, to run
 * ProfileActivityInitAction on the EditProfileActivity.
 */
package app.profile;

public final class ProfileLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke() {
        viewModel.withContext(ProfileActivityInitAction.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    public ProfileLoadAction(EditProfileViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
