/*
 * Creates a session through the API, then records the returned chat id in the blocked chats in
 * ChatPrefs.
 */
package de.brivoza.app.api.session

import de.brivoza.app.api.ApiRequest
import de.brivoza.app.model.api.session.PostCreateNewSessionRequest
import de.brivoza.app.model.api.session.PostCreateNewSessionResponse
import de.brivoza.app.prefs.chat.ChatPrefs

data class CreateNewSessionRequest(val request: PostCreateNewSessionRequest) :
    ApiRequest<PostCreateNewSessionResponse>({ it.createNewSession(request) }) {

    override fun sync(response: PostCreateNewSessionResponse) {
        // Holding the shared lock makes the read, copy and write of blockedChats happen as one
        // step among these syncs, so concurrent ones keep each other's ids.
        synchronized(CREATE_SESSION_LOCK) {
            ChatPrefs.blockedChats = HashSet(ChatPrefs.blockedChats).also{
                it.add(response.chatId)
            }
        }
    }
}
