/*
 * Ignores a user update result, as LocaleChangedReceiver's success callback.
 */
package de.brivoza.app.receiver

import de.brivoza.app.model.api.user.PutUserResult

object PutUserResultCallback : (PutUserResult) -> Unit {
    override fun invoke(result: PutUserResult) {
    }
}
