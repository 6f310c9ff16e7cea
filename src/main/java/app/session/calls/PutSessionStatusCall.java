/*
 * Builds a RefreshingApiCall whose lambda sends a PUT of the status request for one session, using
 * putSessionStatus on the ApiService it is given. Both the session id and the request are captured
 * in the invoker.
 */
package app.session.calls;

import de.brivoza.app.model.api.session.PutSessionStatusRequest;

import app.api.RefreshingApiCall;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.api.ApiService;

public final class PutSessionStatusCall extends RefreshingApiCall {
    public PutSessionStatusCall(String sessionId, PutSessionStatusRequest request) {
        super((Function1) new SessionStatusInvoker(sessionId, request));
        // The check runs after the invoker has captured sessionId, so a null id makes the
        // constructor throw instead of producing a call.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    }

    public static final class SessionStatusInvoker extends Lambda<Object> implements Function1<ApiService, Object> {
        public final String sessionId;

        public final PutSessionStatusRequest request;

        @Override
        public Object invoke(ApiService apiService) {
            ApiService p = apiService;
            Intrinsics.checkNotNullParameter(p, "s");
            return p.putSessionStatus(this.sessionId, this.request);
        }

        public SessionStatusInvoker(String sessionId, PutSessionStatusRequest request) {
            super(1);
            this.sessionId = sessionId;
            this.request = request;
        }
    }
}
