/*
 * Runs one-off migrations by comparing the version stored in upd_prefs with APP_VERSION, then
 * records APP_VERSION so the migrations do not run again. curVersion is read once at construction,
 * and each migration step keeps it current.
 */
package de.brivoza.app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import app.user.UserPrefs
import de.brivoza.app.util.extension.app

class UpdPrefs {
    val prefs: SharedPreferences = app.getSharedPreferences("upd_prefs", Context.MODE_PRIVATE)

    var curVersion: Int = prefs.getInt(CURRENT_VERSION, 0)

    fun checkUpdate() {
        Log.d("UpdPrefs", "curVersion $curVersion")
        Log.d("UpdPrefs", "appVersion $APP_VERSION")
        checkUpdateTo23()
        // Written after every migration step, so each step still sees the older version number.
        prefs.edit().putInt(CURRENT_VERSION, APP_VERSION).apply() // последняя версия
    }

    /**
     * Сбрасываем локальный кэш
     */
    private fun checkUpdateTo23() {
        if (curVersion < 23) {
            Log.d("UpdPrefs", "Update to  23")
            // Only logged-in users get app.clearData(); the stored version moves to 23 either way,
            // e.g. from 0 on a first install.
            if (UserPrefs.INSTANCE.userLoggedIn) {
                app.clearData()
            }
            prefs.edit().putInt(CURRENT_VERSION, 23).apply()
             // Re-read so that later steps in the same run see 23; apply() has already updated the
             // in-memory value.
             curVersion = prefs.getInt(CURRENT_VERSION, 0)
            Log.d("UpdPrefs", "curVersion $curVersion")
        }
    }

}
