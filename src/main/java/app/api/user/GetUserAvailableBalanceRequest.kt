package app.api.user

import app.api.TokenRefreshRequest
import de.brivoza.app.model.api.user.GetUserAvailableBalanceResponse

/**
 * The coins a provider can claim now.
 */
class GetUserAvailableBalanceRequest : TokenRefreshRequest<GetUserAvailableBalanceResponse>(
    { it.getAvailableBalance() }
)
