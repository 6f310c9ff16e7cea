package app.chat2;

public abstract class PageSource<T> {
    public abstract ig.c_2<T> load(xh.a_2<mh.g_2> onStart);

    /**
     * Only bit 1 of mask is read. When it is set, onStart is replaced with DefaultOnStart. obj is
     * never read.
     */
    public static ig.c_2 loadDefault(PageSource pageSource, xh.a_2 onStart, int mask, Object obj) {
        if ((mask & 1) != 0) {
            onStart = DefaultOnStart.INSTANCE;
        }
        return pageSource.load(onStart);
    }
}
