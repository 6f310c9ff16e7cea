package app.session

import app.api.RefreshingApiCall

/**
 * Logging out: the device's push token is removed, so no more pushes reach it for this user.
 */
class LogoutRequest(token: String) : RefreshingApiCall(
    { deleteNotificationToken(token) }
)
