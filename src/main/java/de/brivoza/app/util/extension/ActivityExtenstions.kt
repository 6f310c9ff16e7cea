/*
 * Sets the activity's requested orientation to a sensor-driven form of its current or landscape
 * orientation, or releases it to unspecified.
 */
package de.brivoza.app.util.extension

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration

fun Activity.lockOrientation() {
    // Only landscape maps to sensor landscape; portrait or undefined falls to sensor portrait.
    requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
}

fun Activity.lockLandscapeOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

fun Activity.unlockOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}
