/*
 * Clickable text span that opens the terms of use URL from string resources in WebViewActivity.
 * The screen is titled with the settings terms string and started from the registration fragment
 * the view model currently refers to.
 */
package app.registration;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import de.brivoza.app.R;
import de.brivoza.app.ui.preferences.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import app.registration.ui.RegistrationFragment;

import app.util.ResourceUtils;

public final class TermsSpan extends ClickableSpan {
    public final RegistrationViewModel owner;

    public TermsSpan(RegistrationViewModel viewModel) {
        super();
        this.owner = viewModel;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // fragmentRef can yield null; a click then does nothing.
        RegistrationFragment registrationFragment = (RegistrationFragment) this.owner.fragmentRef.get();
        if (registrationFragment != null) {
            String string = ResourceUtils.getString(R.string.url_terms_of_use);
            FragmentActivity activity = registrationFragment.getActivity();
            // The intent needs a live activity, so a fragment that is not attached also ignores
            // the click.
            if (activity != null) {
                registrationFragment.startActivity(WebViewActivity.Companion.createIntent(activity, string, R.string.settings_terms));
            }
        }
    }
}
