/*
 * Carries two untyped arguments and a kind number, and when run performs one deferred action
 * chosen by kind. Kinds 0 to 2 are camera work: pruning matched capture conditions, detaching use
 * cases and closing the camera, and releasing the camera. Kinds 3 to 11 forward an availability
 * event, deliver an observable result, pass player events to listeners, report a monitor state,
 * add to a lazy set, load shared preferences or store a gauge reading. Any other kind dispatches a
 * transport event. The arguments are cast by kind, so each kind must be posted with the argument
 * types its case expects.
 */
package androidx.collection;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;
import android.text.TextUtils;

import cameraimpl.LiveDataObservable;
import cameraimpl.Observable;
import cameramanager.CameraFactory;
import components.LazySet;
import concurrent.Resolver;
import decoder.DecoderCounters;
import com.google.common.util.concurrent.ListenableFuture;
import futureutils.ImmediateFutures;
import gaugemetrics.GaugeReading;
import gauges.GaugeCollector;
import inject.Provider;
import logging.AndroidLogger;
import app.perf.PrefsCache;
import playerutil.StateMonitor;
import playerutil.Util;
import preconditions.Checks;
import timing.Timestamp;
import transport.PendingEvent;
import transport.TransportManager;
import video.VideoEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class CameraEventTask implements Runnable {
    public final int kind;

    public final Object first;
    public final Object second;

    public CameraEventTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Matches are gathered into a separate set and removed afterwards, so the
                // condition set is not changed while it is being iterated. A condition that
                // matches, such as an autofocus lock, is dropped and never tested against later
                // results.
                CaptureConditions.ConditionSet conditionSet = (CaptureConditions.ConditionSet) first;
                TotalCaptureResult captureResult = (TotalCaptureResult) second;
                Objects.requireNonNull(conditionSet);
                Set<CaptureConditions.CaptureCondition> matched = new HashSet<>();
                for (CaptureConditions.CaptureCondition condition : conditionSet.conditions) {
                    if (condition.matches(captureResult)) {
                        matched.add(condition);
                    }
                }
                if (!matched.isEmpty()) {
                    conditionSet.conditions.removeAll(matched);
                }
                break;
            case 1:
                AudioTrackHolder audioTrackHolder = (AudioTrackHolder) first;
                List<AudioTrackHolder.Entry> entries = (List) second;
                Objects.requireNonNull(audioTrackHolder);
                List<String> remove = new ArrayList<>();
                boolean preview = false;
                for (AudioTrackHolder.Entry entry : entries) {
                    // Only names still held by the registry are detached. A repeated or unknown
                    // entry is skipped and stays out of the log line.
                    if (audioTrackHolder.registry.contains(entry.getName())) {
                        audioTrackHolder.registry.entries.remove(entry.getName());
                        remove.add(entry.getName());
                        // If any detached entry is of the o_2 type, the session's pending config
                        // is cleared once the loop ends.
                        if (entry.getType() == androidx.camera.core.o_2.class) {
                            preview = true;
                        }
                    }
                }
                if (!remove.isEmpty()) {
                    audioTrackHolder.log("Use cases [" + TextUtils.join(", ", remove) + "] now DETACHED for camera", null);
                    if (preview) {
                        audioTrackHolder.controller.session.pendingConfig = null;
                    }
                    // Use cases are refreshed before the active set is checked, so the check below
                    // sees the state after detaching.
                    audioTrackHolder.updateUseCases();
                    // With nothing active left, the repeating request stops, the camera is marked
                    // inactive, the controller is disabled and the camera is closed according to
                    // its state index. Otherwise the session is reconfigured and resumed when the
                    // state is 4.
                    if (audioTrackHolder.registry.getActive().isEmpty()) {
                        audioTrackHolder.controller.stopRepeating();
                        audioTrackHolder.setCameraActive(false);
                        audioTrackHolder.controller.setEnabled(false);
                        audioTrackHolder.lastState = audioTrackHolder.computeState();
                        audioTrackHolder.log("Closing camera.", null);

                        switch (CameraStateMapper.stateIndex(audioTrackHolder.state)) {
                            case 1:
                                Checks.check(audioTrackHolder.pendingSurface == null, null);

                                audioTrackHolder.transitionTo(1, null, true);
                                break;

                            case 2:
                            case 5: {
                                // The retry decision is read before the move to state 5, so it
                                // reflects the policy as it was before the transition. The session
                                // closer is only checked and the close finished when retry is
                                // allowed.
                                boolean safeToEvict = audioTrackHolder.retryPolicy.canRetry();
                                audioTrackHolder.transitionTo(5, null, true);

                                if (safeToEvict) {
                                    Checks.check(audioTrackHolder.createSessionCloser(), null);

                                    audioTrackHolder.finishClose();
                                }

                                break;
                            }

                            case 3:
                                audioTrackHolder.transitionTo(5, null, true);
                                audioTrackHolder.closeCamera(false);
                                break;

                            default:
                                audioTrackHolder.log("close() ignored due to being in state: " + androidx.activity.result.d.Q(audioTrackHolder.state), null);
                        }
                    } else {
                        audioTrackHolder.reconfigure();
                        audioTrackHolder.setCameraActive(false);
                        if (audioTrackHolder.state == 4) {
                            audioTrackHolder.resume();
                        }
                    }
                }
                break;
            case 2:
                AudioTrackHolder audioTrackHolder2 = (AudioTrackHolder) first;
                Resolver.Completer completer = (Resolver.Completer) second;
                // The release future is built once and kept on the holder, so repeated release
                // tasks share it. If the state is already 8, it is a future that has already
                // completed with null.
                if (audioTrackHolder2.releaseFuture == null) {
                    ListenableFuture created;
                    if (audioTrackHolder2.state != 8) {
                        created = Resolver.create(new ReleaseCallback(audioTrackHolder2, 0));
                    } else {
                        created = ImmediateFutures.immediate(null);
                    }
                    audioTrackHolder2.releaseFuture = created;
                }
                ListenableFuture releaseFuture = audioTrackHolder2.releaseFuture;

                // Every path that is not ignored moves to state 7. It uses the same close steps as
                // above, but also handles indexes 0, 4 and 6.
                switch (CameraStateMapper.stateIndex(audioTrackHolder2.state)) {
                    case 0:
                    case 1:
                        Checks.check(audioTrackHolder2.pendingSurface == null, null);
                        audioTrackHolder2.transitionTo(7, null, true);
                        Checks.check(audioTrackHolder2.createSessionCloser(), null);
                        audioTrackHolder2.finishClose();
                        break;

                    case 2:
                    case 4:
                    case 5:
                    case 6: {
                        boolean safeToEvict2 = audioTrackHolder2.retryPolicy.canRetry();
                        audioTrackHolder2.transitionTo(7, null, true);

                        if (safeToEvict2) {
                            Checks.check(audioTrackHolder2.createSessionCloser(), null);

                            audioTrackHolder2.finishClose();
                        }

                        break;
                    }

                    case 3:
                        audioTrackHolder2.transitionTo(7, null, true);
                        audioTrackHolder2.closeCamera(false);
                        break;

                    default:
                        audioTrackHolder2.log("release() ignored due to being in state: " + androidx.activity.result.d.Q(audioTrackHolder2.state), null);
                }

                // The caller's completer is tied to the shared release future whichever branch
                // ran, even when the release was ignored and only logged.
                ImmediateFutures.complete(releaseFuture, completer);
                break;
            case 3:
                ((CameraFactory.Listener) first).listener.onCameraAvailable((String) second);
                break;
            case 4:
                LiveDataObservable.LiveDataObserver liveDataObserver = (LiveDataObservable.LiveDataObserver) first;
                LiveDataObservable.Result result = (LiveDataObservable.Result) second;
                // Results that arrive after the observer has been deactivated are dropped without
                // calling it.
                if (liveDataObserver.active.get()) {
                    if (result.completedSuccessfully()) {
                        Observable.Observer observer = liveDataObserver.observer;
                        if (!result.completedSuccessfully()) {
                            throw new IllegalStateException("Result contains an error. Does not contain a value.");
                        }
                        observer.onNewData(result.value);
                    } else {
                        // An unsuccessful result must carry an error; this fails fast before
                        // onError can receive a null.
                        Objects.requireNonNull(result.error);
                        liveDataObserver.observer.onError(result.error);
                    }
                }
                break;
            case 5:
                com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) first;
                Exception exception = (Exception) second;
                com.google.android.exoplayer2.audio.a_2 audioListener = audioDispatcher.b;
                int sdkInt = Util.SDK_INT;
                audioListener.n(exception);
                break;
            case 6:
                com.google.android.exoplayer2.drm.c_2.a_2 drmDispatcher = (com.google.android.exoplayer2.drm.c_2.a_2) first;
                ((com.google.android.exoplayer2.drm.c_2) second).S(drmDispatcher.a, drmDispatcher.b);
                break;
            case 7:
                StateMonitor monitor = (StateMonitor) first;
                StateMonitor.Listener callback = (StateMonitor.Listener) second;
                int state;
                // Only the read of the state is done under the monitor's lock. The listener is
                // called after the lock is released.
                synchronized (monitor.lock) {
                    state = monitor.state;
                }
                callback.onStateChanged(state);
                break;
            case 8:
                VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) first;
                DecoderCounters counters = (DecoderCounters) second;
                Objects.requireNonNull(videoDispatcher);
                // Waits for writers of the counters before they are reported.
                synchronized (counters) {
                }
                VideoEventListener videoListener = videoDispatcher.listener;
                int currentSdkInt = Util.SDK_INT;
                videoListener.onCountersUpdated(counters);
                break;
            case 9:
                LazySet lazySet = (LazySet) first;
                Provider provider = (Provider) second;
                Object value = provider;
                // The null check on values and the add both happen while holding the set's own
                // lock. Another thread synchronized on the same set cannot split them.
                synchronized (lazySet) {
                    // The provider itself is kept until the values have been materialized.
                    Set target;
                    if (lazySet.values == null) {
                        target = lazySet.providers;
                    } else {
                        target = lazySet.values;
                        value = provider.get();
                    }
                    target.add(value);
                }
                break;
            case 10:
                PrefsCache prefsCache = (PrefsCache) first;
                Context context = (Context) second;
                // Preferences are loaded at most once. A null context leaves the cache empty, so a
                // later task can still fill it.
                if (prefsCache.prefs == null && context != null) {
                    prefsCache.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                break;
            case 11:
                GaugeCollector collector = (GaugeCollector) first;
                Timestamp timestamp = (Timestamp) second;
                AndroidLogger logger = GaugeCollector.logger;
                // A null reading is skipped, so the readings collection only receives collected
                // values.
                GaugeReading reading = collector.collectReading(timestamp);
                if (reading != null) {
                    collector.readings.add(reading);
                }
                break;
            default:
                TransportManager manager = (TransportManager) first;
                PendingEvent event = (PendingEvent) second;
                AndroidLogger managerLogger = TransportManager.logger;
                Objects.requireNonNull(manager);
                // The event's payload is dispatched together with the app state recorded in the
                // same event.
                manager.dispatch(event.payload, event.appState);
        }
    }
}
