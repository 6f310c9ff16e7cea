/*
 * Stateless mapper that wraps each stored RealmUserTyping in a UserTyping. RealmChat.toChat passes
 * the single INSTANCE to RealmExtensionsKt.arrayList to build the chat's typing list.
 */
package de.brivoza.app.model.firebase.chat.realm;

import de.brivoza.app.model.firebase.chat.UserTyping;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RealmChat$toChat$2 extends Lambda<UserTyping> implements Function1<RealmUserTyping, UserTyping> {
    public static final RealmChat$toChat$2 INSTANCE = new RealmChat$toChat$2();

    public RealmChat$toChat$2() {
        super(1);
    }

    @Override
    public final UserTyping invoke(RealmUserTyping it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new UserTyping(it);
    }
}
