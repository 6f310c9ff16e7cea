/*
 * Function object that casts its argument to ApiService and calls deleteBlock with the string
 * captured at construction, returning the call's result.
 */
package feedback.requests;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.api.ApiService;

public final class TextRequestAction extends Lambda implements Function1 {
    public final String $text;

    @Override
    public Object invoke(Object o) {
        ApiService apiService = (ApiService) o;
        return apiService.deleteBlock(this.$text);
    }

    public TextRequestAction(String str) {
        super(1);
        this.$text = str;
    }
}
