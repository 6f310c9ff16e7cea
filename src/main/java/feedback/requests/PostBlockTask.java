/*
 * Hands a PostBlockAction for the given request to the RefreshingApiCall constructor.
 */
package feedback.requests;

import de.brivoza.app.model.api.feedback.PostBlockRequest;

import app.api.RefreshingApiCall;

public final class PostBlockTask extends RefreshingApiCall {
    public PostBlockTask(PostBlockRequest postBlockRequest) {
        super(new PostBlockAction(postBlockRequest));
    }
}
