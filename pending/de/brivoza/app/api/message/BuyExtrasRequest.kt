/*
 * Passes the PutBuyExtrasRequest unchanged to api.buyExtras, as an EmptyRequest.
 */
package de.brivoza.app.api.message

import de.brivoza.app.api.EmptyRequest
import de.brivoza.app.model.api.message.PutBuyExtrasRequest

class BuyExtrasRequest(request: PutBuyExtrasRequest) :
    EmptyRequest({ api -> api.buyExtras(request) })
