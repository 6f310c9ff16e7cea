package app.locale;

import app.user.UserPrefs;

import java.util.Map;
import java.util.Objects;

import util.CurrencyUtils;

/**
 * One-argument callback that ignores the map's contents and resets the saved currency to the
 * default currency code.
 */
public final class MapLogger extends yh.g_2 implements xh.l_2 {
    public MapLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        u.b_2.o((Map) o, "it");
        Objects.requireNonNull(UserPrefs.INSTANCE);
        UserPrefs.currency.set(CurrencyUtils.getDefaultCurrencyCode());
        return mh.g_2.a;
    }

    public static final MapLogger INSTANCE = new MapLogger();
}
