package app.review;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import de.brivoza.app.ui.CCApp;

/**
 * Base of the app's screens. It tells CCApp when a screen of the app is in the foreground.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Subscriptions that live as long as the screen; disposed when it is destroyed.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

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

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
