package app.coins;

import de.brivoza.app.model.payment.PostJalviVelRequest;

import app.api.ApiService;
import app.api.RefreshingApiCall;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs a coin claim through the refreshing call: the block below posts the stored request with
 * whichever ApiService it is given.
 */
public final class JalviVel extends RefreshingApiCall {

    public static final class JalviVelBlock extends Lambda<Object> implements Function1<ApiService, Object> {
        public final PostJalviVelRequest request;

        public JalviVelBlock(PostJalviVelRequest request) {
            super(1);
            this.request = request;
        }

        @Override
        public Object invoke(ApiService apiService) {
            // Returns the service result as is.
            return apiService.postClaim(request);
        }
    }

    public JalviVel(PostJalviVelRequest request) {
        super((Function1) new JalviVelBlock(request));
    }
}
