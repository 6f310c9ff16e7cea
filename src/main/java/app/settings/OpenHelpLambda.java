/*
 * Opens the help center in WebViewActivity, choosing between two URL resources by
 * UserPrefs.isProvider().
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;

import de.brivoza.app.ui.preferences.SettingsActivity;
import de.brivoza.app.ui.preferences.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

import app.user.UserPrefs;

public final class OpenHelpLambda  extends Lambda implements Function1 {
    public static final OpenHelpLambda INSTANCE;

    public OpenHelpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final Activity $this$onUI = (SettingsActivity) o;
        final UserPrefs prefs = UserPrefs.INSTANCE;
        // Providers get the female help-center URL and everyone else the male one. The flag is
        // read on each call, so a changed provider flag takes effect the next time.
        final String url = ResourceUtils.getString(prefs.isProvider() ? de.brivoza.app.R.string.url_help_center_female :
                de.brivoza.app.R.string.url_help_center_male);
        // EXTRA_TITLE carries the string resource id as an int rather than text, so the receiving
        // activity must read it as an int.
        $this$onUI.startActivity(new Intent($this$onUI, WebViewActivity.class).putExtra("EXTRA_URL", url)
                .putExtra("EXTRA_TITLE", de.brivoza.app.R.string.settings_help));
        return Unit.INSTANCE;
    }

    static {
        OpenHelpLambda instance = new OpenHelpLambda();
        INSTANCE = instance;
    }
}
