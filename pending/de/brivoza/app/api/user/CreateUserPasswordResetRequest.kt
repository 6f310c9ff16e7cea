/*
 * Wraps the API's password reset call for the given email address.
 */
package de.brivoza.app.api.user

import de.brivoza.app.api.EmptyRequest

class CreateUserPasswordResetRequest(val email: String) : EmptyRequest(
    { api -> api.resetPassword(email) }
)
