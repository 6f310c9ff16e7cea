/*
 * Routes a Play services success result to one of two targets picked by kind: kind 0 passes an
 * AuthResult to a Kotlin callback, as signInWithToken sets up, and any other kind sends the result
 * Uri as a string to an RxJava emitter.
 */
package app.chat2;

import android.net.Uri;
import android.util.Log;

public final class ResultDispatcher implements com.google.android.gms.tasks.OnSuccessListener {

    public final int kind;
    public final Object target;

    public ResultDispatcher(Object obj, int n) {
        kind = n;
        target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke((com.google.firebase.auth.AuthResult) obj);
                return;
            default:
                // Only onNext is called, so the emitter is not completed here.
                io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) this.target;
                Uri uri = (Uri) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$e");
                Log.d("_____VIDEO", "uploading video successed");
                String uriString = uri.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                emitter.onNext(uriString);
                return;
        }
    }
}
