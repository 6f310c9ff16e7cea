/*
 * Holds the PurchasesUpdatedListener that BillingHelper passes into MultiCallback when it builds
 * its client Single.
 */
package billing;

public final class ListenerWrapper {
    
    public final com.android.billingclient.api.PurchasesUpdatedListener listener;
    
    public ListenerWrapper(com.android.billingclient.api.PurchasesUpdatedListener listener) {
        this.listener = listener;
    }
}
