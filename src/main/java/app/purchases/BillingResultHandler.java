package app.purchases;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the end of the shop's start chain: the purchase history was read on the billing
 * connection. Nothing is shown; it is only logged.
 */
public final class BillingResultHandler extends Lambda implements Function1 {
    public static final BillingResultHandler INSTANCE = new BillingResultHandler();

    public BillingResultHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object result) {
        Log.d("BillingHelper", "Purchase history was read: " + result);
        return Unit.INSTANCE;
    }
}
