package de.brivoza.app.util.helper

/**
 * Source-only marker annotation that is not kept in compiled output.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LocaleCode
