package app.perf;

import app.listeners.EmitterListener;

import com.google.firebase.perf.config.RemoteConfigManager;

import com.google.android.gms.tasks.Task;

import java.util.Objects;

/**
 * kind 0 forwards a Boolean result to RemoteConfigManager. Any other kind expects an upload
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
            case 0:
                RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
                break;
            default:
                // After the upload, request the download URL and hand it to the emitter.
                io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) this.target;
                lb.p_2.b_2 snapshot = (lb.t_2.b_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$e");
                lb.h_2 reference = snapshot.this$0.x();
                Objects.requireNonNull(reference);
                f7.h_2 completionSource = new f7.h_2<>();
                lb.r_2 scheduler = lb.r_2.a;
                lb.r_2 sameScheduler = lb.r_2.a;
                lb.d downloadTask = new lb.d(reference, completionSource);
                // The lookup is handed to an executor, and its result reaches the emitter only
                // through the task of completionSource.
                lb.r_2.c.execute(downloadTask);
                Task task = completionSource.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "task.storage.downloadUrl");
                EmitterListener listener = new EmitterListener(emitter, 1);
                task.g(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, listener);
                break;
        }
    }
}
