/*
 * Handles a failed profile request. It shows the message that resolveMessage derives from the
 * exception, given the no-internet string id, then closes the screen via ProfileDismissAction and
 * stops requestLimiter.
 */
package app.profile;

import app.api.ApiException;

import de.brivoza.app.R;

public final class ProfileNetworkErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        ApiException e = (ApiException) o;
        viewModel.aboutLengthFilter.show(e.resolveMessage(R.string.common_error_no_internet));
        viewModel.withContext(ProfileDismissAction.INSTANCE);
        viewModel.requestLimiter.stop();
        return kotlin.Unit.INSTANCE;
    }

    public ProfileNetworkErrorHandler(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
