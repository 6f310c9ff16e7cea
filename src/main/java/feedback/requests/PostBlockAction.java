/*
 * Function object that casts its untyped argument to ApiService and calls postBlock with the
 * request captured at construction. It returns that call's result unchanged.
 */
package feedback.requests;

import de.brivoza.app.model.api.feedback.PostBlockRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.api.ApiService;

public final class PostBlockAction extends Lambda implements Function1 {
    public final PostBlockRequest $request;

    @Override
    public Object invoke(Object o) {
        ApiService apiService = (ApiService) o;
        return apiService.postBlock(this.$request);
    }

    public PostBlockAction(PostBlockRequest postBlockRequest) {
        super(1);
        this.$request = postBlockRequest;
    }
}
