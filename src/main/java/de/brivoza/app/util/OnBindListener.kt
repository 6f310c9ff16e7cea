/*
 * A single-method listener interface whose onBind receives a message id string.
 */
package de.brivoza.app.util

interface OnBindListener {

    fun onBind(messageId: String)
}
