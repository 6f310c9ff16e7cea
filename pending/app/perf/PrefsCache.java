/*
 * Writes single values to a SharedPreferences that a task queued on the executor fills in. Each
 * put method first asks for loading when prefs is null, and returns false if prefs is still null
 * right after, since loading runs asynchronously; once prefs is set, each write goes through apply
 * and returns true.
 */
package app.perf;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

public class PrefsCache {

    public static PrefsCache instance;
    public static final za.a_2 LOG = za.a_2.d();
    public volatile SharedPreferences prefs;
    public final ExecutorService executor;

    public PrefsCache(ExecutorService executor) {
        this.executor = executor;
    }

    // The preferences are loaded asynchronously on the executor.
    public synchronized void initPrefs(Context context) {
        // Nothing marks a load as pending, so every call made before prefs is set queues another
        // task.
        if (prefs == null && context != null) {
            this.executor.execute(new q.r_2(this, context, 10));
        }
    }

    public final Context getContext() {
        try {
            o8.d.d();
        } catch (IllegalStateException e) {
            return null;
        }
        o8.d appInstance = o8.d.d();
        appInstance.b();
        return appInstance.a;
    }

    public boolean putLong2(String key, long value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return false;
            }
        }
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean putFloat2(String key, float value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return false;
            }
        }
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean putString2(String key, String value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return false;
            }
        }
        (value == null ? prefs.edit().remove(key) : prefs.edit().putString(key, value)).apply();
        return true;
    }
}
