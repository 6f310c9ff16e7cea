/*
 * Hosts a single filter fragment and drives the request to turn on location settings for it.
 * onCreate adds the fragment under the tag "FilterFragment", passing on the Filter from the
 * launching intent, and the success callback later finds the fragment by that same tag.
 * enableLocation needs location permission, then asks the Play services settings client to check
 * the tracker's settings request and hands success and failure callbacks to listener objects. The
 * locationRequested flag blocks a second check while one is pending; the success callback, most
 * failures and a result for request code 5 clear it. Permission and activity results call
 * enableLocation again.
 */
package de.brivoza.app.ui.filter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.camera.ui.ClickHandler;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import de.brivoza.app.R;
import de.brivoza.app.model.filter.Filter;

import app.ui.filter.FilterFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.locale.LocationSettingsFailureListener;
import app.locale.LocationTracker;

import app.review.RateReviewFragment;

import video.upload.UploadResultHandler;

public final class FilterActivity extends RateReviewFragment {
    public static final int DEFAULT_FLAG;
    public boolean locationRequested;
    /**
     * Views found by id, kept so that each lookup in the delegate's view hierarchy happens once.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view for the id, or looks it up through the AppCompat delegate and caches
     * it. A missing view is not stored, so a later call searches again and can succeed once the
     * view exists.
     */
    public View getCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Starts one location-settings check. It returns early when there is no tracker (no
     * permission) or while a check is already pending, so repeated calls from permission and
     * activity results do not stack requests.
     */
    public final void enableLocation() {
        LocationTracker emptyTracker = LocationTracker.EMPTY;
        LocationTracker locationTracker = null;
        // Without permission no tracker is created, so it stays null and the method ends below.
        if (!LocationTracker.hasLocationPermission()) {
            locationTracker = null;
        } else {
            // Creates the shared tracker singleton lazily, the first time permission is available.
            if (LocationTracker.instance == null) {
                LocationTracker.instance = new LocationTracker();
            }
            locationTracker = LocationTracker.instance;
        }
        if (locationTracker == null) {
            return;
        }
        if (this.locationRequested) {
            Log.d("__LOCATION_SETTINGS", "already enabled");
            return;
        }
        // Set before the asynchronous check, so any call that arrives before a callback clears it
        // takes the "already enabled" path.
        this.locationRequested = true;
        Log.d("__LOCATION_SETTINGS", "enable");
        // The container view is passed to the failure listener.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) getCachedView(R.id.container);
        // Success path: frees the flag so location can be requested again, and sets the locations
        // field of the filter fragment's view model to false. The fragment is found by the tag
        // used in onCreate and may be absent, hence the null check.
        final class LocationSuccessCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                FilterActivity.this.locationRequested = false;
                FilterFragment filterFragment = (FilterFragment) FilterActivity.this.getSupportFragmentManager().findFragmentByTag("FilterFragment");
                if (filterFragment != null) {
                    filterFragment.getViewModel().locations.set(false);
                }
                Log.d("__LOCATION_SETTINGS", "success");
                return Unit.INSTANCE;
            }

            public LocationSuccessCallback() {
                super(0);
            }
        }

        // Failure path: the flag stays set only for status 6, so no new check starts in that case,
        // and the flag is left for onActivityResult request code 5 to clear.
        final class LocationFailureCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object failureException) {
                // 6: the settings can still be resolved by the user
                if (((ApiException) failureException).getStatusCode() != 6) {
                    FilterActivity.this.locationRequested = false;
                }
                Log.d("__LOCATION_SETTINGS", "failure");
                return Unit.INSTANCE;
            }

            public LocationFailureCallback() {
                super(1);
            }
        }

        LocationSuccessCallback locationSuccessCb = new LocationSuccessCallback();
        LocationFailureCallback locationFailureCb = new LocationFailureCallback();
        SettingsClient client = locationTracker.locationClient;
        LocationSettingsRequest request = locationTracker.settingsRequest;
        // Asks Play services whether the device's location settings satisfy the tracker's request;
        // the answer arrives asynchronously on the task.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(request);
        // The success callback goes to this handler together with the tracker; the failure
        // listener gets the activity, the container and the failure callback.
        UploadResultHandler handler = new UploadResultHandler(locationTracker, locationSuccessCb, 1);
        task.addOnSuccessListener(handler);
        task.addOnFailureListener(new LocationSettingsFailureListener(this, coordinatorLayout, locationFailureCb));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment_container);

        // Runs only on a first start: after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it under the same tag.
        if (bundle == null) {
            // The Filter from the launching intent is passed on unchanged as the fragment's
            // arguments, under the same key.
            Filter filter = (Filter) getIntent().getParcelableExtra("EXTRA_FILTER_INFO");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment filterFragment = new FilterFragment();
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putParcelable("EXTRA_FILTER_INFO", filter);
            filterFragment.setArguments(fragmentArgs);
            transaction.add(R.id.container, filterFragment, "FilterFragment");
            transaction.commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 6 is handled here; other codes reach just the superclass.
        if (requestCode == 6) {
            // An empty result array means the request was interrupted, so nothing is shown.
            if (grantResults.length == 0) {
                return;
            }
            // DEFAULT_FLAG is 0, so this reads the first result; a value of 0 equals
            // PackageManager.PERMISSION_GRANTED, so the permission was given and the settings
            // check starts.
            if (grantResults[DEFAULT_FLAG] == 0) {
                enableLocation();
                return;
            }
            // Permission denied: a long snackbar on the container says so and offers an enable
            // action handled by ClickHandler.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) getCachedView(R.id.container);
            Snackbar content = Snackbar.make(coordinatorLayout, R.string.filter_permission_denied, Snackbar.LENGTH_LONG);
            ((SnackbarContentLayout) ((ViewGroup) content.getView()).getChildAt(0)).getActionView().setTextColor(-1);
            ClickHandler handler = new ClickHandler(this, 1);
            content.setAction(R.string.common_enable, handler);
            content.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 7 starts the settings check only if permission is now held. Code 5 ends the pending
        // check: the flag is cleared first, since otherwise enableLocation would return early, and
        // the check runs again only for a result of -1, which is Activity.RESULT_OK.
        switch (requestCode) {
            case 7:
                LocationTracker emptyTracker = LocationTracker.EMPTY;
                if (LocationTracker.hasLocationPermission()) {
                    enableLocation();
                }
                break;
            case 5:
                this.locationRequested = false;
                Log.d("__LOCATION_SETTINGS", "result");
                if (resultCode == -1) enableLocation();
                break;
        }
    }
}
