/*
 * Shared callback that focuses the message input of the ChatFragment it receives. This is the same
 * single step BrowseRefreshAction performs, without the FragmentUtils notification
 * ProfileRefreshNotifyAction adds.
 */
package app.browse;

import app.chat3.ChatFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileReloadAction extends Lambda implements Function1 {
    public static final ProfileReloadAction INSTANCE = new ProfileReloadAction();

    public ProfileReloadAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ChatFragment chatFragment = (ChatFragment) obj;
        Intrinsics.checkNotNullParameter(chatFragment, "$this$onUI");
        chatFragment.focusMessageInput();
        return Unit.INSTANCE;
    }
}
