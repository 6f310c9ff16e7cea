package app.locale;

/**
 * No-argument callback that does nothing and returns kotlin.Unit.INSTANCE.
 */
public final class EmptyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public static final EmptyAction INSTANCE = new EmptyAction();
}
