/*
 * Converts a Firebase DataSnapshot into Localized by reading its "en", "ge" and "ru" children.
 * Each child is read as a String through AppUtils.getStringOrEmpty, and the three results are
 * passed to the Localized constructor in that order.
 */
package de.brivoza.app.model.common.cities;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.internal.Reflection;

import app.support.AppUtils;

public final class LocalizedKt {
    public static final Localized toLocalized(final DataSnapshot $this$toLocalized) {
        final String en = AppUtils.Companion.getStringOrEmpty(AppUtils.Companion.getChild($this$toLocalized, "en"), Reflection.getOrCreateKotlinClass(String.class));
        final String ge = AppUtils.Companion.getStringOrEmpty(AppUtils.Companion.getChild($this$toLocalized, "ge"), Reflection.getOrCreateKotlinClass(String.class));
        final String ru = AppUtils.Companion.getStringOrEmpty(AppUtils.Companion.getChild($this$toLocalized, "ru"), Reflection.getOrCreateKotlinClass(String.class));

        return new Localized(en, ge, ru);
    }
}
