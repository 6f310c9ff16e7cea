/*
 * Wraps one Kotlin callback so it can serve either as a Realm transaction or as an RxJava
 * Consumer. execute ignores branch and hands the Realm to the callback, while accept switches on
 * branch. Branches 1 and 2 hand errors over as ApiException, and 3 and 4 forward a Country or a
 * List. Branch 5 logs and forwards any non-null result, and every other number forwards the
 * Throwable unchanged.
 */
package app.api;

import android.util.Log;

import app.cities.CityDatabase;
import de.brivoza.app.model.common.cities.Country;

import kotlin.jvm.functions.Function1;

import io.realm.Realm;

import java.util.List;


import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorAwareCallback implements Realm.Transaction, Consumer {

    public final int branch;
    public final Function1 callback;

    public ErrorAwareCallback(Function1 callback, int branch) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public void execute(Realm start) {
        Function1 block = callback;
        Intrinsics.checkNotNullParameter(block, "$block");
        block.invoke(start);
    }

    @Override
    public void accept(Object res) {
        switch (this.branch) {
            case 1: {
                Function1 onSuccess = callback;
                Throwable err = (Throwable) res;
                Intrinsics.checkNotNullParameter(onSuccess, "$onError");
                // Only ApiException errors pass through unchanged. Any other Throwable is
                // replaced with code 0, which maps to the no-internet message.
                onSuccess.invoke(!(err instanceof ApiException) ? new ApiException(0, "No internet connection available") : err);
                return;
            }
            case 2: {
                Function1 onSuccess = callback;
                Throwable err = (Throwable) res;
                Intrinsics.checkNotNullParameter(onSuccess, "$onError");
                // Identical to branch 1: for example, an IOException reaches the callback as an
                // ApiException with code 0, while a server ApiException keeps its own code.
                onSuccess.invoke(!(err instanceof ApiException) ? new ApiException(0, "No internet connection available") : err);
                return;
            }
            case 3: {
                Function1 onSuccess = callback;
                Country country = (Country) res;
                CityDatabase database = CityDatabase.INSTANCE;
                Intrinsics.checkNotNullParameter(onSuccess, "$tmp0");
                onSuccess.invoke(country);
                return;
            }
            case 4: {
                Function1 onSuccess = callback;
                // This is a raw List, so the element type is not checked here.
                List countries = (List) res;
                CityDatabase database = CityDatabase.INSTANCE;
                Intrinsics.checkNotNullParameter(onSuccess, "$tmp0");
                onSuccess.invoke(countries);
                return;
            }
            case 5: {
                Function1 onSuccess = callback;
                Object result = res;
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                // The log line is written before the null check, so it appears even when a null
                // result then throws.
                Log.d("_____VIDEO", "uploading video ended");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                onSuccess.invoke(result);
                return;
            }
            default: {
                Function1 onError = callback;
                // Here the Throwable is passed on as is, without the ApiException wrapping of
                // branches 1 and 2.
                Throwable err = (Throwable) res;
                Intrinsics.checkNotNullParameter(onError, "$onError");
                Intrinsics.checkNotNullExpressionValue(err, "err");
                onError.invoke(err);
                return;
            }
        }
    }
}
