/*
 * A one-argument callback that takes a Boolean and does nothing with it; PhotoRulesDialog passes
 * it as its dialog result handler.
 */
package app.camera2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler();

    public NoOpBooleanHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean bool) {
        // Unboxing here throws NullPointerException if the argument is null.
        bool.booleanValue();
        return Unit.INSTANCE;
    }
}
