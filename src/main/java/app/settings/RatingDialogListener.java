/*
 * Receives the rating dialog and the chosen star count from ShowRatingDialogLambda. High ratings
 * send the user to the app's store listing, trying the market scheme first and falling back to the
 * web listing. Low ratings close the dialog and open a contact dialog whose confirm runs
 * sendFeedback through ReloadOnConfirmLambda.
 */
package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import de.brivoza.app.ui.preferences.SettingsActivity;

import app.dialogs.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RatingDialogListener extends Lambda implements Function2 {
    public final SettingsActivity activity;

    public RatingDialogListener(final SettingsActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Dialog dialog = (Dialog) o;
        // Any Number is accepted and truncated by intValue, so 4.9 counts as 4 and 3.9 as 3, which
        // takes the else branch.
        int rating = ((Number) o1).intValue();
        // ratings of 4 and up open the store listing, lower ones offer to contact us
        boolean openMarket = rating >= 4;
        if (openMarket) {
            final Activity context = this.activity;
            String appId = context.getPackageName();
            try {
                // If no app handles market links, startActivity throws ActivityNotFoundException,
                // and the catch opens the https listing for the same package name instead.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appId)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
            }
            dialog.dismiss();
        } else {
            // The rating dialog is closed before the follow-up dialog is shown, so the two never
            // stack.
            dialog.dismiss();
            AlertDialogs.Companion.showDialogWithDefaults$default(AlertDialogs.companion, this.activity,
                    de.brivoza.app.R.string.common_contact_us,
                    de.brivoza.app.R.string.settings_rate_dialog_message, de.brivoza.app.R.string.common_ok,
                    de.brivoza.app.R.string.common_cancel,
                    new ReloadOnConfirmLambda(this.activity), 0, 64
            );
        }
        return Unit.INSTANCE;
    }
}
