/*
 * Handles a failed Play services task by reading the ApiException status code. For code 6 it tries
 * to launch the status's resolution intent, and for code 8502 it shows a long snackbar with the
 * enable-location text. It then hands the exception to the callback if one was given.
 */
package app.locale;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.material.snackbar.Snackbar;

import de.brivoza.app.R;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class LocationSettingsFailureListener implements OnFailureListener {
    public final Activity activity;
    public final View container;
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onFailure(Exception err) {
        Activity activity = this.activity;
        View container = this.container;
        kotlin.jvm.functions.Function1 callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "$container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(err, "err");
        // Any failure that is not an ApiException throws ClassCastException here, before the
        // callback runs.
        ApiException ex = (ApiException) err;
        int code = ex.getStatusCode();

        // Every other code goes straight to the callback.
        if (code != 6) {
            if (code == 8502) {
                Snackbar.make(container, container.getResources().getText(R.string.filter_error_enable_location), Snackbar.LENGTH_LONG).show();
            }
        } else {
            try {
                Status status = ((ResolvableApiException) err).getStatus();
                if (status.hasResolution()) {
                    PendingIntent resolution = status.getResolution();
                    Objects.requireNonNull(resolution, "null reference");
                    // The result comes back to the activity's result handler under request code 5.
                    // A SendIntentException is swallowed so that the callback still runs.
                    activity.startIntentSenderForResult(resolution.getIntentSender(), 5, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException ignored) {
            }
        }

        if (callback != null) {
            callback.invoke(ex);
        }

    }

    /**
     * callback may be null; activity and container are checked only when a failure arrives.
     */
    public LocationSettingsFailureListener(Activity activity, View container, kotlin.jvm.functions.Function1 callback) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
    }
}
