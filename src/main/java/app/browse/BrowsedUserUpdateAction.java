/*
 * Callback bound to one BrowsedUser that, when run against a ChatFragment, opens that user's
 * profile. Its behaviour matches BrowsedUserShowAction and BrowsedUserDisplayAction: one captured
 * user, one profile call per invoke.
 */
package app.browse;

import app.chat3.ChatFragment;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrowsedUserUpdateAction extends Lambda implements Function1 {
    /**
     * Fixed at construction and read on each invoke.
     */
    public final BrowsedUser user;

    public BrowsedUserUpdateAction(BrowsedUser browsedUser) {
        super(1);
        this.user = browsedUser;
    }

    @Override
    public Object invoke(Object obj) {
        ChatFragment chatFragment = (ChatFragment) obj;
        Intrinsics.checkNotNullParameter(chatFragment, "$this$onUI");
        chatFragment.openBrowsedUserProfile(this.user);
        return Unit.INSTANCE;
    }
}
