/*
 * Builds a RefreshingApiCall whose lambda sends the PostLikeRequest through postLikeSession on the
 * ApiService it is given. browsedUserId is required to be non-null but is not stored.
 */
package app.session.calls;

import de.brivoza.app.model.api.session.PostLikeRequest;

import app.api.RefreshingApiCall;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.api.ApiService;

public final class PostLikeCall extends RefreshingApiCall {
    public PostLikeCall(PostLikeRequest request, String browsedUserId) {
        super((Function1) new PostLikeInvoker(request));
        // The null check runs after super, so a null browsedUserId makes the constructor throw
        // after the invoker has already been built.
        Intrinsics.checkNotNullParameter(browsedUserId, "browsedUserId");
    }

    public static final class PostLikeInvoker extends Lambda<Object> implements Function1<ApiService, Object> {
        public final PostLikeRequest request;

        @Override
        public Object invoke(ApiService apiService) {
            ApiService api = apiService;
            Intrinsics.checkNotNullParameter(api, "api");
            return api.postLikeSession(this.request);
        }

        public PostLikeInvoker(PostLikeRequest request) {
            super(1);
            this.request = request;
        }
    }
}
