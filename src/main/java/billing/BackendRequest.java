package billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

public final class BackendRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    
    public final Purchase purchase;
    
    public BackendRequest(Purchase purchase) {
        super(0);
        this.purchase = purchase;
    }
    
    @Override
    public Object invoke() {
        // Logs under the BillingHelper tag with the purchase's string form, then returns kotlin.Unit.INSTANCE.
        Log.d("BillingHelper", "Backend request was sent for " + purchase);
        return kotlin.Unit.INSTANCE;
    }
}
