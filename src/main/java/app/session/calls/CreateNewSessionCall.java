/*
 * Wraps session creation as a TokenRefreshRequest. The request is captured in a Kotlin lambda that
 * calls postSession on the ApiService it is invoked with. After a response, sync adds the returned
 * chat id to the blocked-chats set in ChatPrefs. Equality and hashing depend only on the wrapped
 * request, so two calls for equal requests compare equal.
 */
package app.session.calls;

import de.brivoza.app.model.api.session.PostCreateNewSessionRequest;
import de.brivoza.app.model.api.session.PostCreateNewSessionResponse;

import java.util.HashSet;
import java.util.Objects;

import app.api.TokenRefreshRequest;
import de.brivoza.app.prefs.chat.ChatPrefs;
import de.brivoza.app.api.session.CreateNewSessionRequestKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

import app.api.ApiService;

public final class CreateNewSessionCall extends TokenRefreshRequest<PostCreateNewSessionResponse> {
    public final PostCreateNewSessionRequest request;

    /**
     * A one-argument function object (the 1 passed to Lambda is its arity) that carries the
     * request into the API call.
     */
    public static final class CreateNewSessionInvoker extends Lambda<Object> implements Function1<ApiService, Object> {
        public final PostCreateNewSessionRequest request;

        @Override
        public Object invoke(ApiService apiService) {
            ApiService p = apiService;
            Intrinsics.checkNotNullParameter(p, "s");
            return p.postSession(this.request);
        }

        public CreateNewSessionInvoker(PostCreateNewSessionRequest request) {
            super(1);
            this.request = request;
        }
    }

    @Override
    public void sync(PostCreateNewSessionResponse data) {
        PostCreateNewSessionResponse response = data;
        Intrinsics.checkNotNullParameter(response, "response");
        // The read, modify and write of the stored set is held under a shared lock, so two syncs
        // running at once cannot overwrite each other's additions.
        synchronized (CreateNewSessionRequestKt.getCREATE_SESSION_LOCK()) {
            // The stored set is copied before it is changed and written back as a whole. A chat id
            // that is already present leaves the set unchanged.
            HashSet<String> blockedChatIds = new HashSet<>(ChatPrefs.INSTANCE.getBlockedChats());
            blockedChatIds.add(response.getChatId());
            ChatPrefs.INSTANCE.setBlockedChats(blockedChatIds);
        }
    }

    public CreateNewSessionCall(PostCreateNewSessionRequest request) {
        super((Function1) new CreateNewSessionInvoker(request));
        this.request = request;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateNewSessionCall)) {
            return false;
        }

        CreateNewSessionCall createNewSessionCall = (CreateNewSessionCall) other;
        if (!Intrinsics.areEqual(this.request, createNewSessionCall.request)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public String toString() {
        return "CreateNewSessionRequest(request=" + this.request + ")";
    }
}
