/*
 * Adapts a Kotlin callback to an RxJava Consumer whose behaviour is chosen by the branch number
 * given at construction. Branch 0 and any number outside 1 to 4 forward the value untouched, while
 * 1 and 4 reject a null first. Branch 2 requires an ArrayList, 3 a Throwable and 4 a String. A
 * value of another type throws ClassCastException at the cast.
 */
package app.api;

import java.util.ArrayList;

import app.cities.CityDatabase;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseConsumer implements Consumer {

    public final int branch;
    public final Function1 callback;

    public ResponseConsumer(Function1 function1, int branch) {
        this.branch = branch;
        this.callback = function1;
    }

    @Override
    public final void accept(Object o) {
        switch (this.branch) {
            case 0: {
                Function1 onSuccess = callback;
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                // There is no null check on the value here, unlike branch 1.
                onSuccess.invoke(o);
                return;
            }
            case 1: {
                Function1 onSuccess2 = callback;
                Intrinsics.checkNotNullParameter(onSuccess2, "$onSuccess");
                Intrinsics.checkNotNullExpressionValue(o, "result");
                onSuccess2.invoke(o);
                return;
            }
            case 2: {
                Function1 onSuccess3 = callback;
                // The cast needs an ArrayList itself; any other List implementation throws here.
                ArrayList list = (ArrayList) o;
                CityDatabase database = CityDatabase.INSTANCE;
                Intrinsics.checkNotNullParameter(onSuccess3, "$tmp0");
                onSuccess3.invoke(list);
                return;
            }
            case 3: {
                Function1 onError = this.callback;
                // Branch 3 expects a Throwable and passes it on to the callback.
                Throwable ex = (Throwable) o;
                Intrinsics.checkNotNullParameter(onError, "$onError");
                onError.invoke(ex);
                return;
            }
            case 4: {
                Function1 onSuccess4 = this.callback;
                String result = (String) o;
                Intrinsics.checkNotNullParameter(onSuccess4, "$onSuccess");
                // A null result throws before the callback runs.
                Intrinsics.checkNotNullExpressionValue(result, "result");
                onSuccess4.invoke(result);
                return;
            }
            default: {
                // Reached for any branch outside 0 to 4, for example 5 or -1.
                Function1 onSuccess5 = this.callback;
                Intrinsics.checkNotNullParameter(onSuccess5, "$tmp0");
                onSuccess5.invoke(o);
                return;
            }
        }
    }
}
