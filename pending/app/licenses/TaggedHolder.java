/*
 * A multipurpose holder whose int kind decides what the untyped value field holds and which
 * methods make sense. The int constructor seeds value with a map, a task list, a main-thread
 * handler, nothing or a set; the other constructors wrap a view overlay, preferences, a reflected
 * field or any given object. Most methods cast value to the type they expect, so calling one that
 * does not match the holder's contents fails with a cast error. Set-backed holders feed library
 * versions to LibraryVersionSummary; other roles cover remote service calls, connection checks,
 * analytics breadcrumbs, settings parsing and overlay removal.
 */
package app.licenses;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import app.camera.core.CompatUtils;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import app.gms.api.ApiClientState;
import app.gms.api.ApiConnection;
import com.google.android.gms.common.api.internal.RemoteCall;
import app.gms.common.AvailabilityCheck;
import com.google.android.gms.common.internal.Preconditions;
import app.gms.service.ServiceCallback;
import app.gms.service.ServiceClient;
import app.gms.service.ServiceStub;
import app.location.LocationClient;
import app.location.LocationServiceStub;
import app.location.LocationSettingsClient;
import app.location.SettingsResultCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import app.location.settings.SettingsResult;
import app.logging.LogSink;
import app.settings.model.SettingsData;
import app.settings.parser.DefaultSettingsParser;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.tasks.PendingTasks;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TaggedHolder implements AvailabilityCheck, RemoteCall, AnalyticsEventReceiver, BreadcrumbSource {

    /**
     * Chooses the seed value in the int constructor and the branch in accept; the ViewGroup,
     * SharedPreferences and Field constructors fix it at 2, 13 and 12.
     */
    public final int kind;

    // What value holds depends on kind.
    public Object value;

    public static volatile TaggedHolder instance;

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Kind 9 leaves value null; any kind not listed, 4 included, gets a HashSet, the type
        // getLibraryVersions expects.
        switch (kind) {
            case 1: {
                this.value = new HashMap<>();
                break;
            }
            case 8: {
                this.value = new PendingTasks();
                break;
            }
            case 9: {
                break;
            }
            case 11: {
                this.value = new Handler(Looper.getMainLooper());
                break;
            }
            default: {
                this.value = new HashSet<>();
                break;
            }
        }
    }

    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 4 submits a service callback bound to the task source; every other kind treats value as
     * a location settings request and forwards its result to the same task source.
     */
    @Override
    public void accept(Object client, Object resultListener) {
        switch (kind) {
            default: {
                LocationSettingsRequest request = (LocationSettingsRequest) value;
                LocationSettingsClient api = (LocationSettingsClient) client;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) resultListener;
                SettingsResult.ResultForwarder callback = new SettingsResult.ResultForwarder(taskCompletionSource);
                api.checkConnected();
                // A null request throws IllegalArgumentException here, after checkConnected has
                // run.
                Preconditions.checkArgument(request != null, "locationSettingsRequest can't be null nor empty.");
                SettingsResultCallback resultCallback = new SettingsResultCallback(callback);
                ((LocationServiceStub) api.getService()).checkLocationSettings(request, resultCallback, null);
                break;
            }
            case 4: {
                ServiceClient api = (ServiceClient) client;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) resultListener;
                ((ServiceStub) api.getService()).submit(new ServiceCallback(taskCompletionSource));
                break;
            }
        }
    }

    public IInterface getService() {
        return (LocationServiceStub) ((LocationClient) value).getService();
    }

    public void refresh() {
        ((LocationClient) value).checkConnected();
    }

    /**
     * Keeps the group's overlay rather than the group itself, which is what removeOverlayView
     * casts to.
     */
    public TaggedHolder(ViewGroup viewGroup) {
        kind = 2;
        this.value = viewGroup.getOverlay();
    }

    public TaggedHolder(SharedPreferences prefs) {
        kind = 13;
        value = prefs;
    }

    public TaggedHolder(Field field) {
        kind = 12;

        value = field;
    }

    /**
     * False when the connection is absent or reports not connected.
     */
    @Override
    public boolean isAvailable() {
        ApiConnection connection = ((ApiClientState) value).connection;
        return (connection != null) && (connection.isConnected());
    }

    /**
     * Events are dropped without notice until registerBreadcrumbHandler has set value; a
     * serialisation failure is logged as a warning and that event is skipped.
     */
    @Override
    public void onEvent(String name, Bundle bundle) {
        BreadcrumbHandler breadcrumbReceiver = (BreadcrumbHandler) value;
        if (breadcrumbReceiver != null) {
            try {
                // For example name "open" with one key "id" = 5 gives
                // "$A$:{"name":"open","parameters":{"id":5}}".
                breadcrumbReceiver.handleBreadcrumb("$A$:" + bundleToJson(name, bundle));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Overwrites value with the handler so onEvent starts forwarding; a later call replaces the
     * earlier handler.
     */
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbReceiver) {
        value = breadcrumbReceiver;
        // Logs only when the tag is loggable at level 3, which is Log.DEBUG.
        if ((Log.isLoggable("FirebaseCrashlytics", 3) ? 1 : 0) != 0) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Copies every bundle entry into a nested parameters object; a null bundle fails on keySet,
     * and JSON errors go to the caller.
     */
    public static String bundleToJson(String name, Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", params);
        return json.toString();
    }

    /**
     * A settings_version of 3 selects LogSink and any other value DefaultSettingsParser; a missing
     * or non-integer version makes getInt throw JSONException.
     */
    public SettingsData parseSettings(JSONObject json) throws JSONException {
        return (json.getInt("settings_version") != 3 ? new DefaultSettingsParser() : new LogSink()).parse((CompatUtils) value, json);
    }

    /**
     * Returns an unmodifiable view wrapping value, not a copy, so later additions to the set show
     * through it.
     */
    public Set getLibraryVersions() {
        Set set;
        synchronized ((Set) value) {
            set = Collections.unmodifiableSet((Set) value);
        }
        return set;
    }

    public void removeOverlayView(View view) {
        ((ViewGroupOverlay) value).remove(view);
    }

}
