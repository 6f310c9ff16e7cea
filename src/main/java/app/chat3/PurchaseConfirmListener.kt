package app.chat3

import de.brivoza.app.model.common.message.Message

/**
 * The answer to "open this paid media?": a yes buys it.
 */
class PurchaseConfirmListener(
        private val fragment: ChatFragment,
        private val message: Message
) : (Boolean) -> Unit {

    override fun invoke(accepted: Boolean) {
        if (accepted) {
            fragment.viewModel.buyMediaMessage(message)
        }
    }
}
