/*
 * Function object that turns a last-message DataSnapshot into a ChatMessage by calling
 * ChatMessageKt.toChatMessage with the chat id and user id captured at construction. ChatKt.toChat
 * creates one per chat and invokes it only when the lastMessage node exists.
 */
package de.brivoza.app.model.firebase.chat;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class ChatKt$toChat$lastMessage$1 extends Lambda<ChatMessage> implements Function1<DataSnapshot, ChatMessage> {
    public final String $chatId;
    public final String $userId;

    public ChatKt$toChat$lastMessage$1(String chatId, String userId) {
        super(1);
        $chatId = chatId;
        $userId = userId;
    }

    @Override
    public final ChatMessage invoke(DataSnapshot it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ChatMessageKt.toChatMessage(it, $chatId, $userId);
    }
}
