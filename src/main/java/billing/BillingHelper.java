/*
 * Wraps Google Play billing in RxJava: the constructor builds a Single that yields a BillingClient
 * wired to the given purchase listener, and handlePurchase chains per-purchase work onto that
 * client. Single.create runs its source once per subscriber, so each subscription to a
 * handlePurchase result subscribes to the client source again.
 */
package billing;

import com.android.billingclient.api.Purchase;

import io.reactivex.Observable;
import io.reactivex.Single;

import androidx.collection.ExecutorTask;
import androidx.collection.MultiCallback;
import androidx.collection.MultiTask;


public final class BillingHelper {
    
    public final Single<com.android.billingclient.api.BillingClient> clientSource;
    
    public BillingHelper(com.android.billingclient.api.PurchasesUpdatedListener purchasesUpdatedListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchasesUpdatedListener, "purchasesUpdatedListener");
        ListenerWrapper wrapper = new ListenerWrapper(purchasesUpdatedListener);
        MultiCallback subscriber = new MultiCallback(wrapper, 17);
        clientSource = Single.create((io.reactivex.SingleOnSubscribe) subscriber);
    }
    
    public final Observable<Object> handlePurchase(Purchase purchase) {
        // The client Single is first flat-mapped through a MultiTask bound to this helper and the
        // purchase, and that Single then feeds the ExecutorTask mapper.
        Single purchaseSource = clientSource.flatMap(new MultiTask(this, purchase, 12));
        ExecutorTask mapper = new ExecutorTask(purchase, 27);
        // The RxJava assembly hook returns its argument unchanged, so the result is the flat-mapped Observable itself.
        Observable result = purchaseSource.flatMapObservable(mapper);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "billingClient\n          \u2026         })\n            }");
        return result;
    }
}
