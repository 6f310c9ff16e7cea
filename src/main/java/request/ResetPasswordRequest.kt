package request

import app.api.RefreshingApiCall

/**
 * Asks the backend to mail a password reset to this address; an unknown address is code 1013.
 */
class ResetPasswordRequest(email: String) : RefreshingApiCall(
    { deletePassword(email) }
)
