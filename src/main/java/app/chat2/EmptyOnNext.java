/*
 * One-argument Kotlin lambda singleton that ignores its argument and returns Unit;
 * ObservableRequest.subscribe uses it as the default onNext.
 */
package app.chat2;

public final class EmptyOnNext extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyOnNext INSTANCE = new EmptyOnNext();

    public EmptyOnNext() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
