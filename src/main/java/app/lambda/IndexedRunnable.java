package app.lambda;

import de.brivoza.app.ui.splash.SplashActivity;

/**
 * Runs one posted action on the captured target; {@code kind} selects which one. A target of
 * another type than the kind expects fails with ClassCastException.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                // 12: the splash has been shown long enough on the first start; the main screen
                // opens.
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.redirectToMain();
                return;
            }
        }
    }
}
