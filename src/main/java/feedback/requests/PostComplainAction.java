/*
 * Function object that casts its argument to ApiService and calls postReport with the captured
 * complaint request, returning that call's result unchanged; any other argument type throws
 * ClassCastException.
 */
package feedback.requests;

import de.brivoza.app.model.api.feedback.PostComplainRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.api.ApiService;

public final class PostComplainAction extends Lambda implements Function1 {
    public final PostComplainRequest $request;

    @Override
    public Object invoke(Object o) {
        ApiService apiService = (ApiService) o;
        return apiService.postReport(this.$request);
    }

    public PostComplainAction(PostComplainRequest postComplainRequest) {
        super(1);
        this.$request = postComplainRequest;
    }
}
