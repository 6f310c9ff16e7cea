package de.brivoza.app.util.extension

import android.view.View

/**
 * The frame layout margins of ViewExtensions.kt under the accessor names the chat animators call.
 */
fun View.getFrameLayoutTopMargin() = frameLayoutTopMargin

fun View.setFrameLayoutTopMargin(margin: Int) {
	frameLayoutTopMargin = margin
}

fun View.getFrameLayoutBottomMargin() = frameLayoutBottomMargin

fun View.setFrameLayoutBottomMargin(margin: Int) {
	frameLayoutBottomMargin = margin
}
