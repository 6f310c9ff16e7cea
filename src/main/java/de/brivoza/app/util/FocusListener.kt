/*
 * A listener with one optional callback that takes x and y coordinates, which does nothing by
 * default.
 */
package de.brivoza.app.util

interface FocusListener {

    fun onFocused(pointX: Float, pointY: Float) { }
}
