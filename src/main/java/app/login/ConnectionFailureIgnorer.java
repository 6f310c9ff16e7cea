/*
 * Shared Google API client listener that receives connection failures and takes no action beyond
 * checking the result is not null, so a failure produces no message or retry.
 */
package app.login;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionFailureIgnorer implements GoogleApiClient.OnConnectionFailedListener {
    public static final ConnectionFailureIgnorer INSTANCE = new ConnectionFailureIgnorer();

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Intrinsics.checkNotNullParameter(connectionResult, "it");
    }
}
