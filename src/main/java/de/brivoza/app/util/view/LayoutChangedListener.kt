/*
 * Narrows layout callbacks down to real size changes. It rebuilds the old size from the previous
 * bounds and compares it with the view's current width and height. If they differ, it calls the
 * combined hook first, then the width and height hooks for whichever dimension changed. All hooks
 * do nothing by default, so subclasses override only what they need.
 */
package de.brivoza.app.util.view

import android.util.Log
import android.view.View

/**
 * A lite version of OnLayoutChangeListener that will only update view if width or height has changed
 */
open class LayoutChangedListener : View.OnLayoutChangeListener {

    open fun onLayoutWidthChanged(v: View, width: Int, oldWidth: Int) {
    }

    open fun onLayoutHeightChanged(v: View, height: Int, oldHeight: Int) {
    }

    open fun onLayoutChanged(v: View, width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v?.let {
            val oWidth = oldRight - oldLeft
            val oHeight = oldBottom - oldTop

            // For example, with old bounds 0 to 100 and a view now 120 wide, the width hook fires.
            val changedWidth = it.width != oWidth
            val changedHeight = it.height != oHeight
            if (changedWidth || changedHeight) {
                Log.d("__LAYOUT", "layout changed")
                // process layout change
                onLayoutChanged(it, it.width, it.height, oWidth, oHeight)
                if (changedWidth) {
                    onLayoutWidthChanged(it, it.width, oWidth)
                }
                if (changedHeight) {
                    onLayoutHeightChanged(it, it.height, oHeight)
                }
            }
        }
    }
}
