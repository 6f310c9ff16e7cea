/*
 * Bundles up to three arguments with a selector so that one Runnable class can carry several
 * unrelated deferred calls. The largest branch starts a focus-and-metering action. It turns the
 * requested points into AF, AE and AWB regions within the crop region, stores them on the control,
 * registers a new result listener and may schedule a timeout. It fails the completer when the
 * camera is inactive or no region results. The other branches forward an error to a DRM listener,
 * call session or gauge helpers, record a metric, or deliver a network callback.
 */
package androidx.collection;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import androidx.camera.core.CameraControl;

import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.collection.r1;
import androidx.collection.t1_2;
import androidx.collection.u1_2;
import xi.g_2$b_2$a;

/**
 * Holds three captured values and runs one of several tasks; {@code kind} selects which one.
 */
public final class FocusMeteringTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 5 have their own case, and any other value runs the
     * network callback branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments come in the order first, second, third, then kind. Each branch casts the
     * objects to its own types, so a mismatched kind throws ClassCastException when run.
     */
    public FocusMeteringTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    u1_2 control = (u1_2) this.first;
                    i0.b_2.a_2 completer = (i0.b_2.a_2) this.second;
                    w.y_2 action = (w.y_2) this.third;
                    Exception error;
                    // An inactive camera fails the completer with OperationCanceledException and
                    // changes no other state.
                    if (!control.d_3) {
                        error = new CameraControl.OperationCanceledException("Camera is not active.");
                    } else {
                        Rect cropRegion = control.a.i.e.c();
                        Rational aspectRatio;
                        // A stored ratio wins. Without one, the ratio comes from the crop region
                        // itself, so a 4000x3000 region gives 4:3.
                        if (control.e != null) {
                            aspectRatio = control.e;
                        } else {
                            Rect region = control.a.i.e.c();
                            aspectRatio = new Rational(region.width(), region.height());
                        }
                        List<w.p0> afPoints = action.a;
                        // For AF, AE and AWB alike, the camera's region limit is passed to f with
                        // the points, and a missing characteristic is passed as 0.
                        Integer maxAfRegions = control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                        List afRegions = control.f(afPoints, maxAfRegions == null ? 0 : maxAfRegions.intValue(), aspectRatio, cropRegion, 1);
                        List<w.p0> aePoints = action.b;
                        Integer maxAeRegions = control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                        List aeRegions = control.f(aePoints, maxAeRegions == null ? 0 : maxAeRegions.intValue(), aspectRatio, cropRegion, 2);
                        List<w.p0> awbPoints = action.c;
                        Integer maxAwbRegions = control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                        List awbRegions = control.f(awbPoints, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), aspectRatio, cropRegion, 4);
                        // At least one of the three region lists must be non-empty. If all are
                        // empty, the completer fails with IllegalArgumentException.
                        if (!afRegions.isEmpty() || !aeRegions.isEmpty() || !awbRegions.isEmpty()) {
                            // These calls run before s is replaced below, so they still see the
                            // previous completer.
                            control.d("Cancelled by another startFocusAndMetering()");
                            control.e("Cancelled by another startFocusAndMetering()");
                            control.c();
                            control.s = completer;
                            // The shared array u gives toArray the element type for all three
                            // conversions.
                            MeteringRectangle[] empty = u1_2.u;
                            MeteringRectangle[] rectangleArr = (MeteringRectangle[]) afRegions.toArray(empty);
                            MeteringRectangle[] rectangleArr2 = (MeteringRectangle[]) aeRegions.toArray(empty);
                            MeteringRectangle[] rectangleArr3 = (MeteringRectangle[]) awbRegions.toArray(empty);
                            // The previous listener still held in n is passed to t before n is
                            // replaced further down.
                            control.a.t(control.n);
                            control.c();
                            control.p_3 = rectangleArr;
                            control.q = rectangleArr2;
                            control.r = rectangleArr3;
                            long sessionUpdateId;
                            // Both branches take a session update id from w(). Only the first sets
                            // g and calls i(null, true), while the second sets k instead.
                            if (control.h()) {
                                control.g = true;
                                control.k = false;
                                control.l = false;
                                sessionUpdateId = control.a.w();
                                control.i(null, true);
                            } else {
                                control.g = false;
                                control.k = true;
                                control.l = false;
                                sessionUpdateId = control.a.w();
                            }
                            // h is reset to 0 for each new action.
                            control.h = 0;
                            // Whether p(1) returns 1 is captured once as a flag, together with the
                            // session update id, and both are passed to the new listener.
                            boolean afModeSet = control.a.p(1) == 1;
                            t1_2 resultListener = (t1_2) (control.n = new t1_2(control, afModeSet, sessionUpdateId));
                            // The listener is stored in n before it is added to a.b.a, so the next
                            // action can hand it to t.
                            control.a.b.a.add(resultListener);
                            long duration = action.d;
                            // A duration of 0 or less schedules no timeout. Otherwise j is
                            // incremented first and the new value goes to the timeout task: a j of
                            // 4 becomes 5 and r1 gets id 5. Each timeout therefore carries the id
                            // that was current when it was scheduled.
                            if (duration > 0L) {
                                long id = control.j += 1L;
                                r1 timeout = new r1(control, id);
                                // The scheduled future is kept in i.
                                control.i = control.c.schedule(timeout, duration, TimeUnit.MILLISECONDS);
                            }
                            return;
                        }
                        error = new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera.");
                    }
                    // Only the two error paths reach this line, because the success path returned
                    // above.
                    completer.c(error);
                    return;
                }
            case 1:
                {
                    com.google.android.exoplayer2.drm.c_2.a_2 listenerAndHandler = (com.google.android.exoplayer2.drm.c_2.a_2) this.first;
                    com.google.android.exoplayer2.drm.c_2 listener = (com.google.android.exoplayer2.drm.c_2) this.second;
                    Exception error = (Exception) this.third;
                    // Forwards the stored error to the listener along with the two values held in
                    // the first object.
                    listener.P(listenerAndHandler.a, listenerAndHandler.b, error);
                    return;
                }
            case 2:
                {
                    Objects.requireNonNull((AdsMediaSource.a_2) this.first);
                    throw null;
                }
            case 3:
                // Cases 3 and 4 pass all three captured values straight to a static helper.
                SessionManager.b((SessionManager) this.first, (Context) this.second, (db.a_2) this.third);
                return;
            case 4:
                GaugeManager.a((GaugeManager) this.first, (String) this.second, (hb.d) this.third);
                return;
            case 5:
                {
                    fb.d manager = (fb.d) this.first;
                    hb.m_2 metric = (hb.m_2) this.second;
                    hb.d state = (hb.d) this.third;
                    za.a_2 ignored = fb.d.C;
                    Objects.requireNonNull(manager);
                    // A fresh builder gets the metric set on it and is then passed with the state
                    // to d.
                    hb.i_2.b_2 builder = hb.i_2.H();
                    builder.s();
                    hb.i_2.D(builder.m, metric);
                    manager.d(builder, state);
                    return;
                }
            default:
                {
                    g_2$b_2$a task = (g_2$b_2$a) this.first;
                    xi.d callback = (xi.d) this.second;
                    xi.w_2 response = (xi.w_2) this.third;
                    // The cancellation flag is read when the task runs, not when the response
                    // arrived. A call canceled in between reports an IOException instead of
                    // delivering the response.
                    boolean canceled = task.this$0.m.j();
                    xi.g_2.b_2 call = task.this$0;
                    if (canceled) {
                        callback.a(call, new IOException("Canceled"));
                    } else {
                        callback.b(call, response);
                    }
                    return;
                }
        }
    }
}
