package app.sync2;

/**
 * Stateless; every caller can reuse the shared INSTANCE.
 */
public final class NoOpVoidCallback extends yh.g_2 implements xh.a_2 {
    public static final NoOpVoidCallback INSTANCE = new NoOpVoidCallback();

    public NoOpVoidCallback() {
        super(0);
    }

    @Override
    public Object c() {
        return mh.g_2.a;
    }
}
