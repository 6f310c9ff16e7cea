package app.api.user

import app.api.TokenRefreshRequest
import de.brivoza.app.model.api.user.PutUserRequest
import de.brivoza.app.model.api.user.PutUserResult

/**
 * Sends the changed profile fields; null fields are left out. The caller stores the returned user.
 */
class PutUserCall(request: PutUserRequest) : TokenRefreshRequest<PutUserResult>(
    { it.putUser(request) }
)
