package app.sync2;

public final class IgnoreResultCallback extends yh.g_2 implements xh.l_2 {
    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

    public IgnoreResultCallback() {
        super(1);
    }

    /**
     * Accepts any result and discards it; one shared INSTANCE suffices.
     */
    @Override
    public Object invoke(Object p1) {
        u.b_2.o(p1, "<anonymous parameter 0>");
        return mh.g_2.a;
    }
}
