package de.brivoza.app.model.firebase.chat;

import o9.DataSnapshot;

import kotlin.jvm.functions.Function1;

import yh.Lambda;

import u.Intrinsics;

/**
 * Stateless, so one shared INSTANCE serves every call; each userTyping child becomes one
 * UserTyping.
 */
final class ChatKt$toChat$userTypingList$1 extends Lambda implements Function1<DataSnapshot, UserTyping> {
    public static final ChatKt$toChat$userTypingList$1 INSTANCE = new ChatKt$toChat$userTypingList$1();

    public ChatKt$toChat$userTypingList$1() {
        super(1);
    }

    @Override
    public final UserTyping invoke(DataSnapshot it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new UserTyping(it);
    }
}
