/*
 * Lets the user pick a way to claim coins, with a ClaimSelectionViewModel bound to the layout and
 * an ActivityBackHandler in the header that tracks the balance. onCreate attaches the view model's
 * observable callbacks and a coin rate subscription. It then either requests claim data or
 * restores the balance and validation state, inflates the binding, and builds a description whose
 * trailing "more info" text is a clickable span. When a screen started with request code 18 or 19
 * returns OK, this activity finishes and reports that code. onDestroy releases the view model and
 * stops balance observation.
 */
package de.brivoza.app.ui.claim_coins;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.ActivityBackHandler;
import app.jalvivel.ui.ClaimSelectionViewModel;
import app.jalvivel.ui.MoreInfoSpan;
import app.databinding.InputFormBinding;
import app.review.RateReviewFragment;
import app.user.UserPrefs;
import de.brivoza.app.R;
import app.util.ResourceUtils;
import strings.StringFormats;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClaimSelectionActivity extends RateReviewFragment {
    public final ClaimSelectionViewModel viewModel = new ClaimSelectionViewModel(this);
    public final ActivityBackHandler titleHelper = new ActivityBackHandler(this, R.string.claim_coins_title);

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    /**
     * Checks cachedViews first and calls the delegate's findViewById only on a miss. Found views
     * are cached by id, but misses are not, so a later call tries again. Before setContentView
     * nothing can be found and the result is null.
     */
    public View findCachedView(int viewId) {
        Map<Integer, View> map = this.cachedViews;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View viewE = this.getDelegate().findViewById(viewId);
            if (viewE != null) {
                map.put(Integer.valueOf(viewId), viewE);
                view = viewE;
            } else {
                view = null;
            }
        }
        return view;
    }

    public InputFormBinding binding;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns binding, so
     * the final return null is never reached.
     */
    public final InputFormBinding getBinding() {
        InputFormBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 18: PayPal, 19: bank transfer
        if (resultCode == RESULT_OK && requestCode == 18) {
            // The result intent carries the request code so the caller can tell which child screen
            // completed. Any other result or request code leaves this screen open.
            Intent intent = new Intent().putExtra("EXTRA_PAYMENT_REQUEST_CODE", 18);
            setResult(RESULT_OK, intent);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 19) {
            Intent intent = new Intent().putExtra("EXTRA_PAYMENT_REQUEST_CODE", 19);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callbacks are attached before the saved state is restored below, so the restored
        // balance is set with them already in place.
        viewModel.setContext(this);
        viewModel.amountText.addOnPropertyChangedCallback(viewModel.amountTextChangedCallback);
        viewModel.balance.addOnPropertyChangedCallback(viewModel.balanceChangedCallback);
        UserPrefs.COIN_RATES.subscribe(viewModel.exchangeRateListener);

        titleHelper.observeBalance();

        if (savedInstanceState == null) {
            // On a fresh start no balance is known yet, so claim data is requested.
            viewModel.requestClaim();
        } else {
            // The saved flag is the negation of autoValidate at save time. It is read back as
            // skipValidation, so the two keys and their meaning must stay paired with
            // onSaveInstanceState.
            boolean skipValidation = savedInstanceState.getBoolean("EXTRA_SKIP_AMOUNT_VALIDATION");
            // Bundle.getDouble returns 0.0 if the key is missing, which gives a max of 0 rather
            // than a new request.
            double balance = savedInstanceState.getDouble("EXTRA_AVAILABLE_COINS");
            // The balance is only written when it differs from the value the view model already
            // holds.
            if (balance != viewModel.balance.get()) {
                viewModel.balance.set(balance);
            }
            viewModel.amountInputState.skipValidation = skipValidation;
            // Double.MIN_VALUE means no balance is known yet, so it is requested again
            if (Double.compare(balance, Double.MIN_VALUE) != 0) {
                // Rounds down to a whole coin, so the maximum never exceeds the balance. For
                // example, a balance of 12.3 gives a maxValue of 12. The int cast saturates at
                // Integer.MAX_VALUE for very large balances.
                viewModel.amountInputState.max = (int) Math.floor(balance);
            } else {
                viewModel.requestClaim();
            }
        }

        ViewDataBinding mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_claim_coins_payment_selection);
        binding = (InputFormBinding) mainBinding;
        getBinding().setViewModel(viewModel);

        getBinding().headerBinding.setItem(titleHelper);

        String text = ResourceUtils.getString(R.string.claim_coins_description);
        String moreInfo = ResourceUtils.getString(R.string.claim_coins_more_info);
        String finalText = StringFormats.concat(text, " ", moreInfo);
        SpannableString ss = new SpannableString(finalText);
        MoreInfoSpan span = new MoreInfoSpan(this);
        // The span covers the last moreInfo.length() characters, where moreInfo lands when joined
        // last. For example, a finalText of length 10 and a moreInfo of length 4 give a span from
        // 6 to 10.
        int start = finalText.length() - moreInfo.length();
        int end = finalText.length();
        // This runs after setContentView so the delegate can find R.id.info. A null result would
        // throw at setMovementMethod.
        TextView txtInfo = (TextView) findCachedView(R.id.info);
        // Without LinkMovementMethod, a TextView does not pass taps to clickable spans such as
        // MoreInfoSpan.
        txtInfo.setMovementMethod(LinkMovementMethod.getInstance());
        ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtInfo.setText(ss);

        // Applies the binding at once rather than on the next frame, so the views are filled
        // before the first draw.
        getBinding().executePendingBindings();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // onCreate reads this balance back and compares it to Double.MIN_VALUE to decide whether
        // to request claim data again.
        outState.putDouble("EXTRA_AVAILABLE_COINS", viewModel.balance.get());

        boolean autoValidate = viewModel.amountInputState.autoValidate;

        outState.putBoolean("EXTRA_SKIP_AMOUNT_VALIDATION", !autoValidate);
    }

    @Override
    public void onDestroy() {
        // The view model is released before super.onDestroy, while the activity is still fully
        // alive.
        viewModel.release();

        titleHelper.stopObserving();

        super.onDestroy();
    }
}
