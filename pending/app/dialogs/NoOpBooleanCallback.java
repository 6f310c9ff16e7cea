package app.dialogs;

public final class NoOpBooleanCallback extends yh.g_2 implements xh.l_2 {
    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    public NoOpBooleanCallback() {
        super(1);
    }

    /**
     * The argument is ignored apart from unboxing, so a null Boolean throws.
     */
    @Override
    public Object invoke(Object accepted) {
        ((Boolean) accepted).booleanValue();
        return mh.g_2.a;
    }
}
