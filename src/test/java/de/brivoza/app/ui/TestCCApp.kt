package de.brivoza.app.ui

import android.provider.Settings
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The device under Robolectric (which takes this class in place of CCApp by its name): it gives
 * the install the Android id a device has, then starts the app as the manifest does.
 */
class TestCCApp : CCApp(), TestLifecycleApplication {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        super.onCreate()
    }

    override fun beforeTest(method: Method?) {}
    override fun prepareTest(test: Any?) {}
    override fun afterTest(method: Method?) {}
}
