/*
 * Passes a PostComplainAction for the request to TokenRefreshRequest, typed to
 * PostComplaintResult, where the block and gift tasks use RefreshingApiCall instead.
 */
package feedback.requests;

import de.brivoza.app.model.api.feedback.PostComplainRequest;
import de.brivoza.app.model.api.feedback.PostComplaintResult;

import app.api.TokenRefreshRequest;

public final class PostComplainTask extends TokenRefreshRequest<PostComplaintResult> {
    public PostComplainTask(PostComplainRequest postComplainRequest) {
        super(new PostComplainAction(postComplainRequest));
    }
}
