package app.perf;

import android.util.Log;

/**
 * kind decides how target is cast and notified. 1 is handled explicitly, and any other
 * value takes the default branch.
 */
public final class ErrorListener implements com.google.android.gms.tasks.OnFailureListener {
    public final int kind;
    public final Object target;

    public ErrorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            // Kind 1 reports to an onError function; any other kind to the upload's emitter.
            case 1:
                kotlin.jvm.functions.Function1 onError = (kotlin.jvm.functions.Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onError, "$onError");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "it");
                // The caught exception is passed on to the callback.
                onError.invoke(exception);
                break;
            default:
                Object emitter = this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((io.reactivex.ObservableEmitter) emitter, "$e");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "it");
                Log.d("_____VIDEO", "uploading video failured");
                Throwable e1 = exception;
                ((io.reactivex.ObservableEmitter) emitter).onError(e1);
                break;
        }
    }
}
