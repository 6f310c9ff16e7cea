/*
 * Starts a page load through XMessageLoader.onPage(), ignoring the Boolean it receives.
 */
package de.brivoza.app.firebase.loader

import io.reactivex.functions.Consumer

internal object InitPageRequest : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        XMessageLoader.onPage()
    }
}
