package app.auth

import app.api.ApiRequest
import de.brivoza.app.model.api.user.PostRefreshTokenRequest
import de.brivoza.app.model.api.user.PostRefreshTokenResponse

/**
 * POST token with the stored refresh token. Built on ApiRequest, which never refreshes, so a
 * failed refresh ends here instead of starting another.
 */
class RefreshTokenRequest(refreshToken: String) : ApiRequest<PostRefreshTokenResponse>(
    { postToken(PostRefreshTokenRequest(refreshToken)) }
)
