/*
 * Runs against the onboarding activity passed as its receiver: it opens LoginActivity with
 * EXTRA_IS_WOMAN set to false, then finishes the onboarding activity so it leaves the back stack.
 * A receiver that is not an OnboardingActivity throws ClassCastException, and a null presenter
 * makes requireNonNull throw before anything starts.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Intent;

import de.brivoza.app.ui.login.LoginActivity;
import de.brivoza.app.ui.onboarding.OnboardingActivity;

import java.util.Objects;

/**
 * navigates to [LoginActivity]
 */
public final class OpenLoginAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OnboardingPresenter this$0;

    public OpenLoginAction(OnboardingPresenter presenter) {
        super(1);
        this.this$0 = presenter;
    }

    @Override
    public Object invoke(Object receiver) {
        Activity activity = (OnboardingActivity) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$this$onUI");
        OnboardingPresenter presenter = this.this$0;
        Objects.requireNonNull(presenter);
        Intent intent = new Intent(activity, LoginActivity.class).putExtra("EXTRA_IS_WOMAN", false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, LoginAct\u2026.EXTRA_IS_WOMAN, isWoman)");
        activity.startActivity(intent);
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
