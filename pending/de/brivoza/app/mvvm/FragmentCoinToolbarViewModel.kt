/*
 * Toolbar view model whose back press goes to the activity of a weakly held fragment, doing
 * nothing once the fragment is cleared or detached.
 */
package de.brivoza.app.mvvm

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

class FragmentCoinToolbarViewModel(fragment: Fragment?, title: Int) : ToolbarViewModel(title) {

    var fragmentRef: WeakReference<Fragment?> = WeakReference(fragment)

    /**
     * Replaces the fragment first, then registers the balance observer through the base bind.
     */
    fun bind(fragment: Fragment?) {
        fragmentRef = WeakReference(fragment)
        bind()
    }

    override fun unbind() {
        fragmentRef.clear()
        super.unbind()
    }

    override fun onBackPressed() {
        fragmentRef.get()?.activity?.onBackPressed()
    }

}
