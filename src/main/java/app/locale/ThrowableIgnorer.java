package app.locale;

/**
 * One-argument callback that drops the given Throwable and returns kotlin.Unit.INSTANCE.
 */
public final class ThrowableIgnorer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public ThrowableIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) o, "it");
        return kotlin.Unit.INSTANCE;
    }

    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();
}
