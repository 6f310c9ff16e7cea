/*
 * One-argument callback that checks its argument is non-null and then does nothing; INSTANCE lets
 * callers share one object.
 */
package app.sync2;

public final class IgnoreResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

    public IgnoreResultCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        return kotlin.Unit.INSTANCE;
    }
}
