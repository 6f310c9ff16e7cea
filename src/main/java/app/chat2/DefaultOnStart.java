/*
 * Kotlin no-argument lambda singleton that does nothing and returns Unit; PageSource.loadDefault
 * uses it as the default onStart.
 */
package app.chat2;

public final class DefaultOnStart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultOnStart INSTANCE = new DefaultOnStart();

    public DefaultOnStart() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
