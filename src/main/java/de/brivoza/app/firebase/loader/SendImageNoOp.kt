/*
 * Empty action that SendImageSubscriber passes as the request's success argument.
 */
package de.brivoza.app.firebase.loader

internal object SendImageNoOp : () -> Unit {

    override fun invoke() {
        // Noop
    }
}
