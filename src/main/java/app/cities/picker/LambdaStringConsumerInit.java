/*
 * Turns a Kotlin one-argument function into a Callback. Each update casts the incoming value to
 * String and calls the function with it. The id stored at construction picks one of four switch
 * branches, and every branch performs that same cast and call, so the result doesn't depend on the
 * id.
 */
package app.cities.picker;

import events.Callback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.registration.RegistrationViewModel;

public final class LambdaStringConsumerInit implements Callback {

    public final int $r8$classId;
    public final Function1 tmp0;

    public LambdaStringConsumerInit(Function1 function1, int i) {
        this.$r8$classId = i;
        this.tmp0 = function1;
    }

    @Override // callbacks.Callback
    public final void update(Object obj) {
        switch ($r8$classId) {
            case 0:
                Function1 function1 = this.tmp0;
                // A value that isn't a String throws ClassCastException here, before the function
                // runs.
                String str = (String) obj;
                // Fails when the wrapped function is null.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(str);
                return;
            case 1:
                Function1 function12 = this.tmp0;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(str2);
                return;
            case 2:
                Function1 function13 = this.tmp0;
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(str3);
                return;
            default:
                Function1 function14 = this.tmp0;
                String str4 = (String) obj;
                int i = RegistrationViewModel.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(str4);
                return;
        }
    }
}
