/*
 * Function applied to a ProfileFragment that starts StatisticsActivity through an explicit intent
 * built on the fragment's context, with no result requested. The stateless INSTANCE can be reused
 * for every tap.
 */
package app.profile2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import de.brivoza.app.ui.statistics.StatisticsActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class OpenStatisticsAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<ProfileFragment, kotlin.Unit> {
    public final static OpenStatisticsAction INSTANCE = new OpenStatisticsAction();

    public OpenStatisticsAction() {
        super(1);
    }

    /**
     * If fragment.getContext() yields null, no intent is built and the tap does nothing.
     */
    @Override
    public final kotlin.Unit invoke(ProfileFragment onUI) {
        // A null fragment throws here, so the context lookup below only ever runs on a real
        // fragment.
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        Fragment fragment = (Fragment) onUI;
        Context appContext = fragment.getContext();
        if (appContext != null) {
            fragment.startActivity(new Intent(appContext, StatisticsActivity.class));
        }
        return kotlin.Unit.INSTANCE;
    }
}
