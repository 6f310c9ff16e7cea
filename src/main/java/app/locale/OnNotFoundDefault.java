package app.locale;

/**
 * Default callback for a failed lookup; does nothing and returns kotlin.Unit.INSTANCE.
 */
public final class OnNotFoundDefault extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public OnNotFoundDefault() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public static final OnNotFoundDefault INSTANCE = new OnNotFoundDefault();
}
