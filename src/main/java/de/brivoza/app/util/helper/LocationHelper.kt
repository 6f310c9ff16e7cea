/*
 * Wraps the fused location provider in a lazily created process-wide instance that is handed out
 * only while coarse location permission is granted. The companion's get creates that instance, and
 * its init builds the callback, the update request and the settings request that both
 * startLocationUpdates overloads depend on. The activity overload first checks the device's
 * location settings and only then registers the callback, while the no-argument overload registers
 * it straight away. Fixes delivered to the callback are stored in currentLocation, and
 * requestingLocationUpdates turns true with the first non-null fix. The companion helpers read
 * these fields through get, so they return null or false whenever permission is missing.
 */
package de.brivoza.app.util.helper

import android.Manifest
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient

import de.brivoza.app.R
import de.brivoza.app.ui.CCApp

import java.util.concurrent.TimeUnit

class LocationHelper {

    companion object {
        /**
         * Assigned only in get. Once created the instance is kept, but get still returns null
         * while permission is not granted.
         */
        private var instance: LocationHelper? = null

        /**
         * Location update interval
         *
         * Here 2 minutes
         */
        val UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(2)

        /**
         * Location update's fastest interval
         *
         * Here 1 minute
         */
        val FASTEST_UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(1)

        /**
         * Utility method to check whether application is requesting location updates
         * @see LocationHelper.requestingLocationUpdates
         */
        fun requestingLocationUpdates(): Boolean = get()?.requestingLocationUpdates ?: false

        /**
         * Last known location
         * @see currentLocation
         */
        fun location(): Location? = get()?.currentLocation ?: null

        /**
         * Return whether location is currently enabled or not
         */
        fun isLocationEnabled(): Boolean {
            val context = CCApp.app

            // The default 0 equals LOCATION_MODE_OFF, so if the setting cannot be read the result
            // is false.
            var locationMode = 0
            val locationProviders: String

            // From API 19 the mode setting decides. Off and sensors-only (GPS-only) both count as
            // disabled, so only battery-saving or high-accuracy mode returns true.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)

                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                    false
                }

                !(locationMode == Settings.Secure.LOCATION_MODE_OFF || locationMode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY)
            } else {
                // Before API 19, location counts as enabled when the comma-separated list of
                // allowed providers is non-empty.
                locationProviders = Settings.Secure.getString(context.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
                !TextUtils.isEmpty(locationProviders)
            }
        }

        /**
         * Returns whether the user has granted location permissions
         */
        fun isLocationPermissionGranted(): Boolean {
            val context = CCApp.app
            // Only coarse location is checked, and this grant gates every companion accessor
            // through get.
            val permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            return permissionState == PackageManager.PERMISSION_GRANTED
        }

        fun get(): LocationHelper? {
            // Permission is rechecked on every call, so revoking it makes all companion helpers
            // return null or false.
            if (!isLocationPermissionGranted()) {
                return null
            } else if (instance == null) {
                instance = LocationHelper()
            }

            return instance
        }

    }

    /**
     * Request describing the desired location updates.
     */
    private lateinit var locationRequest: LocationRequest

    /**
     * Callback for Location events.
     */
    private lateinit var locationCallback: LocationCallback

    /**
     * Provides access to the Fused Location Provider API.
     */
    private val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(CCApp.app)

    /**
     * Used by the activity overload of startLocationUpdates to confirm that device settings can
     * satisfy locationRequest.
     */
    private val clientSettings: SettingsClient = LocationServices.getSettingsClient(CCApp.app)

    private lateinit var locationSettingsRequest: LocationSettingsRequest

    /**
     * Last received location.
     */
    var currentLocation: Location? = null


    /**
     * Set to true once a location update has been received.
     */
    var requestingLocationUpdates: Boolean = false


    /**
     * Whether the location settings check succeeded and location updates have been requested
     */
    var requestInitialized: Boolean = false

    /**
     * Must run at construction because both start methods use the lateinit fields; touching them
     * earlier would throw UninitializedPropertyAccessException.
     */
    init {
        createLocationRequest()
    }

    /**
     * Requests location updates immediately, without checking the location settings
     */
    fun startLocationUpdates(){
        // Skips the settings check and leaves requestInitialized unchanged. Callbacks are
        // delivered on the calling thread's looper.
        client.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
    }

    /**
     * Checks the location settings and starts receiving location updates
     */
    fun startLocationUpdates(activity: Activity, container: View, onSuccess: (() -> Unit)? = null, onError: ((ApiException) -> Unit)? = null) {
        // Asynchronous. On success, requestInitialized is set before updates are registered, and
        // onSuccess runs afterwards.
        clientSettings.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener {
                requestInitialized = true
                client.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())

                onSuccess?.invoke()
            }
            .addOnFailureListener {
                // A failure is assumed to be an ApiException. RESOLUTION_REQUIRED opens the system
                // dialog, whose result goes to the activity with request code 5.
                // SETTINGS_CHANGE_UNAVAILABLE shows a snackbar, and other codes only reach
                // onError.
                when ((it as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            val resolvable = it as ResolvableApiException
                            resolvable.startResolutionForResult(activity, 5)
                        } catch (sendEx: IntentSender.SendIntentException) {}
                    }

                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        Snackbar.make(container, R.string.filter_error_enable_location, Snackbar.LENGTH_LONG).show()
                    }
                }

                // Runs for every failure, including after a resolution dialog starts. Updates are
                // therefore not registered until the caller starts them again.
                onError?.invoke(it)
            }
    }


    /**
     * Creates the location callback, the location request and the location settings request
     */
    private fun createLocationRequest() {
        //Create callback
        locationCallback = object : LocationCallback() {
            // Called for each batch of fixes, and lastLocation may be null.
            override fun onLocationResult(result: LocationResult) {
                super.onLocationResult(result)
                Log.d("__LOCATION_UPDATE", "location update:${if (result.lastLocation==null) "null" else result.lastLocation}")

                // A null fix clears currentLocation, but requestingLocationUpdates stays true once
                // it has been set.
                currentLocation = result.lastLocation

                if (currentLocation != null && !requestingLocationUpdates)
                    requestingLocationUpdates = true
            }
        }

        //Create location request
        locationRequest = LocationRequest().apply {
            // 2 minutes is 120000 ms. Fixes can arrive as often as every 60000 ms when other
            // sources provide them, at low-power priority.
            interval = UPDATE_INTERVAL
            fastestInterval = FASTEST_UPDATE_INTERVAL
            priority = LocationRequest.PRIORITY_LOW_POWER
        }
        // Built from the same locationRequest, so the settings check tests exactly the updates
        // that will later be requested.
        locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest).build()
    }
}
