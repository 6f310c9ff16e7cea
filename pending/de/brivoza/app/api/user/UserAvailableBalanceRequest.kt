/*
 * Fetches the available balance from the API with a call that takes no arguments.
 */
package de.brivoza.app.api.user

import de.brivoza.app.api.ApiRequest
import de.brivoza.app.model.api.user.GetUserAvailableBalanceResponse

class UserAvailableBalanceRequest : ApiRequest<GetUserAvailableBalanceResponse>(
        { api -> api.getUserAvailableBalance() }
)
