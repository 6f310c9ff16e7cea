/*
 * Sets XMessageLoader.pageRequestIsRunning when called; PageRequestEnd clears it again.
 */
package de.brivoza.app.firebase.loader

import java.util.concurrent.Callable

internal object PageRequestStart : Callable<Unit> {

    override fun call() {
        XMessageLoader.pageRequestIsRunning = true
    }
}
