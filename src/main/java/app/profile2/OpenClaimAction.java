/*
 * Function run on a ProfileFragment that opens ClaimSelectionActivity and expects a result. If the
 * fragment has no context, which is the case while it is detached, the launch is skipped and the
 * tap does nothing.
 */
package app.profile2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import de.brivoza.app.ui.claim_coins.ClaimSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class OpenClaimAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<ProfileFragment, kotlin.Unit> {
    public final static OpenClaimAction INSTANCE = new OpenClaimAction();

    public OpenClaimAction() {
        super(1);
    }
    @Override
    public final kotlin.Unit invoke(ProfileFragment onUI) {
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        Fragment fragment = (Fragment) onUI;
        Context appContext = fragment.getContext();
        if (appContext != null) {
            // The outcome comes back to this fragment's onActivityResult under request code 17,
            // which the handler there must match.
            fragment.startActivityForResult(new Intent(appContext, ClaimSelectionActivity.class), 17);
        }
        return kotlin.Unit.INSTANCE;
    }
}
