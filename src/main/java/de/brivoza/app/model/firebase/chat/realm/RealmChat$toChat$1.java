/*
 * Unwraps a stored StringValue into its string. RealmChat.toChat applies the shared INSTANCE to
 * each entry of the unread-message list to rebuild the set of message ids.
 */
package de.brivoza.app.model.firebase.chat.realm;

import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.model.StringValue;

import kotlin.jvm.internal.Lambda;

final class RealmChat$toChat$1 extends Lambda<String> implements Function1<StringValue, String> {
    public static final RealmChat$toChat$1 INSTANCE = new RealmChat$toChat$1();

    public RealmChat$toChat$1() {
        super(1);
    }

    @Override
    public final String invoke(StringValue it) {
        // A null entry throws here rather than adding null to the set.
        Intrinsics.checkNotNullParameter(it, "it");
        StringValue emptyValue = new StringValue("");
        if (emptyValue instanceof RealmObjectProxy) {
            ((RealmObjectProxy) emptyValue).realm$injectObjectContext();
        }
        return it.getValue();
    }
}
