package de.brivoza.app.model.payment

/**
 * The body of a coin claim: the coins to pay out and where to. type says which payout it is; only
 * that payout's fields are set, and Gson leaves the null ones out.
 */
data class PostClaimRequest(
    val amount: Double,
    val type: String,
    val paypalName: String? = null,
    val paypalEmail: String? = null,
    val paypalCountry: String? = null,
    val bankTransferCardHolder: String? = null,
    val bankTransferCountry: String? = null,
    val bankTransferIBAN: String? = null,
    val bankTransferSWIFTOrBICNumber: String? = null
) {
    companion object {
        /**
         * amount is the number of coins, not their converted value.
         */
        fun ofPayPal(amount: Int, name: String, email: String, country: String) = PostClaimRequest(
            amount.toDouble(), "PAYPAL", paypalName = name, paypalEmail = email, paypalCountry = country)

        fun ofBankTransfer(amount: Double, cardHolder: String, country: String, iban: String, swiftOrBIC: String) = PostClaimRequest(
            amount, "BANK_TRANSFER", bankTransferCardHolder = cardHolder, bankTransferCountry = country,
            bankTransferIBAN = iban, bankTransferSWIFTOrBICNumber = swiftOrBIC)
    }
}
