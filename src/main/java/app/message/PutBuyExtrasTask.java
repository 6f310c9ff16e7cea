/*
 * Wraps a buy-extras call in RefreshingApiCall and passes the request on without a null check.
 */
package app.message;

import app.api.RefreshingApiCall;

import de.brivoza.app.model.api.message.PutBuyExtrasRequest;

public final class PutBuyExtrasTask extends RefreshingApiCall {
    public PutBuyExtrasTask(final PutBuyExtrasRequest request) {
        super(new PutBuyExtrasAction(request));
    }
}
