/*
 * Function object that casts its argument to ApiService and calls postSendGift with the gift
 * request captured at construction, returning that call's result as an untyped Object.
 */
package feedback.requests;

import de.brivoza.app.model.api.feedback.PostGiftRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.api.ApiService;

public final class PostGiftAction extends Lambda implements Function1 {
    public final PostGiftRequest $request;

    @Override
    public Object invoke(Object o) {
        ApiService apiService = (ApiService) o;
        return apiService.postSendGift(this.$request);
    }

    public PostGiftAction(PostGiftRequest postGiftRequest) {
        super(1);
        this.$request = postGiftRequest;
    }
}
