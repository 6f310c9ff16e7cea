package app.review;

import androidx.appcompat.app.AppCompatActivity;

import de.brivoza.app.ui.CCApp;

/**
 * Base of the app's screens. It tells CCApp when a screen of the app is in the foreground.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        CCApp.activityResumed();
    }

    @Override
    protected void onPause() {
        CCApp.activityPaused();
        super.onPause();
    }
}
