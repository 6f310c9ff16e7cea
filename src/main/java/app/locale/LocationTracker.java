/*
 * Sets up location tracking against the app-wide context. The constructor creates the fused
 * provider and settings clients, one periodic request with a two-minute interval and a one-minute
 * fastest interval, a settings request wrapping it, and a callback that records each reported
 * location. This class never registers the callback or the request with a client itself.
 */
package app.locale;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import de.brivoza.app.ui.CCApp;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

public final class LocationTracker {
    public static final long INTERVAL_MS;
    public static final long FASTEST_INTERVAL_MS;
    public final FusedLocationProviderClient settingsClient;
    public final SettingsClient locationClient;
    /**
     * Replaced on every result, so a later result with no location sets it back to null while
     * hasLocation stays true.
     */
    public Location lastLocation;
    /**
     * Latches to true on the first non-null location and is never cleared in this class.
     */
    public boolean hasLocation;
    public LocationRequest locationRequest;
    public LocationCallback listener;
    public LocationSettingsRequest settingsRequest;
    public static final LocationTracker EMPTY = null;
    public static LocationTracker instance;

    /**
     * Checks coarse location only; 0 is PackageManager.PERMISSION_GRANTED, so any other result
     * counts as not granted.
     */
    public static final boolean hasLocationPermission() {
        CCApp unusedApp = CCApp.instance;
        return androidx.core.content.ContextCompat.checkSelfPermission(CCApp.getInstance(), "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    public LocationTracker() {
        CCApp unusedApp = CCApp.instance;
        CCApp app = CCApp.getInstance();
        this.settingsClient = LocationServices.getFusedLocationProviderClient(app);
        CCApp app1 = CCApp.getInstance();
        this.locationClient = LocationServices.getSettingsClient(app1);
        LocationRequest request = LocationRequest.create();
        this.locationRequest = request;
        this.listener = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                Log.d("__LOCATION_UPDATE",
                        "location update:" + String.valueOf(result.getLastLocation() == null ? "null" : (Object) result.getLastLocation()));
                LocationTracker.this.lastLocation = result.getLastLocation();
                LocationTracker tracker = LocationTracker.this;
                if (tracker.lastLocation != null && !tracker.hasLocation) {
                    tracker.hasLocation = true;
                }

            }
        };
        long interval = INTERVAL_MS;
        Objects.requireNonNull(request);
        request.setInterval(interval);
        LocationRequest fastestRequest = this.locationRequest;
        long fastest = FASTEST_INTERVAL_MS;
        Objects.requireNonNull(fastestRequest);
        fastestRequest.setFastestInterval(fastest);
        LocationRequest priorityRequest = this.locationRequest;
        Objects.requireNonNull(priorityRequest);
        priorityRequest.setPriority(104);
        ArrayList<LocationRequest> lrs = new ArrayList<>();
        LocationRequest addedRequest = this.locationRequest;
        // This is non-null at this point because requireNonNull already checked the same object,
        // so the list holds exactly one request.
        if (addedRequest != null) {
            lrs.add(addedRequest);
        }

        // setAlwaysShow(false) and setNeedBle(false) leave the settings check without the
        // always-show flag and without a Bluetooth LE requirement.
        this.settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(lrs).setAlwaysShow(false).setNeedBle(false).build();
    }

    static {
        // Sets 120000 ms and 60000 ms; they are assigned here because the fields are static final
        // without initializers.
        INTERVAL_MS = TimeUnit.MINUTES.toMillis(2L);
        FASTEST_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1L);
    }
}
