/*
 * Kotlin one-argument callback that requires a non-null map, ignores its contents, and sets the
 * stored currency preference to CurrencyUtils' default currency code before returning
 * kotlin.Unit.INSTANCE; INSTANCE is the shared singleton.
 */
package app.locale;

import app.user.UserPrefs;

import java.util.Map;
import java.util.Objects;

import util.CurrencyUtils;

public final class MapLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public MapLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Map) o, "it");
        Objects.requireNonNull(UserPrefs.INSTANCE);
        UserPrefs.currency.set(CurrencyUtils.getDefaultCurrencyCode());
        return kotlin.Unit.INSTANCE;
    }

    public static final MapLogger INSTANCE = new MapLogger();
}
