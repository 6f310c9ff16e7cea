/*
 * Converts between chat message forms. toChatMessage reads a message snapshot, using default
 * values for missing children, and sets the direction relative to the given user. toRealm copies a
 * ChatMessage field by field into its Realm-storable form.
 */
package de.brivoza.app.model.firebase.chat;

import android.text.TextUtils;

import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.model.common.message.MessageExtrasKt;
import de.brivoza.app.model.firebase.chat.realm.RealmChatMessage;

import app.support.AppUtils;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageKt {
    public static final ChatMessage toChatMessage(DataSnapshot dataSnapshot, String chatId, String userId) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "<this>");
        String authorId = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(dataSnapshot, "authorId"), "");
        String sessionId = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(dataSnapshot, "sessionId"), "");
        String text = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(dataSnapshot, "text"), "");
        int type = AppUtils.Companion.getIntValue(AppUtils.Companion.getChild(dataSnapshot, "type"), 0);
        MessageExtras extras = MessageExtrasKt.toMessageExtras(AppUtils.Companion.getChild(dataSnapshot, "extras"));
        long created = AppUtils.Companion.getLongValue(AppUtils.Companion.getChild(dataSnapshot, "created"), 0L);
        // 1 when the message was written by someone other than the given user
        int destinationType = !TextUtils.equals(userId, authorId) ? 1 : 0;
        // TextUtils.equals treats two nulls as equal but null and "" as different, so a null
        // userId against the empty default authorId gives 1. A null chatId is stored as an empty
        // string, and the sent status always starts at 0.
        return new ChatMessage(chatId == null ? "" : chatId, authorId, sessionId, text, type, extras, created, 0, destinationType);
    }

    /**
     * Keeps chatId, sentStatus and destinationType as they are and converts extras through
     * MessageExtrasKt.toRealm.
     */
    public static final RealmChatMessage toRealm(ChatMessage chatMessage) {
        Intrinsics.checkNotNullParameter(chatMessage, "<this>");
        return new RealmChatMessage(chatMessage.getChatId(), chatMessage.getAuthorId(), chatMessage.getSessionId(), chatMessage.getText(), chatMessage.getType(), MessageExtrasKt.toRealm(chatMessage.getExtras()), chatMessage.getCreated(), chatMessage.getSentStatus(), chatMessage.getDestinationType());
    }
}
