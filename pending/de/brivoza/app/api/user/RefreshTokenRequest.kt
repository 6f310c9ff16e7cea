/*
 * Posts the given refresh token in a PostRefreshTokenRequest body, running through ApiTokenRequest
 * rather than ApiRequest.
 */
package de.brivoza.app.api.user

import de.brivoza.app.api.ApiTokenRequest
import de.brivoza.app.model.api.user.PostRefreshTokenRequest
import de.brivoza.app.model.api.user.PostRefreshTokenResponse

class RefreshTokenRequest(refreshToken: String) : ApiTokenRequest<PostRefreshTokenResponse>(
        { api -> api.postRefreshToken(PostRefreshTokenRequest(refreshToken)) }
)
