package events;

import app.locale.BrowsedUserMatcher;

/**
 * The app's event buses: bus hands on browsed users whose data changed (the same bus the browsing
 * lists watch), so an open profile pager shows their new rating.
 */
public final class AppEvents {

    public static final BrowsedUserMatcher bus = BrowsedUserMatcher.INSTANCE;

    private AppEvents() {
    }
}
