/*
 * Shared no-op callback that accepts any Boolean, ignores it and returns Unit; it holds no state,
 * so the single INSTANCE serves every caller.
 */
package app.registration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final IgnoreBooleanResult INSTANCE = new IgnoreBooleanResult();

    public IgnoreBooleanResult() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean z) {
        return Unit.INSTANCE;
    }
}
