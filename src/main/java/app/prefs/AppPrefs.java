/*
 * Holds the app's private "app_prefs" SharedPreferences, opened once in the static initializer.
 */
package app.prefs;

import android.content.SharedPreferences;

import de.brivoza.app.ui.CCApp;

import kotlin.jvm.internal.Intrinsics;

public final class AppPrefs {
   public static final AppPrefs INSTANCE = null;
   public static final SharedPreferences prefs;

   static {
      CCApp app = CCApp.NO_INSTANCE;
      // Mode 0 is Context.MODE_PRIVATE; first use of this class needs CCApp.getInstance() to
      // return the running application.
      SharedPreferences sharedPreferences = CCApp.getInstance().getSharedPreferences("app_prefs", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "CCApp.app.getSharedPrefe\u2026s\", Context.MODE_PRIVATE)");
      prefs = sharedPreferences;
   }
}
