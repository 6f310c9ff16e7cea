package app.locale;

/**
 * One-argument callback that drops the given Throwable and returns kotlin.Unit.INSTANCE.
 */
public final class ErrorIgnorer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public ErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) o, "it");
        return kotlin.Unit.INSTANCE;
    }

    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();
}
