/*
 * OnSuccessListener whose type field chooses between two behaviours that share the payload and
 * listener fields. Type 0 handles a finished Firebase Storage upload: it resolves the storage path
 * through a PathSource on the computation scheduler and delivers the result to a Function1 on the
 * main thread. Any other type handles accepted location settings: it registers the payload
 * LocationTracker's callback for location updates on the current looper, then calls an optional
 * Function0.
 */
package video.upload;

import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;

import app.api.CallbackConsumer;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.storage.UploadTask;

import app.locale.LocationTracker;

import tasks.PathSource;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class UploadResultHandler implements OnSuccessListener {
    // 0: upload finished, anything else: location settings accepted
    public final int type;
    /**
     * A storage path String for type 0 and a LocationTracker for any other type; a payload that
     * does not match the type throws ClassCastException in onSuccess.
     */
    public final Object payload;
    /**
     * A Function1 for type 0; otherwise a Function0, which may be null.
     */
    public final Object listener;

    public UploadResultHandler(Object payload, Function listener, int type) {
        this.type = type;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            case 0:
                {
                    String storagePath = (String) this.payload;
                    Function1 onSuccess = (Function1) this.listener;
                    UploadTask.TaskSnapshot it = (UploadTask.TaskSnapshot) result;
                    Intrinsics.checkNotNullParameter(storagePath, "$storagePath");
                    Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                    PathSource source = new PathSource(storagePath, 20);
                    // Resolution runs on the computation pool, and the callback is observed on the
                    // main thread, so onSuccess may update views.
                    Observable.create(source).subscribeOn(Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackConsumer(onSuccess, 4));
                    return;
                }
            default:
                {
                    LocationTracker tracker = (LocationTracker) this.payload;
                    Function0 onSuccess = (Function0) this.listener;
                    com.google.android.gms.location.LocationSettingsResponse settingsResult = (com.google.android.gms.location.LocationSettingsResponse) result;
                    LocationTracker instance = LocationTracker.EMPTY;
                    Intrinsics.checkNotNullParameter(tracker, "this$0");
                    com.google.android.gms.location.FusedLocationProviderClient client = tracker.settingsClient;
                    LocationRequest request = tracker.locationRequest;
                    com.google.android.gms.location.LocationCallback listener = tracker.listener;
                    // myLooper is null on a thread that has no looper.
                    Looper looper = Looper.myLooper();
                    Objects.requireNonNull(client);
                    // In that case the state check throws IllegalStateException, so no updates are
                    // requested from a thread that has no looper.
                    if (looper == null) {
                        Preconditions.checkState(Looper.myLooper() != null,
                                "Can't create handler inside thread that has not called Looper.prepare()");
                        looper = Looper.myLooper();
                    }
                    Preconditions.checkNotNull(listener, "Listener must not be null");
                    Preconditions.checkNotNull(looper, "Looper must not be null");
                    // Registration is only queued on the client's handler, so onSuccess below
                    // runs after posting, not after the registration is handled.
                    client.requestLocationUpdates(request, listener, looper);
                    // The callback is optional, and a null one just skips the notification.
                    if (onSuccess != null) {
                        onSuccess.invoke();
                    }
                    return;
                }
        }
    }
}
