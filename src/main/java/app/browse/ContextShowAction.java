/*
 * Shared two-argument callback that takes a ChatFragment and a Context and hides the soft keyboard
 * through ResourceUtils. The keyboard call uses only the Context.
 */
package app.browse;

import android.content.Context;
import app.chat3.ChatFragment;
import app.util.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextShowAction extends Lambda implements Function2 {
    public static final ContextShowAction INSTANCE = new ContextShowAction();

    public ContextShowAction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object contextObj) {
        ChatFragment chatFragment = (ChatFragment) obj;
        Context context = (Context) contextObj;
        // Both arguments are null-checked before hiding, so a null fragment still fails even
        // though it is not otherwise used.
        Intrinsics.checkNotNullParameter(chatFragment, "$this$onUI");
        Intrinsics.checkNotNullParameter(context, "context");
        ResourceUtils.hideKeyboard(context);
        return Unit.INSTANCE;
    }
}
