/*
 * Base for sources that load a page as an Observable; loadDefault fills in a no-op onStart.
 */
package app.chat2;

public abstract class PageSource<T> {
    public abstract io.reactivex.Observable<T> load(kotlin.jvm.functions.Function0<kotlin.Unit> onStart);

    /**
     * Bit 1 of mask selects DefaultOnStart: mask 1 ignores the passed onStart, and mask 0 uses it.
     */
    public static io.reactivex.Observable loadDefault(PageSource pageSource, kotlin.jvm.functions.Function0 onStart, int mask, Object obj) {
        if ((mask & 1) != 0) {
            onStart = DefaultOnStart.INSTANCE;
        }
        return pageSource.load(onStart);
    }
}
