/*
 * Stateless function object that maps each typing-entry DataSnapshot to a UserTyping. Because it
 * captures nothing, ChatKt.toChat reuses the single INSTANCE for every chat when mapping the
 * userTyping children.
 */
package de.brivoza.app.model.firebase.chat;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class ChatKt$toChat$userTypingList$1 extends Lambda<UserTyping> implements Function1<DataSnapshot, UserTyping> {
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
