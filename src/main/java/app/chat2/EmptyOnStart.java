/*
 * Kotlin no-argument lambda singleton returning Unit; ObservableRequest.subscribe uses it as the
 * default onStart.
 */
package app.chat2;

public final class EmptyOnStart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyOnStart INSTANCE = new EmptyOnStart();

    public EmptyOnStart() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
