package app.browse;

import app.chat3.ChatFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A text was sent: the list moves to its end, with the keyboard hidden.
 */
public final class ClearFlagSecondAction extends Lambda implements Function1 {
    public static final ClearFlagSecondAction INSTANCE = new ClearFlagSecondAction();

    public ClearFlagSecondAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ChatFragment chatFragment = (ChatFragment) obj;
        Intrinsics.checkNotNullParameter(chatFragment, "$this$onUI");
        chatFragment.scrollToEnd(true);
        return Unit.INSTANCE;
    }
}
