/*
 * Behaves the same as NoOpCallback: a shared no-argument callback whose invoke only returns Unit,
 * with no side effects.
 */
package app.sync2;

public final class NoOpVoidCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpVoidCallback INSTANCE = new NoOpVoidCallback();

    public NoOpVoidCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
