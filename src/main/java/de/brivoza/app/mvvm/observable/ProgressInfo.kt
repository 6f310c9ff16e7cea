/*
 * Immutable pair of flags: whether progress is shown and whether the change animates.
 */
package de.brivoza.app.mvvm.observable

open class ProgressInfo(val showProgress: Boolean, val animate: Boolean)
