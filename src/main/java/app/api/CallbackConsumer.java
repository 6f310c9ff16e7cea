/*
 * Adapts a Kotlin callback to an RxJava Consumer; the branch number given at construction decides
 * how accept casts the value before passing it on. Branch 1 expects a City, branch 2 passes
 * anything, and branch 3 expects a Throwable that it logs first. Every other number expects a
 * non-null String. A value of the wrong type throws ClassCastException.
 */
package app.api;

import android.util.Log;

import app.cities.CityDatabase;
import de.brivoza.app.model.common.cities.City;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackConsumer implements Consumer {
    public final int branch;
    public final Function1 callback;

    public CallbackConsumer(Function1 function1,
                            int by) {
        this.branch = by;
        this.callback = function1;
    }

    @Override
    public final void accept(Object res) {
        switch (this.branch) {
            case 1: {
                Function1 onSuccess = callback;
                City city = (City) res;
                CityDatabase database = CityDatabase.INSTANCE;
                Intrinsics.checkNotNullParameter(onSuccess, "$tmp0");
                onSuccess.invoke(city);
                return;
            }
            case 2: {
                Function1 onSuccess = callback;
                Intrinsics.checkNotNullParameter(onSuccess, "$tmp0");
                onSuccess.invoke(res);
                return;
            }
            case 3: {
                Function1 onSuccess = callback;
                // The error is logged and its stack trace printed before the callback sees it.
                Throwable error = (Throwable) res;
                Intrinsics.checkNotNullParameter(onSuccess, "$onError");
                Log.d("_____VIDEO", "uploading video ended with error");
                error.printStackTrace();
                onSuccess.invoke(error);
                return;
            }
            default: {
                Function1 onSuccess = this.callback;
                String result = (String) res;
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                // A null String throws here, before the callback runs.
                Intrinsics.checkNotNullExpressionValue(result, "result");
                onSuccess.invoke(result);
                return;
            }
        }
    }
}
