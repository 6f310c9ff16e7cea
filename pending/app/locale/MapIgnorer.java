package app.locale;

import java.util.Map;

/**
 * One-argument callback that ignores the given map and returns mh.g_2.a.
 */
public final class MapIgnorer extends yh.g_2 implements xh.l_2 {
    public MapIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        u.b_2.o((Map) o, "it");
        return mh.g_2.a;
    }

    public static final MapIgnorer INSTANCE = new MapIgnorer();
}
