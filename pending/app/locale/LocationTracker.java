package app.locale;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import de.brivoza.app.ui.CCApp;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import z6.a_2;
import z6.b_2;
import z6.d;
import z6.h_2;

/**
 * Builds one location request, with a 2-minute interval and a 1-minute fastest interval, and a
 * settings request that wraps it.
 */
public final class LocationTracker {
    public static final long INTERVAL_MS;
    public static final long FASTEST_INTERVAL_MS;
    public final a_2 settingsClient;
    public final h_2 locationClient;
    public Location lastLocation;
    public boolean hasLocation;
    public LocationRequest locationRequest;
    public b_2 listener;
    public d settingsRequest;
    public static final LocationTracker EMPTY = null;
    public static LocationTracker instance;

    /**
     * Checks only the coarse location permission.
     */
    public static final boolean hasLocationPermission() {
        CCApp unusedApp = CCApp.instance;
        return androidx.core.content.ContextCompat.checkSelfPermission(CCApp.getInstance(), "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    public LocationTracker() {
        CCApp unusedApp = CCApp.instance;
        CCApp app = CCApp.getInstance();
        this.settingsClient = new a_2(app);
        CCApp app1 = CCApp.getInstance();
        this.locationClient = new h_2(app1);
        LocationRequest request = new LocationRequest();
        this.locationRequest = request;
        // Stores each update's location, which may be null. hasLocation becomes true on the first
        // non-null location and is never reset.
        this.listener = new b_2() {
            @Override
            public void a(LocationResult result) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                Log.d("__LOCATION_UPDATE",
                        "location update:" + String.valueOf(result.Z() == null ? "null" : (Object) result.Z()));
                LocationTracker.this.lastLocation = result.Z();
                LocationTracker tracker = LocationTracker.this;
                if (tracker.lastLocation != null && !tracker.hasLocation) {
                    tracker.hasLocation = true;
                }

            }
        };
        long interval = INTERVAL_MS;
        Objects.requireNonNull(request);
        LocationRequest.Z(interval);
        request.m = interval;
        // While the fastest interval is not set explicitly, it follows the interval: 120000 / 6 =
        // 20000 ms.
        if (!request.o) {
            request.n = (long) (interval / 6.0);
        }
        // This must follow the interval setup. It replaces the derived 20000 ms with 60000 ms and
        // marks it explicit, so later interval changes keep it.
        LocationRequest fastestRequest = this.locationRequest;
        long fastest = FASTEST_INTERVAL_MS;
        Objects.requireNonNull(fastestRequest);
        LocationRequest.Z(fastest);
        fastestRequest.o = true;
        fastestRequest.n = fastest;
        LocationRequest priorityRequest = this.locationRequest;
        Objects.requireNonNull(priorityRequest);
        priorityRequest.l = 104;
        ArrayList<LocationRequest> lrs = new ArrayList<>();
        LocationRequest addedRequest = this.locationRequest;
        if (addedRequest != null) {
            lrs.add(addedRequest);
        }

        // The settings request holds exactly this one location request.
        this.settingsRequest = new d(lrs, false, false, null);
    }

    static {
        // Gives 120000 ms and 60000 ms.
        INTERVAL_MS = TimeUnit.MINUTES.toMillis(2L);
        FASTEST_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1L);
    }
}
