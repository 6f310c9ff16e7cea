/*
 * Sends a user edit to the API and returns its PutUserResult.
 */
package de.brivoza.app.api.user

import de.brivoza.app.api.ApiRequest
import de.brivoza.app.model.api.user.PutUserRequest
import de.brivoza.app.model.api.user.PutUserResult

class EditUserRequest(request: PutUserRequest) : ApiRequest<PutUserResult>(
    { api -> api.editUser(request) }
)
