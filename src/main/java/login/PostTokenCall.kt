package login

import app.api.RefreshingApiCall
import de.brivoza.app.model.api.login.PostTokenRequest

/**
 * Registers this device's push token for the logged-in user.
 */
class PostTokenCall(request: PostTokenRequest) : RefreshingApiCall(
    { postNotificationToken(request) }
)
