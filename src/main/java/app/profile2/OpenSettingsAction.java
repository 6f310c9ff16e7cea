/*
 * Opens SettingsActivity from a ProfileFragment as a plain launch that expects no result. Nothing
 * starts when the fragment has no context, as happens while it is detached.
 */
package app.profile2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import de.brivoza.app.ui.preferences.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * The class implements raw Function1, so calls arrive through invoke(Object).
 */
public final class OpenSettingsAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final static OpenSettingsAction INSTANCE = new OpenSettingsAction();

    public OpenSettingsAction() {
        super(1);
    }
    public final kotlin.Unit invoke(ProfileFragment onUI) {
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        Fragment fragment = onUI;
        Context appContext = fragment.getContext();
        if (appContext != null) {
            fragment.startActivity(new Intent(appContext, SettingsActivity.class));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1) {
        return this.invoke((ProfileFragment) p1);
    }
}
