/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept casts the incoming value by
 * kind and passes it to callback. Kind 0 casts to CityBasicInfo, which is how CityDatabase
 * delivers city info; kinds 1 and any unlisted value cast to Throwable, kind 2 to Integer, and
 * kind 3 passes the value unchanged.
 */
package app.cities;

import de.brivoza.app.model.common.cities.CityBasicInfo;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public final Function1 callback;

    public ActionConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // The cast matches kind, not the value's real class, so a value of another type throws
        // ClassCastException here before callback runs.
        switch (kind) {
            case 0: {
                Function1 callback = this.callback;
                CityBasicInfo p0 = (CityBasicInfo) obj;
                callback.invoke(p0);
                break;
            }
            case 1: {
                Function1 callback = this.callback;
                Throwable p0 = (Throwable) obj;
                callback.invoke(p0);
                break;
            }
            case 2: {
                Function1 callback = this.callback;
                Integer value = (Integer) obj;
                callback.invoke(value);
                break;
            }
            case 3: {
                Function1 callback = this.callback;
                callback.invoke(obj);
                break;
            }
            default: {
                Function1 callback = this.callback;
                Throwable p0 = (Throwable) obj;
                callback.invoke(p0);
                break;
            }
        }
    }
}
