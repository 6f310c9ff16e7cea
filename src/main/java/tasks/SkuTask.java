package tasks;

import app.data.RequestHandler;
import billing.BillingHelper;

import com.android.billingclient.api.BillingClient;

import io.reactivex.Single;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Maps a value with two captured values; {@code kind} selects how. Values of other types than the
 * kind expects fail with ClassCastException.
 */
public final class SkuTask implements io.reactivex.functions.Function {
    public final int kind;
    public final Object first;
    public final Object second;

    public SkuTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            default: {
                // 14: looks up the product details of the sku on the connected client and pairs
                // them with the client for the billing flow. An unknown sku ends the chain with
                // NoSuchElementException.
                BillingHelper billingHelper = (BillingHelper) this.first;
                String sku = (String) this.second;
                BillingClient client = (BillingClient) value;
                Single details = Single.create(new RequestHandler(client, billingHelper, sku));
                return details.map(skuDetails -> new Pair(CollectionsKt.first((List) skuDetails), client));
            }
        }
    }
}
