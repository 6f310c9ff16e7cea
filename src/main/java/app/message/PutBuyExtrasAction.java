/*
 * Function that takes an ApiService and returns its putBuyExtras call for the stored request.
 * PutBuyExtrasTask does no null check first, so a null request is passed to the service unchanged.
 */
package app.message;

import app.api.ApiService;

import de.brivoza.app.model.api.message.PutBuyExtrasRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PutBuyExtrasAction extends Lambda implements Function1 {
    public final PutBuyExtrasRequest request;

    @Override
    public Object invoke(final Object o) {
        final ApiService s = (ApiService) o;
        Intrinsics.checkNotNullParameter(s, "s");
        return s.putBuyExtras(request);
    }

    public PutBuyExtrasAction(final PutBuyExtrasRequest request) {
        super(1);
        this.request = request;
    }
}
