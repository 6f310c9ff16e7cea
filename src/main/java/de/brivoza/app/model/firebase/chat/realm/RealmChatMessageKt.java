/*
 * Turns a stored RealmChatMessage into the ChatMessage domain model by reading each field through
 * its getters and passing them to the ChatMessage constructor in the same order the Realm
 * constructor takes them.
 */
package de.brivoza.app.model.firebase.chat.realm;

import de.brivoza.app.model.common.message.realm.RealmMessageExtras;
import de.brivoza.app.model.common.message.realm.RealmMessageExtrasKt;
import de.brivoza.app.model.firebase.chat.ChatMessage;

import kotlin.jvm.internal.Intrinsics;

public final class RealmChatMessageKt {

    public static final ChatMessage toChatMessage(RealmChatMessage realmChatMessage) {
        Intrinsics.checkNotNullParameter(realmChatMessage, "<this>");
        String chatId = realmChatMessage.getChatId();
        String authorId = realmChatMessage.getAuthorId();
        String sessionId = realmChatMessage.getSessionId();
        String text = realmChatMessage.getText();
        int type = realmChatMessage.getType();
        // Extras may be null here, since RealmChatMessage never checks it; it is handed to
        // RealmMessageExtrasKt.toNotNullableMessage rather than passed on directly.
        RealmMessageExtras extras = realmChatMessage.getExtras();
        return new ChatMessage(
                chatId,
                authorId,
                sessionId,
                text,
                type,
                RealmMessageExtrasKt.toNotNullableMessage(extras),
                realmChatMessage.getCreated(),
                realmChatMessage.getSentStatus(),
                realmChatMessage.getDestinationType()
        );
    }
}
