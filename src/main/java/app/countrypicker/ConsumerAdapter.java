/*
 * Adapts a Kotlin one-argument function to the events Callback interface, so a function that takes
 * a String can be registered where an update(Object) listener is expected. The kind field is fixed
 * at construction and picks the branch in update.
 */
package app.countrypicker;

import events.Callback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Callback {
    public final int kind;
    public final Function1 function;

    public ConsumerAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void update(Object result) {
        // For kind 0, 1 or any other value the result is cast to String and passed to function; a
        // non-String result throws ClassCastException, and a null function throws from the Kotlin
        // null check before the call.
        switch(this.kind) {
            case 0: {
                String value = (String) result;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 1: {
                String value = (String) result;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            default: {
                Function1 function = this.function;
                String countryCode = (String) result;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(countryCode);
                return;
            }
        }
    }
}
