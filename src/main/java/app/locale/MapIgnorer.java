package app.locale;

import java.util.Map;

/**
 * One-argument callback that ignores the given map and returns kotlin.Unit.INSTANCE.
 */
public final class MapIgnorer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public MapIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Map) o, "it");
        return kotlin.Unit.INSTANCE;
    }

    public static final MapIgnorer INSTANCE = new MapIgnorer();
}
