/*
 * Wraps a claim request as a RefreshingApiCall. Its ClaimBlock, given an ApiService, calls
 * postClaim with the stored request and returns whatever that call returns. When and how often the
 * block runs is up to RefreshingApiCall.
 */
package app.coins;

import de.brivoza.app.model.payment.PostClaimRequest;

import app.api.ApiService;
import app.api.RefreshingApiCall;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The request is captured once in the block at construction.
 */
public final class Claim extends RefreshingApiCall {

    public static final class ClaimBlock extends Lambda<Object> implements Function1<ApiService, Object> {
        public final PostClaimRequest request;

        public ClaimBlock(PostClaimRequest request) {
            super(1);
            this.request = request;
        }

        @Override
        public Object invoke(ApiService apiService) {
            return apiService.postClaim(request);
        }
    }

    public Claim(PostClaimRequest request) {
        super((Function1) new ClaimBlock(request));
    }
}
