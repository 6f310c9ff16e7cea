package app.profile2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.brivoza.app.ui.shop.ShopActivity;

import u.b_2;

import kotlin.jvm.functions.l_2;

/**
 * Stateless, so the shared INSTANCE can serve every call.
 */
public final class OpenShopAction extends yh.g_2 implements l_2<ProfileFragment, mh.g_2> {
    public static final OpenShopAction INSTANCE = new OpenShopAction();

    public OpenShopAction() {
        super(1);
    }
    /**
     * When fragment.n() yields null, no intent is built and the tap has no effect.
     */
    @Override
    public final mh.g_2 invoke(ProfileFragment onUI) {
        b_2.o(onUI, "$this$onUI");
        Fragment fragment = onUI;
        Context appContext = fragment.n();
        if (appContext != null) {
            fragment.t0(ShopActivity.createIntent(appContext));
        }
        return mh.g_2.a;
    }
}
