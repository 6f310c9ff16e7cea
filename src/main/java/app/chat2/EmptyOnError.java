/*
 * One-argument Kotlin lambda singleton that ignores its argument and returns Unit;
 * ObservableRequest.subscribe uses it as the default onError.
 */
package app.chat2;

public final class EmptyOnError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyOnError INSTANCE = new EmptyOnError();

    public EmptyOnError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
