/*
 * Sends a coin purchase to the API as a request with no result.
 */
package de.brivoza.app.api.payment

import de.brivoza.app.api.EmptyRequest
import de.brivoza.app.model.payment.PostPurchaseCoinsRequest

class PurchaseCoinsRequest(request: PostPurchaseCoinsRequest) :
    EmptyRequest({ it.postPurchaseCoins(request) }) {
    // Bundles the three purchase fields into the request body.
    constructor(packageName: String, itemId: String, purchaseToken: String) : this(PostPurchaseCoinsRequest(packageName, itemId, purchaseToken))
}
