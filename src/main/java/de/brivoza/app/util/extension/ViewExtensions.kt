/*
 * Reads and writes a view's top and bottom margins for LinearLayout and FrameLayout parents, sets
 * its size and uniform scale, and exposes the app's display metrics.
 */
package de.brivoza.app.util.extension

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import de.brivoza.app.ui.CCApp

var View.linearLayoutTopMargin: Int
	get() = (layoutParams as LinearLayout.LayoutParams).topMargin
	set(value) {
		val lp = layoutParams as LinearLayout.LayoutParams
		lp.topMargin = value
		// Assigning layoutParams back makes the view request a new layout, which changing lp in
		// place does not do; the cast above throws if the params are of another layout type.
		layoutParams = lp
	}

var View.frameLayoutTopMargin: Int
	get() = (layoutParams as FrameLayout.LayoutParams).topMargin
	set(value) {
		val lp = layoutParams as FrameLayout.LayoutParams
		lp.topMargin = value
		layoutParams = lp
	}

var View.linearLayoutBottomMargin: Int
	get() = (layoutParams as LinearLayout.LayoutParams).bottomMargin
	set(value) {
		val lp = layoutParams as LinearLayout.LayoutParams
		lp.bottomMargin = value
		layoutParams = lp
	}

var View.frameLayoutBottomMargin: Int
	get() = (layoutParams as FrameLayout.LayoutParams).bottomMargin
	set(value) {
		val lp = layoutParams as FrameLayout.LayoutParams
		lp.bottomMargin = value
		layoutParams = lp
	}

val displayMetrics get() = CCApp.app.resources.displayMetrics

fun View.setHeight(height: Int) {
	// Does nothing when the view has no layout params yet.
	layoutParams?.also { itLp ->
		itLp.height = height
		layoutParams = itLp
	}
}
fun View.setWidth(width: Int) {
	layoutParams?.also { itLp ->
		itLp.width = width
		layoutParams = itLp
	}
}

fun View.scale(scale: Float) {
	scaleX = scale
	scaleY = scale
}
