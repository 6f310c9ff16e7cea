/*
 * Adapts a lambda to SyncedObserver, forwarding each update value and ignoring the lambda's
 * result.
 */
package de.brivoza.app.ui.registration

import de.brivoza.app.util.observers.SyncedObserver

internal class SyncedObserverAdapter(private val function: (Any?) -> Any) : SyncedObserver {
    override fun update(t: Any?) {
        function(t)
    }
}
