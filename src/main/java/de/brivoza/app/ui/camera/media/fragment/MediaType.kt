/*
 * Declares a marker annotation that is kept only in source, not compiled output.
 */
package de.brivoza.app.ui.camera.media.fragment

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class MediaType
