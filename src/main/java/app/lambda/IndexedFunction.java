package app.lambda;

import billing.BillingHelper;

/**
 * Maps a value for the captured target; {@code kind} selects how. A target of another type than
 * the kind expects fails with ClassCastException.
 */
public final class IndexedFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final Object target;

    public IndexedFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            default: {
                // 25: the shop's purchase history was refreshed on the helper's connection; the
                // result is passed on unchanged to the shop's result handler.
                BillingHelper billingHelper = (BillingHelper) this.target;
                return value;
            }
        }
    }
}
