/*
 * Routes a click to one of four actions picked by the type code fixed at construction. Types 0 and
 * 2, and any other value besides 1, perform back navigation. Type 1 opens the system
 * application-details settings screen for a fixed package and waits for a result. The host is cast
 * to the class its case expects, so a host that does not match its type code throws
 * ClassCastException on the click.
 */
package app.camera.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import photoselection.PhotoSelectionFragment;
import de.brivoza.app.ui.filter.FilterActivity;
import de.brivoza.app.ui.reset_password.ResetPasswordActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Untyped on purpose. Each case casts it, so callers must pair the right host with each type
     * code.
     */
    public final Object $host;
    public final int $type;

    public ClickHandler(Object host, int type) {
        this.$type = type;
        this.$host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$type) {
            case 0: {
                ComponentActivity activity = (androidx.appcompat.app.AppCompatActivity) this.$host;
                activity.onBackPressed();
                return;
            }
            case 1: {
                FilterActivity filterActivity = (FilterActivity) this.$host;
                // open the system settings page of this app
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "de.brivoza.app", null));
                intent.setFlags(268435456);
                filterActivity.startActivityForResult(intent, 7);
                return;
            }
            case 2: {
                PhotoSelectionFragment fragment = (PhotoSelectionFragment) this.$host;
                // getActivity returns null once the fragment is detached. In that case the click
                // does nothing instead of throwing.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            // Every value other than 0, 1 and 2, negatives included, lands here and needs a
            // ResetPasswordActivity host.
            default: {
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) this.$host;
                resetPasswordActivity.onBackPressed();
                return;
            }
        }
    }
}
