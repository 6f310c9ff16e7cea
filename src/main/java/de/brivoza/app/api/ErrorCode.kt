package de.brivoza.app.api

import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention keeps this marker out of compiled classes, so only source tools see it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ErrorCode
