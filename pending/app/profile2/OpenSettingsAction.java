package app.profile2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import de.brivoza.app.ui.preferences.SettingsActivity;

import u.b_2;

import kotlin.jvm.functions.l_2;

/**
 * The class implements raw l_2, so calls arrive through invoke(Object).
 */
public final class OpenSettingsAction extends yh.g_2 implements l_2 {
    public final static OpenSettingsAction INSTANCE = new OpenSettingsAction();

    public OpenSettingsAction() {
        super(1);
    }
    public final mh.g_2 invoke(ProfileFragment onUI) {
        b_2.o(onUI, "$this$onUI");
        Fragment fragment = onUI;
        Context appContext = fragment.n();
        if (appContext != null) {
            fragment.t0(new Intent(appContext, SettingsActivity.class));
        }
        return mh.g_2.a;
    }

    /**
     * The cast means any argument other than a ProfileFragment throws ClassCastException.
     */
    @Override
    public Object invoke(Object p1) {
        return this.invoke((ProfileFragment) p1);
    }
}
