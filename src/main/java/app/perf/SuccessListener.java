package app.perf;

import app.listeners.EmitterListener;

import com.google.android.gms.tasks.Task;

import java.util.Objects;

/**
 * Every kind expects an upload
 * snapshot as the result and an emitter as the target.
 */
public final class SuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final Object target;

    public SuccessListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            // Every kind runs the upload body.
            default:
                // After the upload, request the download URL and hand it to the emitter.
                io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) this.target;
                com.google.firebase.storage.UploadTask.TaskSnapshot snapshot = (com.google.firebase.storage.UploadTask.TaskSnapshot) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$e");
                com.google.firebase.storage.StorageReference reference = snapshot.getStorage();
                Objects.requireNonNull(reference);
                // The lookup is handed to Storage's executor, and its result reaches the emitter
                // only through the returned task.
                Task task = reference.getDownloadUrl();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "task.storage.downloadUrl");
                EmitterListener listener = new EmitterListener(emitter, 1);
                task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, listener);
                task.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new com.google.android.gms.tasks.OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        emitter.onError(e);
                    }
                });
                task.addOnCanceledListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new com.google.android.gms.tasks.OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        emitter.onError(new java.util.concurrent.CancellationException("Download URL request was cancelled"));
                    }
                });
                break;
        }
    }
}
