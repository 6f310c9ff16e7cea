/*
 * Shared callback that focuses the ChatFragment's message input and then tells FragmentUtils the
 * input was focused. NoInternetErrorAction uses it; ProfileReloadAction and BrowseRefreshAction
 * perform only the first step.
 */
package app.browse;

import app.chat3.ChatFragment;
import app.fragments.FragmentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileRefreshNotifyAction extends Lambda implements Function1 {
    public static final ProfileRefreshNotifyAction INSTANCE = new ProfileRefreshNotifyAction();

    public ProfileRefreshNotifyAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ChatFragment chatFragment = (ChatFragment) obj;
        Intrinsics.checkNotNullParameter(chatFragment, "$this$onUI");
        chatFragment.focusMessageInput();
        FragmentUtils.onInputFocused(chatFragment);
        return Unit.INSTANCE;
    }
}
