package app.locale;

/**
 * No-argument callback that does nothing and returns mh.g_2.a.
 */
public final class EmptyAction extends yh.g_2 implements xh.a_2 {
    public EmptyAction() {
        super(0);
    }

    @Override
    public Object c() {
        return mh.g_2.a;
    }

    public static final EmptyAction INSTANCE = new EmptyAction();
}
