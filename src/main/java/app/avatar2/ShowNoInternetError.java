/*
 * Error callback for an ApiException on the avatar screen. It marks uploadState failed and shows,
 * through textLimit, the message that resolveMessage returns for this exception with
 * common_error_no_internet passed in.
 */
package app.avatar2;

import app.api.ApiException;

import de.brivoza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowNoInternetError extends Lambda implements Function1 {
    public final AvatarSelectionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException2 = (ApiException) obj;
        Intrinsics.checkNotNullParameter(apiException2, "e");
        this.viewModel.uploadState.fail();
        this.viewModel.textLimit.show(apiException2.resolveMessage(R.string.common_error_no_internet));
        return Unit.INSTANCE;
    }

    public ShowNoInternetError(AvatarSelectionViewModel avatarSelectionViewModel) {
        super(1);
        this.viewModel = avatarSelectionViewModel;
    }
}
