package app.listeners;

import android.net.Uri;

/**
 * Hands a task's result to the captured target; {@code kind} selects how. A target of another type
 * than the kind expects fails with ClassCastException.
 */
public final class EmitterListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final Object target;

    public EmitterListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            default: {
                // 1: the uploaded file's download URL is the upload's result.
                io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) this.target;
                Uri downloadUrl = (Uri) result;
                emitter.onNext(String.valueOf(downloadUrl));
                return;
            }
        }
    }
}
