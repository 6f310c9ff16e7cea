/*
 * Builds a notification from the data map of a Firebase RemoteMessage and turns its raw body text
 * into a localized string resource. getNotification reads the title, body, chatId, avatarUrl,
 * isProvider and visitorId keys. A missing title falls back to the app name, a missing isProvider
 * stays null, and every other missing key becomes an empty string. localizedMessage matches the
 * body against English, German and Russian phrases and returns the matching resource string.
 * isSomeoneVisited checks only the profile-visit phrases.
 */
package de.brivoza.app.model.common

import de.brivoza.app.R
import de.brivoza.app.ui.CCApp
import com.google.firebase.messaging.RemoteMessage
import app.util.ResourceUtils

data class NotificationModel(
    val title: String,
    val body: String,
    val chatId: String = "",
    val avatarUrl: String = "",
    val isProvider: Boolean? = null,
    val visitorId: String = ""
) {
    /**
     * The checks run top to bottom and the first match wins, so their order decides the result; a
     * body that contains both "gift" and "New message" yields the gift text. Matching is
     * case-sensitive substring search, so "Gift" does not match "gift".
     */
    val localizedMessage: String
        get() {
            // Gift
            if (body.contains("gift") || body.contains("Geschenk") || body.contains("подарок")) {
                return ResourceUtils.getString(R.string.notification_gift)
            }

            // Someone visited your profile
            if (body.contains("visited your profile")) {
                // Only the exact suffix with "! 👀" is replaced, so the name before it stays in
                // place and the localized phrase follows it. If that exact suffix is absent,
                // replace changes nothing and the body comes back as it was.
                return body.replace("visited your profile! 👀", ResourceUtils.getString(R.string.notification_profile_visited))
            }

            // Someone visited your profile
            if (body.contains("hat dein Profil besucht")) {
                return body.replace("hat dein Profil besucht! 👀", ResourceUtils.getString(R.string.notification_profile_visited))
            }

            // Someone visited your profile
            if (body.contains("посетил(а) ваш профайл")) {
                return body.replace("посетил(а) ваш профайл! 👀", ResourceUtils.getString(R.string.notification_profile_visited))
            }

            // New photo
            if (body.contains("Photo message") || body.contains("Foto Nachricht") || body.contains("Новое изображение")) {
                return ResourceUtils.getString(R.string.notification_photo)
            }

            // New message
            if (body.contains("New message") || body.contains("Neue Nachricht") || body.contains("Новое сообщение")) {
                return ResourceUtils.getString(R.string.notification_message)
            }

            // New offer
            if (body.contains("New offer") || body.contains("Neuer Vorschlag") || body.contains("Новое предложение")) {
                return ResourceUtils.getString(R.string.notification_offer)
            }

            // New video
            if (body.contains("Video message") || body.contains("Video Nachricht") || body.contains("Новое видео")) {
                return ResourceUtils.getString(R.string.notification_video)
            }

            // Reminder about extending session
            if (body.contains("Extend your session") || body.contains("Verlängere die Konversation") || body.contains("Продление сессии")) {
                return ResourceUtils.getString(R.string.notification_session_extend)
            }

            // New session opened
            if (body.contains("New session open") || body.contains("Neue Konversation eröffnet") || body.contains("Новая сессия открыта")) {
                return ResourceUtils.getString(R.string.notification_session_opened)
            }

            // Session ends soon
            if (body.contains("Session ends in") || body.contains("Konversation endet in") || body.contains("Сессия заканчивается через")) {
                return ResourceUtils.getString(R.string.notification_session_ends)
            }

            // Session ended
            if (body.contains("Session ended") || body.contains("Konversation ist beendet") || body.contains("Сессия окончена")) {
                return ResourceUtils.getString(R.string.notification_session_ended)
            }

            // No phrase matched, so the raw body is shown as sent; an empty body stays empty.
            return body
        }

    /**
     * Uses the same three phrases as the visit branches but does not need the emoji suffix, so it
     * can be true even where localizedMessage leaves the body unchanged.
     */
    val isSomeoneVisited: Boolean
        get() = body.contains("visited your profile") ||
                body.contains("hat dein Profil besucht") ||
                body.contains("посетил(а) ваш профайл")

    companion object {
        fun getNotification(message: RemoteMessage): NotificationModel {
            val data = message.data
            // The fallback title needs the CCApp instance to exist when this runs.
            val title = data["title"] ?: CCApp.getInstance().getString(R.string.common_app_name)
            val body = data["body"] ?: ""

            return NotificationModel(
                title = title,
                body = body,
                chatId = data["chatId"] ?: "",
                avatarUrl = data["avatarUrl"] ?: "",
                isProvider = data["isProvider"]?.toBoolean(),
                visitorId = data["visitorId"] ?: ""
            )
        }
    }
}
