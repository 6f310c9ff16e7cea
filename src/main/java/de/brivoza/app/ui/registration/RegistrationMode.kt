/*
 * Declares a source-retained annotation marking Long registration mode values.
 */
package de.brivoza.app.ui.registration

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class RegistrationMode
