package money;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.BackendTestSupport;

import app.api.ApiProvider;

import de.brivoza.app.R;
import de.brivoza.app.model.payment.PostPurchaseCoinsRequest;
import de.brivoza.app.ui.claim_coins.JalviVelSelectionActivity;
import de.brivoza.app.ui.claim_coins.payment.paypal.PayPalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Claiming coins: the selection shows the available balance, refuses an amount above it and hands
 * a valid amount to PayPal (request 18).
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimSelectionTest {
    private JalviVelSelectionActivity activity;

    @Before
    public void setUp() throws Exception {
        MoneyTestSupport.startBackend();
        MoneyTestSupport.logIn("olga@brivoza.test");
        // A claim needs at least 1333 coins: olga's 1000 and the 600 she buys here.
        BackendTestSupport.confirmPurchase("claim-test-topup");
        ApiProvider.api.postPurchaseAndroid(new PostPurchaseCoinsRequest("de.brivoza.app", "coins_600", "claim-test-topup")).execute();
        activity = Robolectric.buildActivity(JalviVelSelectionActivity.class).setup().get();
        MoneyTestSupport.waitFor(() -> activity.viewModel.balance.get() >= 1600);
    }

    @Test
    public void aClaimAboveTheBalanceIsRefused() throws Exception {
        activity.getBinding().inputText.setText("2000");
        MoneyTestSupport.waitFor(() -> activity.getBinding().inputLayout.getError() != null);

        assertEquals(String.format(activity.getString(R.string.claim_coins_error_amount_too_big_template),
                (int) Math.ceil(activity.viewModel.balance.get())), activity.getBinding().inputLayout.getError().toString());
        assertFalse(activity.getBinding().payPalButton.isEnabled());
    }

    @Test
    public void aValidAmountGoesToPayPal() throws Exception {
        activity.getBinding().inputText.setText("1400");
        MoneyTestSupport.waitFor(() -> activity.getBinding().payPalButton.isEnabled());
        activity.getBinding().payPalButton.performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PayPalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1400, next.getIntExtra("EXTRA_AMOUNT_COINS", 0));
        assertTrue(next.getDoubleExtra("EXTRA_CONVERTED_AMOUNT", 0.0) > 0.0);
    }
}
