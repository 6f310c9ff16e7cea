package app.cities;

public final class CacheLock {

    public static final CacheLock INSTANCE = null;
    /**
     * Plain monitor object for synchronized blocks; the class holds no other state.
     */
    public static final Object lock = new Object();
}
