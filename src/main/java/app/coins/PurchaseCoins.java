/*
 * Wraps a coin-purchase request as a RefreshingApiCall. Its PurchaseCoinsBlock, given an
 * ApiService, calls postPurchaseAndroid with the stored request and passes that result back.
 * RefreshingApiCall decides when and how often the block runs.
 */
package app.coins;

import de.brivoza.app.model.payment.PostPurchaseCoinsRequest;

import app.api.ApiService;
import app.api.RefreshingApiCall;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The request is fixed at construction and reused on every block invocation.
 */
public final class PurchaseCoins extends RefreshingApiCall {

    public static final class PurchaseCoinsBlock extends Lambda<Object> implements Function1<ApiService, Object> {
        public final PostPurchaseCoinsRequest request;

        public PurchaseCoinsBlock(PostPurchaseCoinsRequest request) {
            super(1);
            this.request = request;
        }

        @Override
        public Object invoke(ApiService apiService) {
            return apiService.postPurchaseAndroid(request);
        }
    }

    public PurchaseCoins(PostPurchaseCoinsRequest request) {
        super((Function1) new PurchaseCoinsBlock(request));
    }
}
