/*
 * Firebase Storage success listener for a thumbnail upload. It logs the success and emits the
 * storage path as the next value on the captured emitter.
 */
package video.upload;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.storage.UploadTask;

public final class ThumbUploadSuccess implements OnSuccessListener {
    public final io.reactivex.ObservableEmitter e;
    public final String storagePath;

    public ThumbUploadSuccess(io.reactivex.ObservableEmitter e, String storagePath) {
        this.e = e;
        this.storagePath = storagePath;
    }

    @Override
    public final void onSuccess(Object result) {
        io.reactivex.ObservableEmitter e = this.e;
        String storagePath = this.storagePath;
        UploadTask.TaskSnapshot it = (UploadTask.TaskSnapshot) result;
        Intrinsics.checkNotNullParameter(e, "$e");
        Intrinsics.checkNotNullParameter(storagePath, "$storagePath");
        Log.d("_____VIDEO", "uploading thumb successed");
        // Only onNext is called, so this listener leaves the emitter open.
        e.onNext(storagePath);
    }
}
