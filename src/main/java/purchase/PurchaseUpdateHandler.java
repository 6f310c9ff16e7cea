package purchase;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

/**
 * Receives the result of launching the store's purchase flow. The purchase itself arrives later
 * through the shop's PurchasesUpdatedListener, so the result is only logged here.
 */
public final class PurchaseUpdateHandler implements io.reactivex.functions.Consumer<BillingResult> {
    public static final PurchaseUpdateHandler INSTANCE = new PurchaseUpdateHandler();

    @Override
    public void accept(BillingResult result) {
        Log.d("BillingHelper", "Billing flow launched with response code " + result.getResponseCode());
    }
}
