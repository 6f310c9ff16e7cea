/*
 * Adapts a Kotlin one-argument function to a Play services failure listener, passing the task's
 * exception straight to it after a null check.
 */
package app.chat2;

public final class FailureCallback implements com.google.android.gms.tasks.OnFailureListener {
    public final kotlin.jvm.functions.Function1 function;

    public FailureCallback(kotlin.jvm.functions.Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onFailure(Exception exc) {
        kotlin.jvm.functions.Function1 function1 = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "p0");
        function1.invoke(exc);
    }
}
