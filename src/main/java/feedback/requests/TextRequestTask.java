/*
 * Hands a TextRequestAction, which calls deleteBlock, to RefreshingApiCall.
 */
package feedback.requests;

import app.api.RefreshingApiCall;

public final class TextRequestTask extends RefreshingApiCall {
    public TextRequestTask(String str) {
        super(new TextRequestAction(str));
    }
}
