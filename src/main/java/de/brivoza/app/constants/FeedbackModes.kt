/*
 * Declares a marker annotation that is kept only in source and is absent at runtime.
 */
package de.brivoza.app.constants

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class FeedbackModes
