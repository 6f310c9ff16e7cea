/*
 * Likes a session through the API and, on success, requests an update for the browsed user before
 * passing the result on.
 */
package de.brivoza.app.api.session

import de.brivoza.app.api.ApiException
import de.brivoza.app.api.EmptyRequest
import de.brivoza.app.model.api.session.PostLikeRequest
import de.brivoza.app.util.helper.BrowsedUserUpdateHelper

class LikeSessionRequest(val request: PostLikeRequest, val browsedUserId: String) :
    EmptyRequest({ it.likeSession(request) }) {

    override fun run(
        onStart: () -> Unit,
        onSuccess: (Any) -> Unit,
        onError: (ApiException) -> Unit
    ) {
        super.run(onStart, {
            // This runs before onSuccess, so callers see the update already requested.
            BrowsedUserUpdateHelper.requestBrowsedUserUpdate(browsedUserId)
            onSuccess(it)
        }, onError)
    }
}
