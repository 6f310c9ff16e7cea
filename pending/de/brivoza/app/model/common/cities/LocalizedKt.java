package de.brivoza.app.model.common.cities;

import database.ListResult;

import runtime.KClassFactory;

import app.support.AppUtils;

public final class LocalizedKt {
    /**
     * Reads the en, ge and ru children as strings. Whatever getAs returns is passed on unchanged,
     * and no default is applied here.
     */
    public static final Localized toLocalized(final ListResult $this$toLocalized) {
        final String en = AppUtils.getAs(AppUtils.getChild($this$toLocalized, "en"), KClassFactory.toKClass(String.class));
        final String ge = AppUtils.getAs(AppUtils.getChild($this$toLocalized, "ge"), KClassFactory.toKClass(String.class));
        final String ru = AppUtils.getAs(AppUtils.getChild($this$toLocalized, "ru"), KClassFactory.toKClass(String.class));

        return new Localized(en, ge, ru);
    }
}
