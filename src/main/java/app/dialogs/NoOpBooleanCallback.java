/*
 * Shared callback that accepts a Boolean answer and does nothing with it; a null argument throws
 * when it is unboxed.
 */
package app.dialogs;

public final class NoOpBooleanCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    public NoOpBooleanCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object accepted) {
        ((Boolean) accepted).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
