/*
 * Stateless action that opens the privacy policy through SettingsActivity.openWebView. It uses the
 * URL that SettingsViewModel resolved from resources once, when its class was initialized, and the
 * policy title resource.
 */
package app.settings;

import de.brivoza.app.ui.preferences.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenPrivacyPolicyLambda  extends Lambda  implements Function1 {
    public static final OpenPrivacyPolicyLambda INSTANCE;

    public OpenPrivacyPolicyLambda() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final SettingsActivity $this$onUI = (SettingsActivity) o;
        SettingsViewModel companion = SettingsViewModel.COMPANION;
        $this$onUI.openWebView(SettingsViewModel.PRIVACY_POLICY_URL,
                de.brivoza.app.R.string.settings_policy);
        return Unit.INSTANCE;
    }

    static {
        // One shared instance, created when the class loads.
        OpenPrivacyPolicyLambda instance = new OpenPrivacyPolicyLambda();
        INSTANCE = instance;
    }
}
