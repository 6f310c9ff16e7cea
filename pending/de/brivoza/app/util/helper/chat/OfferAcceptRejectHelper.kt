/*
 * Shows an accept/reject dialog for a pending session offer and sends the user's choice as a
 * session status change. The atomic flag stops a second dialog from opening while one is showing,
 * and all three callbacks reset it. lastOfferId is updated only after a successful request, so an
 * offer that was answered stays hidden afterwards.
 */
package de.brivoza.app.util.helper.chat

import android.content.Context
import de.brivoza.app.api.ApiException
import de.brivoza.app.api.session.ChangeSessionStatusRequest
import de.brivoza.app.model.api.session.PutSessionStatusRequest
import de.brivoza.app.model.firebase.chat.PendingOffer
import de.brivoza.app.util.dialogs.OfferAcceptRejectDialog
import java.util.concurrent.atomic.AtomicBoolean

class OfferAcceptRejectHelper {

    var lastOfferId: String? = null
    private val isDialogShown = AtomicBoolean(false)

    fun showIfNeeded(
        context: Context,
        name: String,
        offer: PendingOffer,
        lastSessionId: String,
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onError: (exception: ApiException) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Example: after offer A is accepted successfully, a later call with A does nothing. After
        // an error, A can be shown again because lastOfferId was left unchanged.
        if (!isDialogShown.get() && offer.offerMessageId != lastOfferId) {
            isDialogShown.set(true)
            // Accepting sends status 2 and rejecting sends 0. An offer of type 1 is shown as a
            // gift.
            OfferAcceptRejectDialog.show(context, name, offer.amount, offer.interval, isGift = offer.type == 1, onConfirm = { dialog, isAccepted ->
                val status = if (isAccepted) 2L else 0L
                val requestBody = PutSessionStatusRequest(status = status)
                ChangeSessionStatusRequest(lastSessionId, requestBody).run(onStart, { session ->
                    isDialogShown.set(false)
                    lastOfferId = offer.offerMessageId
                    onSuccess()
                    dialog.dismiss()
                }, { e ->
                    isDialogShown.set(false)
                    onError(e)
                    dialog.dismiss()
                })
            }, onCancel = {
                isDialogShown.set(false)
                onDismiss()
            })
        }
    }
}
