package de.brivoza.app.ui

import android.app.Application

/**
 * The Application. Helpers that have no context of their own (resources, prefs) read it here.
 */
class CCApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        @JvmStatic
        lateinit var app: CCApp
            private set

        @JvmStatic
        fun getInstance(): CCApp = app
    }
}
