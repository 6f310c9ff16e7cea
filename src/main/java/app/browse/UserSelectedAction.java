/*
 * Callback run with a chosen BrowsedUser. It sets status to 1, stores the user on the view model,
 * and asks the fragment to open that user's profile through a new BrowsedUserShowAction.
 */
package app.browse;

import de.brivoza.app.model.api.browsed.BrowsedUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserSelectedAction extends Lambda implements Function1 {
    public final ChatViewModel viewModel;

    public UserSelectedAction(ChatViewModel chatViewModel) {
        super(1);
        this.viewModel = chatViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        BrowsedUser browsedUser = (BrowsedUser) obj;
        Intrinsics.checkNotNullParameter(browsedUser, "u");
        this.viewModel.statusEvents.set(1);
        // The selection is kept on the view model as well as passed to the fragment action, so
        // other view model code can read it.
        this.viewModel.browsedUser = browsedUser;
        this.viewModel.withFragment(new BrowsedUserShowAction(browsedUser));
        return Unit.INSTANCE;
    }
}
