/*
 * Launches the shop screen from a ProfileFragment with the intent that ShopActivity.createIntent
 * builds for the fragment's context, and expects no result. The single shared INSTANCE holds no
 * state, so one object serves every call.
 */
package app.profile2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.brivoza.app.ui.shop.ShopActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class OpenShopAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<ProfileFragment, kotlin.Unit> {
    public static final OpenShopAction INSTANCE = new OpenShopAction();

    public OpenShopAction() {
        super(1);
    }
    /**
     * When fragment.getContext() yields null, no intent is built and the tap has no effect.
     */
    @Override
    public final kotlin.Unit invoke(ProfileFragment onUI) {
        // Runs before any context lookup, so a null fragment throws instead of silently doing
        // nothing.
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        Fragment fragment = onUI;
        Context appContext = fragment.getContext();
        if (appContext != null) {
            fragment.startActivity(ShopActivity.createIntent(appContext));
        }
        return kotlin.Unit.INSTANCE;
    }
}
