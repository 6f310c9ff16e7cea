/*
 * Token-refreshing request whose call hands from and count unchanged to api.getTransactions,
 * yielding a GetTransactionsResult.
 */
package de.brivoza.app.model.api.statistics;

import app.api.TokenRefreshRequest;

public final class GetTransactionsRequest extends TokenRefreshRequest<GetTransactionsResult> {
    public GetTransactionsRequest(final int from, final int count) {
        super(api -> {
            return api.getTransactions(from, count);
        });
    }
}
