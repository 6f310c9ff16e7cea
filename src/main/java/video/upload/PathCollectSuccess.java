package video.upload;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.storage.UploadTask;

/**
 * Appends storagePath to the shared list p and then completes the emitter. Because the add
 * comes first, p already holds the path when onComplete runs.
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
        UploadTask.TaskSnapshot it = (UploadTask.TaskSnapshot) result;
        Intrinsics.checkNotNullParameter(p, "$p");
        Intrinsics.checkNotNullParameter(storagePath, "$storagePath");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        p.add(storagePath);
        emitter.onComplete();
    }
}
