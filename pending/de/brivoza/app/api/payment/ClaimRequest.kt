package de.brivoza.app.api.payment

import de.brivoza.app.api.EmptyRequest
import de.brivoza.app.model.payment.PostClaimRequest

/**
 * The request is captured by the lambda and passed unchanged to postClaim.
 */
class ClaimRequest(request: PostClaimRequest) :
    EmptyRequest({ it.postClaim(request) })
