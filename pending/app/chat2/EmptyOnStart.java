package app.chat2;

/**
 * The onStart used when bit 1 of subscribe's mask is set. It does nothing.
 */
public final class EmptyOnStart extends yh.g_2 implements xh.a_2 {
    public static final EmptyOnStart INSTANCE = new EmptyOnStart();

    public EmptyOnStart() {
        super(0);
    }

    @Override
    public Object c() {
        return mh.g_2.a;
    }
}
