package app.format;

import android.util.Log;

/**
 * Small text helpers shared by the paging and camera code.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Logs message followed by the id, e.g. "requestServerRange() id: 2", under tag.
     */
    public static void logWithId(String message, long id, String tag) {
        Log.d(tag, message + id);
    }

    public static void debugLog(String message, long id, String tag) {
        logWithId(message, id, tag);
    }

    /**
     * One step of a hash code: (hash + value's hash) * multiplier.
     */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
