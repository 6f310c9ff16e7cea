package app.api

import app.user.UserPrefs
import com.appsflyer.AppsFlyerLib
import de.brivoza.app.model.api.user.PostUserRequest
import de.brivoza.app.model.api.user.PostUserResponse
import de.brivoza.app.ui.CCApp

/**
 * Registers an account with email and password. The new user id is stored and the registration
 * reported to AppsFlyer before the caller gets the response; logging in is a separate step.
 */
class PostUserApiRequest(request: PostUserRequest) : ApiRequest<PostUserResponse>(
    { postUser(request) }
) {
    override fun sync(data: PostUserResponse) {
        UserPrefs.INSTANCE.firebaseId = data.userId
        val eventValue = HashMap<String, Any>()
        eventValue["af_registration_method"] = "EMAIL"
        AppsFlyerLib.getInstance().logEvent(CCApp.app, "af_complete_registration_" + data.userId, eventValue)
    }
}
