package tasks;

import billing.BillingException;
import billing.BillingHelper;
import billing.BillingState;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

/**
 * Starts one task on three captured values and reports its outcome to the emitter; {@code kind}
 * selects which task. Values of other types than the kind expects fail with ClassCastException.
 */
public final class SubscribeTask implements io.reactivex.SingleOnSubscribe {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SubscribeTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        switch (kind) {
            default: {
                // 5: consumes the bought coins on the connected client, so they can be bought
                // again; the token goes on to the backend report.
                BillingClient client = (BillingClient) this.first;
                BillingHelper billingHelper = (BillingHelper) this.second;
                Purchase purchase = (Purchase) this.third;
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                client.consumeAsync(params, (result, purchaseToken) -> {
                    int code = result.getResponseCode();
                    // ITEM_ALREADY_OWNED (7) and ITEM_NOT_OWNED (8) still count as consumed, so an
                    // interrupted purchase is reported again; the backend credits a token once.
                    if (code == 0 || code == 7 || code == 8) {
                        emitter.onSuccess(purchaseToken);
                    } else {
                        emitter.onError(new BillingException(BillingState.Unavailable.instance));
                    }
                });
                return;
            }
        }
    }
}
