package app.chat2;

/**
 * The onStart used by PageSource.loadDefault when mask bit 1 is set. It does nothing.
 */
public final class DefaultOnStart extends yh.g_2 implements xh.a_2 {
    public static final DefaultOnStart INSTANCE = new DefaultOnStart();

    public DefaultOnStart() {
        super(0);
    }

    @Override
    public Object c() {
        return mh.g_2.a;
    }
}
