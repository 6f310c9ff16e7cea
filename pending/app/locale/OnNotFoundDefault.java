package app.locale;

/**
 * Default callback for a failed lookup; does nothing and returns mh.g_2.a.
 */
public final class OnNotFoundDefault extends yh.g_2 implements xh.a_2 {
    public OnNotFoundDefault() {
        super(0);
    }

    @Override
    public Object c() {
        return mh.g_2.a;
    }

    public static final OnNotFoundDefault INSTANCE = new OnNotFoundDefault();
}
