/*
 * Runs on the feedback activity after a failed request and holds that request's ApiException. Only
 * a code of 4014 opens ShopActivity; every case then calls notifyFailure on the activity.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;

import app.api.ApiException;
import app.util.ResourceUtils;

import de.brivoza.app.ui.feedback.FeedbackActivity;
import de.brivoza.app.ui.shop.ShopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopRedirectAction extends Lambda implements Function1 {
    public final ApiException $e;

    @Override
    public Object invoke(Object obj) {
        Activity feedbackActivity = (FeedbackActivity) obj;
        Intrinsics.checkNotNullParameter(feedbackActivity, "$this$onUI");
        // Error code 4014 sends the user to the shop
        if (this.$e.code == 4014) {
            feedbackActivity.startActivity(new Intent(feedbackActivity, ShopActivity.class));
            // Passing 0 for both animations turns off the enter and exit transition for opening
            // the shop.
            feedbackActivity.overridePendingTransition(0, 0);
        }
        ResourceUtils.notifyFailure(feedbackActivity);
        return Unit.INSTANCE;
    }

    public ShopRedirectAction(ApiException apiException2) {
        super(1);
        this.$e = apiException2;
    }
}
