/*
 * Shared two-argument callback that hides the keyboard for the given Context and then tells
 * FragmentUtils that the ChatFragment's keyboard is hidden. LoadMoreAction passes it to
 * withFragmentAndContext, which supplies both arguments.
 */
package app.browse;

import android.content.Context;
import app.chat3.ChatFragment;
import app.fragments.FragmentUtils;
import app.util.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentRestartAction extends Lambda implements Function2 {
    public static final FragmentRestartAction INSTANCE = new FragmentRestartAction();

    public FragmentRestartAction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object contextObj) {
        ChatFragment chatFragment = (ChatFragment) obj;
        Context context = (Context) contextObj;
        Intrinsics.checkNotNullParameter(chatFragment, "$this$onUI");
        Intrinsics.checkNotNullParameter(context, "fr");
        ResourceUtils.hideKeyboard(context);
        // Called after the hide request, so FragmentUtils is notified only once the keyboard has
        // been asked to close.
        FragmentUtils.onKeyboardHidden(chatFragment);
        return Unit.INSTANCE;
    }
}
