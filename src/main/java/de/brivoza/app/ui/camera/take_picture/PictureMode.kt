/*
 * Declares a source-only marker annotation applied to the camera view model's picture mode
 * property.
 */
package de.brivoza.app.ui.camera.take_picture

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class PictureMode
