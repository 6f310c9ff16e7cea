package app.chat2;

/**
 * The onError used when bit 4 of subscribe's mask is set. It ignores the error.
 */
public final class EmptyOnError extends yh.g_2 implements xh.l_2 {
    public static final EmptyOnError INSTANCE = new EmptyOnError();

    public EmptyOnError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return mh.g_2.a;
    }
}
