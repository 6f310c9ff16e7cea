package billing;

import com.android.billingclient.api.Purchase;

import io.reactivex.Observable;
import ig.i_2;

import androidx.collection.ExecutorTask;
import androidx.collection.MultiCallback;
import androidx.collection.MultiTask;

import mellara.MellaRa;

public final class BillingHelper {
    
    public final i_2<com.android.billingclient.api.a_2> clientSource;
    
    public BillingHelper(h2.d purchasesUpdatedListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchasesUpdatedListener, "purchasesUpdatedListener");
        ListenerWrapper wrapper = new ListenerWrapper(purchasesUpdatedListener);
        MultiCallback subscriber = new MultiCallback(wrapper, 17);
        clientSource = new tg.a_2<>(subscriber);
    }
    
    /**
     * Each call builds a new chain from clientSource with MultiTask, then maps it with
     * ExecutorTask for the same purchase.
     */
    public final Observable<Object> handlePurchase(Purchase purchase) {
        i_2 purchaseSource = clientSource.c(new MultiTask(this, purchase, 12));
        ExecutorTask mapper = new ExecutorTask(purchase, 27);
        // onAssembly returns its argument unchanged, so the result is the rg.a_2 instance itself.
        Observable result = MellaRa.onAssembly(new rg.a_2<>(purchaseSource, mapper));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "billingClient\n          \u2026         })\n            }");
        return result;
    }
}
