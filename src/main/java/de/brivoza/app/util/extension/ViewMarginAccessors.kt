package de.brivoza.app.util.extension

import android.view.View

/**
 * Read and set the frame layout margins of ViewExtensions.kt; the chat animators call these.
 */
fun View.getFrameLayoutTopMargin() = frameLayoutTopMargin

fun View.setFrameLayoutTopMargin(margin: Int) {
	frameLayoutTopMargin = margin
}

fun View.getFrameLayoutBottomMargin() = frameLayoutBottomMargin

fun View.setFrameLayoutBottomMargin(margin: Int) {
	frameLayoutBottomMargin = margin
}
