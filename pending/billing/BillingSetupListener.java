package billing;

import io.reactivex.SingleEmitter;

public final class BillingSetupListener implements h2.a_2 {
    
    public final com.android.billingclient.api.a_2 client;
    
    public final SingleEmitter<com.android.billingclient.api.a_2> emitter;
    
    @Override
    public void onBillingSetupFinished(h2.b_2 billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only result code 0 emits the client. When a() is true, nothing is emitted, and b() runs
        // if c() reports true.
        if (((tg.a_2.a_3) emitter).a()) {
            if (client.c())
                client.b();
        } else if (billingResult.a == 0)
            ((tg.a_2.a_3) emitter).c(client);
        
    }
    
    public BillingSetupListener(SingleEmitter<com.android.billingclient.api.a_2> emitter, com.android.billingclient.api.a_2 client) {
        
        this.client = client;
        this.emitter = emitter;
    }
    
    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect reports BillingException with the Disconnected state, unless a() is true.
        if (!((tg.a_2.a_3) emitter).a())
            ((tg.a_2.a_3) emitter).b(new BillingException(BillingState.Disconnected.instance));
        
    }
}
