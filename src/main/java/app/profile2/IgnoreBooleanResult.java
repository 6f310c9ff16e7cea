/*
 * Stateless singleton that accepts a Boolean and discards it. The raw invoke casts and unboxes
 * first, so anything that is not a Boolean fails before reaching the typed method.
 */
package app.profile2;

import kotlin.jvm.functions.Function1;

public final class IgnoreBooleanResult extends kotlin.jvm.internal.Lambda implements Function1 {
    public final static IgnoreBooleanResult INSTANCE = new IgnoreBooleanResult();
    public IgnoreBooleanResult() {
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
