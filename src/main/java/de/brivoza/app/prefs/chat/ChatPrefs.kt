/*
 * Keeps per-chat data in the private "chat_prefs" store: last text messages keyed by chat id, and
 * a set of blocked chat ids under one fixed key.
 */
package de.brivoza.app.prefs.chat

import android.content.Context
import android.content.SharedPreferences

import de.brivoza.app.ui.CCApp

import kotlin.reflect.KProperty

const val BLOCKED_CHATS = "BLOCKED_CHATS"

object ChatPrefs {
    val prefs: SharedPreferences = CCApp.app.getSharedPreferences("chat_prefs", Context.MODE_PRIVATE)

    fun clear() {
        prefs.edit().clear().apply()
    }

    fun getLastTextMessage(chatId: String): String = prefs.getString(chatId, "")

    fun setLastTextMessage(chatId: String, text: String) = prefs.edit().putString(chatId, text).apply()

    /**
     * Saves only on assignment, so adding to the returned set alone stores nothing.
     */
    var blockedChats: HashSet<String> by ChatPref(prefs)
    fun isBlocked(chatId: String): Boolean {
        return blockedChats.contains(chatId)
    }

    class ChatPref(val prefs: SharedPreferences) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): HashSet<String> =
            prefs.getStringSet(BLOCKED_CHATS, HashSet<String>()).toHashSet()
        operator fun setValue(thisRef: Any?, property: KProperty<*>, set: HashSet<String>) =
            prefs.edit().putStringSet(BLOCKED_CHATS, set).apply()
    }
}
