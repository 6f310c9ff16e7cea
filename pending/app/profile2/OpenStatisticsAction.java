package app.profile2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import de.brivoza.app.ui.statistics.StatisticsActivity;

import u.b_2;

import kotlin.jvm.functions.l_2;

/**
 * Stateless, so one shared INSTANCE serves every caller.
 */
public final class OpenStatisticsAction extends yh.g_2 implements l_2<ProfileFragment, mh.g_2> {
    public final static OpenStatisticsAction INSTANCE = new OpenStatisticsAction();

    public OpenStatisticsAction() {
        super(1);
    }

    /**
     * If fragment.n() yields null, no intent is built and the tap does nothing.
     */
    @Override
    public final mh.g_2 invoke(ProfileFragment onUI) {
        b_2.o(onUI, "$this$onUI");
        Fragment fragment = (Fragment) onUI;
        Context appContext = fragment.n();
        if (appContext != null) {
            fragment.t0(new Intent(appContext, StatisticsActivity.class));
        }
        return mh.g_2.a;
    }
}
