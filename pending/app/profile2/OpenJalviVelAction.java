package app.profile2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import de.brivoza.app.ui.claim_coins.JalviVelSelectionActivity;

import u.b_2;

import kotlin.jvm.functions.l_2;

public final class OpenJalviVelAction extends yh.g_2 implements l_2<ProfileFragment, mh.g_2> {
    public final static OpenJalviVelAction INSTANCE = new OpenJalviVelAction();

    public OpenJalviVelAction() {
        super(1);
    }
    /**
     * Without a context nothing starts. Otherwise the result returns to this fragment with request
     * code 17, which its result handler must match.
     */
    @Override
    public final mh.g_2 invoke(ProfileFragment onUI) {
        b_2.o(onUI, "$this$onUI");
        Fragment fragment = (Fragment) onUI;
        Context appContext = fragment.n();
        if (appContext != null) {
            fragment.startActivityForResult(new Intent(appContext, JalviVelSelectionActivity.class), 17);
        }
        return mh.g_2.a;
    }
}
