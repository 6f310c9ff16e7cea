/*
 * Toolbar view model that forwards back presses to an activity held weakly and drops that
 * reference on unbind.
 */
package de.brivoza.app.mvvm

import android.app.Activity

import java.lang.ref.WeakReference

class CoinToolbarViewModel(activity: Activity, title: Int) : ToolbarViewModel(title) {

    val activityWeak = WeakReference(activity)

    override fun unbind() {
        activityWeak.clear()
        super.unbind()
    }

    override fun onBackPressed() {
        activityWeak.get()?.onBackPressed()
    }
}
