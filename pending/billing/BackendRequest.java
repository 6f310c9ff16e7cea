package billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

public final class BackendRequest extends yh.g_2 implements xh.a_2 {
    
    public final Purchase purchase;
    
    public BackendRequest(Purchase purchase) {
        super(0);
        this.purchase = purchase;
    }
    
    @Override
    public Object c() {
        // Logs under the BillingHelper tag with the purchase's string form, then returns mh.g_2.a.
        Log.d("BillingHelper", "Backend request was sent for " + purchase);
        return mh.g_2.a;
    }
}
