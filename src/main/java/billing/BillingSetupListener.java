package billing;

import io.reactivex.SingleEmitter;

public final class BillingSetupListener implements com.android.billingclient.api.BillingClientStateListener {
    
    public final com.android.billingclient.api.BillingClient client;
    
    public final SingleEmitter<com.android.billingclient.api.BillingClient> emitter;
    
    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only result code 0 emits the client. When the emitter is disposed, nothing is emitted, and
        // endConnection() runs if isReady() reports true.
        if (emitter.isDisposed()) {
            if (client.isReady())
                client.endConnection();
        } else if (billingResult.getResponseCode() == 0)
            emitter.onSuccess(client);
        // Any other code means the store can't be reached (BILLING_UNAVAILABLE where no Play Store
        // service is installed): the chain ends with the Unavailable state.
        else
            emitter.onError(new BillingException(BillingState.Unavailable.instance));
        
    }
    
    public BillingSetupListener(SingleEmitter<com.android.billingclient.api.BillingClient> emitter, com.android.billingclient.api.BillingClient client) {
        
        this.client = client;
        this.emitter = emitter;
    }
    
    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect reports BillingException with the Disconnected state, unless the emitter is disposed.
        if (!emitter.isDisposed())
            emitter.onError(new BillingException(BillingState.Disconnected.instance));
        
    }
}
