package de.brivoza.app.api.payment

import de.brivoza.app.api.EmptyRequest
import de.brivoza.app.model.payment.PostJalviVelRequest

/**
 * The request is captured by the lambda and passed unchanged to postJalviVel.
 */
class JalviVelRequest(request: PostJalviVelRequest) :
    EmptyRequest({ it.postJalviVel(request) })
