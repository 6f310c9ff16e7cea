/*
 * Binds a chat id into a Lookup and passes that call to RefreshingApiCall.
 */
package app.chat;

import app.api.RefreshingApiCall;

import kotlin.jvm.internal.Intrinsics;

public final class ChatSession extends RefreshingApiCall {
    public ChatSession(String str) {
        super(new Lookup(str));
        Intrinsics.checkNotNullParameter(str, "chatId");
    }
}
