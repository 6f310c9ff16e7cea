/*
 * Shared no-op Boolean callback. The generic invoke unboxes its argument, so a null or non-Boolean
 * argument throws. Otherwise it returns Unit and does nothing.
 */
package app.profile2;

import kotlin.jvm.functions.Function1;

public final class IgnoreBooleanAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final IgnoreBooleanAction INSTANCE = new IgnoreBooleanAction();
    public IgnoreBooleanAction() {
        super(1);
    }

    // The dialog result is not used.
    public final void invoke(boolean b) {
    }

    @Override
    public kotlin.Unit invoke(Object p1) {
        this.invoke(((Boolean) p1).booleanValue());
        return kotlin.Unit.INSTANCE;
    }
}
