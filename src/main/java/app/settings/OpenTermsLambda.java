/*
 * Stateless action that opens the terms of use through SettingsActivity.openWebView. It uses
 * SettingsViewModel.TERMS_URL, resolved once at that class's initialization, and the terms title
 * resource.
 */
package app.settings;

import de.brivoza.app.ui.preferences.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenTermsLambda  extends Lambda implements Function1 {
    public static final OpenTermsLambda INSTANCE;

    public OpenTermsLambda() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final SettingsActivity $this$onUI = (SettingsActivity) o;
        SettingsViewModel companion = SettingsViewModel.COMPANION;
        $this$onUI.openWebView(SettingsViewModel.TERMS_URL, de.brivoza.app.R.string.settings_terms);
        return Unit.INSTANCE;
    }

    static {
        // One instance serves every caller, because the lambda captures nothing.
        OpenTermsLambda instance = new OpenTermsLambda();
        INSTANCE = instance;
    }
}
