package app.sync2;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class NoOpCallback extends yh.g_2 implements xh.a_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Object c() {
        return mh.g_2.a;
    }
}
