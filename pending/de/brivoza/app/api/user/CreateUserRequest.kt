/*
 * Creates a user through the API and handles the response in sync. sync stores the returned user
 * id under the shared user lock, then reports a registration event to AppsFlyer.
 */
package de.brivoza.app.api.user

import com.appsflyer.AppsFlyerLib
import de.brivoza.app.api.ApiRequest
import de.brivoza.app.api.login.USER_LOCK
import de.brivoza.app.model.api.user.PostUserRequest
import de.brivoza.app.model.api.user.PostUserResponse
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.CCApp

class CreateUserRequest(request: PostUserRequest) : ApiRequest<PostUserResponse>(
        { api -> api.createUser(request) }
) {

    override fun sync(response: PostUserResponse) {
        // Holding USER_LOCK keeps this id write from overlapping other code that uses the same
        // lock.
        synchronized(USER_LOCK) {
            UserPrefs.firebaseId = response.userId
        }

        // send to AppsFlyer
        val eventValue = HashMap<String, Any>()
        eventValue["af_registration_method"] = "EMAIL"
        AppsFlyerLib.getInstance().trackEvent(
                CCApp.app.applicationContext,
                "af_complete_registration_" + response.userId,
                eventValue)
    }
}
