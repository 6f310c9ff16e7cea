/*
 * Passes each PageInfo it receives to XMessageLoader.syncServerItems and returns nothing.
 */
package de.brivoza.app.firebase.loader

import io.reactivex.functions.Consumer

internal object SyncServerItems : Consumer<XMessageLoader.PageInfo> {

    override fun accept(it: XMessageLoader.PageInfo) {
        XMessageLoader.syncServerItems(it)
    }
}
