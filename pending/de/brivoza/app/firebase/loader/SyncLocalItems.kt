/*
 * Passes each PageInfo it receives to XMessageLoader.syncLocalItems and returns nothing.
 */
package de.brivoza.app.firebase.loader

import io.reactivex.functions.Consumer

internal object SyncLocalItems : Consumer<XMessageLoader.PageInfo> {

    override fun accept(it: XMessageLoader.PageInfo) {
        XMessageLoader.syncLocalItems(it)
    }
}
