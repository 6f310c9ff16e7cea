/*
 * Callback that accepts any response and does nothing with it.
 */
package de.brivoza.app.firebase.loader

internal object IgnoreResultHandler : (Any) -> Unit {

    override fun invoke(response: Any) {
        // Not used
    }
}
