/*
 * No-op callback, passed first to PutUserCall.run by LocaleChangedReceiver.
 */
package de.brivoza.app.receiver

object UnitCallback: () -> Unit {
    override fun invoke() {
    }
}
