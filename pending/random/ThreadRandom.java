/*
 * current() fetches the Random held in implStorage, throws if it is null, and casts it.
 */
package random;

import java.util.Random;

public final class ThreadRandom extends BaseRandom {
    
    public final Storage implStorage = new Storage();

    @Override
    public Random current() {
        Object obj = implStorage.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random)obj;
    }
}
