/*
 * Shared no-op callback for a Boolean result: the argument is ignored and Unit returned, so the
 * single INSTANCE can be reused.
 */
package app.media.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final IgnoreBooleanAction INSTANCE = new IgnoreBooleanAction();

    public IgnoreBooleanAction() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean p1) {
        // do nothing
        return Unit.INSTANCE;
    }

}
