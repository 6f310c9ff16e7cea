/*
 * A single-method listener that reports a fling through a boolean direction flag.
 */
package de.brivoza.app.util

interface OnFlingListener {

    fun onFling(isLeftFling: Boolean)
}
