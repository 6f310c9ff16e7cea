/*
 * Shows the splash layout, then opens MainActivity and finishes itself, passing along an optional
 * PendingIntent under the same "EXTRA_REDIRECT" key. A process-wide flag on CCApp decides the
 * timing. The first start in the process waits 2.5 seconds through a runnable posted on the main
 * looper. Later starts redirect at once.
 */
package de.brivoza.app.ui.splash;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lambda.IndexedRunnable;
import app.review.BaseActivity;

import de.brivoza.app.R;
import de.brivoza.app.ui.CCApp;
import de.brivoza.app.ui.main.MainActivity;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * An activity to show the splash screen.
 */
public final class SplashActivity extends BaseActivity {

  public static final int DEFAULT_ID = 0;

  /**
   * Creates an intent.
   * @param pendingIntent an optional pending intent to start on main activity
   * @return the intent
   */
  public static Intent createIntent(@NonNull Context context,
      @Nullable final PendingIntent pendingIntent) {
    Intrinsics.checkNotNullParameter(context, "context");

    // The two flags are FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP. Any activities above
    // an existing splash instance in the task are closed instead of stacking a new one.
    Intent intent = (new Intent(context, SplashActivity.class))
        .putExtra("EXTRA_REDIRECT", pendingIntent).addFlags(268435456).addFlags(67108864);
    Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, SplashAc….FLAG_ACTIVITY_CLEAR_TOP)");
    return intent;
  }

  /**
   * Redirects to the main activity.
   */
  public final void redirectToMain() {
    try {
      // The extra may be absent, in which case null is forwarded unchanged to MainActivity.
      final PendingIntent pendingIntent = (PendingIntent) this.getIntent()
          .getParcelableExtra("EXTRA_REDIRECT");

      Intent intent = (new Intent(this, MainActivity.class)).putExtra("EXTRA_REDIRECT",
          pendingIntent);
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, MainActi…_REDIRECT, pendingIntent)");
      this.startActivity(intent);
      this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
      this.finish();
    } catch (Throwable e) {
      this.finish();
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    setContentView(R.layout.activity_splash);
    final CCApp app = CCApp.instance;
    // The flag is read before it is set. Only the start that saw false takes the delayed path. For
    // example, a second onStart in the same process redirects immediately.
    final boolean wasInitialized = CCApp.initialized.get();
    if (!wasInitialized) CCApp.initialized.set(true);

    if (wasInitialized) this.redirectToMain();
    else new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(this, 12), 2500L);
  }

  public SplashActivity() {
    super();
    new LinkedHashMap<>();
  }
}
