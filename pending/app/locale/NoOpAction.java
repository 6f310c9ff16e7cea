package app.locale;

/**
 * No-argument callback that does nothing and returns mh.g_2.a.
 */
public final class NoOpAction extends yh.g_2 implements xh.a_2 {
    public NoOpAction() {
        super(0);
    }

    @Override
    public Object c() {
        return mh.g_2.a;
    }

    public static final NoOpAction INSTANCE = new NoOpAction();
}
