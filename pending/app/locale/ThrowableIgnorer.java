package app.locale;

/**
 * One-argument callback that drops the given Throwable and returns mh.g_2.a.
 */
public final class ThrowableIgnorer extends yh.g_2 implements xh.l_2 {
    public ThrowableIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        u.b_2.o((Throwable) o, "it");
        return mh.g_2.a;
    }

    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();
}
