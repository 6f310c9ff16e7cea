/*
 * Hands a PostGiftAction for the given gift request to the RefreshingApiCall constructor.
 */
package feedback.requests;

import de.brivoza.app.model.api.feedback.PostGiftRequest;

import app.api.RefreshingApiCall;

public final class PostGiftTask extends RefreshingApiCall {
    public PostGiftTask(PostGiftRequest postGiftRequest) {
        super(new PostGiftAction(postGiftRequest));
    }
}
