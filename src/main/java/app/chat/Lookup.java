/*
 * Function that takes an ApiService and returns whatever its deleteChat gives for the stored chat
 * id; ChatSession builds one and hands it to RefreshingApiCall.
 */
package app.chat;

import app.api.ApiService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Lookup extends Lambda implements Function1 {
    public final String chatId;

    @Override
    public final Object invoke(Object obj) {
        ApiService apiService = (ApiService) obj;
        Intrinsics.checkNotNullParameter(apiService, "it");
        return apiService.deleteChat(this.chatId);
    }

    public Lookup(String str) {
        super(1);
        this.chatId = str;
    }
}
