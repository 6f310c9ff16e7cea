package video.upload;

import a6.i_2;
import a6.m1_2;
import a6.n1_2;
import a6.n_2;
import a6.o1_2;
import a6.p1_2;
import a6.q1_2;
import a6.z1_2;

import android.os.Handler;
import android.os.Looper;

import b6.r_2;

import app.api.CallbackConsumer;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lb.t_2;

import app.locale.LocationTracker;

import tasks.PathSource;

import z6.k_2;

/**
 * One success listener shared by two callbacks: type selects how payload, listener and result are
 * cast, so a mismatched pairing fails with ClassCastException only when onSuccess runs.
 */
public final class UploadResultHandler implements OnSuccessListener {
    // 0: upload finished, anything else: location settings accepted
    public final int type;
    public final Object payload;
    public final Object listener;

    public UploadResultHandler(Object payload, Function listener, int type) {
        this.type = type;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            // Payload is the storage path and listener a Function1. The upload result is cast but
            // never read; only the path is passed on.
            case 0:
                {
                    String storagePath = (String) this.payload;
                    Function1 onSuccess = (Function1) this.listener;
                    t_2.b_2 it = (t_2.b_2) result;
                    Intrinsics.checkNotNullParameter(storagePath, "$storagePath");
                    Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                    PathSource source = new PathSource(storagePath, 20);
                    new sg.b_2<>(source).x(ah.a_2.b).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).v(new CallbackConsumer(onSuccess, 4), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    return;
                }
            // Payload is a LocationTracker and listener a Function0, which may be null and is then
            // skipped.
            default:
                {
                    LocationTracker tracker = (LocationTracker) this.payload;
                    Function0 onSuccess = (Function0) this.listener;
                    z6.e_2 settingsResult = (z6.e_2) result;
                    LocationTracker instance = LocationTracker.EMPTY;
                    Intrinsics.checkNotNullParameter(tracker, "this$0");
                    z6.a_2 client = tracker.settingsClient;
                    LocationRequest request = tracker.locationRequest;
                    z6.b_2 listener = tracker.listener;
                    Looper looper = Looper.myLooper();
                    Objects.requireNonNull(client);
                    u6.t_2 settings = new u6.t_2(request, u6.t_2.w, null, false, false, false, null, false, false, null,
                            Long.MAX_VALUE);
                    // On a thread without a prepared looper, myLooper() is null. The check repeats
                    // that condition with the message shown instead of building a holder without a
                    // looper.
                    if (looper == null) {
                        r_2.l(Looper.myLooper() != null,
                                "Can't create handler inside thread that has not called Looper.prepare()");
                        looper = Looper.myLooper();
                    }
                    String simpleName = z6.b_2.class.getSimpleName();
                    r_2.j(listener, "Listener must not be null");
                    r_2.j(looper, "Looper must not be null");
                    i_2 holder = new i_2<>(looper, listener, simpleName);
                    k_2 unregisterCall = new k_2(client, holder);
                    z6.i_2 registerCall = new z6.i_2(client, unregisterCall, listener, null, settings, holder);
                    n_2 builder = new n_2<>();
                    builder.a = registerCall;
                    builder.b = unregisterCall;
                    builder.c = holder;
                    i_2.a_2 key = holder.c;
                    // The holder's key is required before building the register and unregister
                    // methods that use it.
                    r_2.j(key, "Key must not be null");
                    i_2 registeredHolder;
                    p1_2 registerMethod = new p1_2(builder, registeredHolder = builder.c, null, true, 0);
                    q1_2 unregisterMethod = new q1_2(builder, key);
                    o1_2 noOp = o1_2.l;
                    r_2.j(registeredHolder.c, "Listener has already been released.");
                    a6.e_2 manager = client.j;
                    Objects.requireNonNull(manager);
                    f7.h_2<Void> taskCompletionSource = new f7.h_2<>();
                    manager.f(taskCompletionSource, 0, client);
                    z1_2 task = new z1_2(new n1_2(registerMethod, unregisterMethod, noOp), taskCompletionSource);
                    Handler handler = manager.y;
                    // Registration is only queued on the manager's handler, so onSuccess below
                    // runs after posting, not after the message is handled.
                    handler.sendMessage(handler.obtainMessage(8, new m1_2(task, manager.t.get(), client)));
                    if (onSuccess != null) {
                        onSuccess.invoke();
                    }
                    return;
                }
        }
    }
}
