package video.upload;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lb.t_2;

/**
 * Appends storagePath to the shared list p and then calls b() on the emitter. Because the add
 * comes first, p already holds the path when b() runs.
 */
public final class PathCollectSuccess implements OnSuccessListener {
    public final ArrayList p;
    public final String storagePath;
    public final io.reactivex.ObservableEmitter emitter;

    public PathCollectSuccess(ArrayList p, String storagePath, io.reactivex.ObservableEmitter emitter) {
        this.p = p;
        this.storagePath = storagePath;
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(Object result) {
        ArrayList p = this.p;
        String storagePath = this.storagePath;
        io.reactivex.ObservableEmitter emitter = this.emitter;
        t_2.b_2 it = (t_2.b_2) result;
        Intrinsics.checkNotNullParameter(p, "$p");
        Intrinsics.checkNotNullParameter(storagePath, "$storagePath");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        p.add(storagePath);
        ((sg.b_2.a_2) emitter).b();
    }
}
