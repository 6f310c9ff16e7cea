/*
 * Tests the screen where a logged-in user picks how many coins to claim. setUp tops olga up to at
 * least 1600 coins by confirming and posting a purchase, then builds the activity and waits until
 * its view model holds that balance. Each test either types an amount and checks the input error
 * and whether the payout buttons are enabled, including after the activity is recreated, or clicks
 * PayPal and inspects the intent it starts.
 */
package money;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.BackendTestSupport;

import app.api.ApiProvider;

import de.brivoza.app.R;
import de.brivoza.app.model.payment.PostPurchaseCoinsRequest;
import de.brivoza.app.ui.claim_coins.ClaimSelectionActivity;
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
    /**
     * Kept so that the fractional-balance test can recreate the activity through the same
     * lifecycle.
     */
    private ActivityController<ClaimSelectionActivity> controller;
    private ClaimSelectionActivity activity;

    @Before
    public void setUp() throws Exception {
        MoneyTestSupport.startBackend();
        MoneyTestSupport.logIn("olga@brivoza.test");
        // A claim needs at least 1333 coins: olga's 1000 and the 600 she buys here.
        BackendTestSupport.confirmPurchase("claim-test-topup");
        // The purchase token matches the one confirmed on the line above, so this post adds the
        // 600 coins.
        ApiProvider.api.postPurchaseAndroid(new PostPurchaseCoinsRequest("de.brivoza.app", "coins_600", "claim-test-topup")).execute();
        controller = Robolectric.buildActivity(ClaimSelectionActivity.class).setup();
        activity = controller.get();
        // The seeded 1000 plus the 600 bought make 1600, and polling gives up after 200 tries if
        // the balance never loads.
        MoneyTestSupport.waitFor(() -> activity.viewModel.balance.get() >= 1600);
    }

    @Test
    public void aClaimAboveTheBalanceIsRefused() throws Exception {
        activity.getBinding().inputText.setText("2000");
        MoneyTestSupport.waitFor(() -> activity.getBinding().inputLayout.getError() != null);

        // The expected maximum is the balance rounded up, and for the whole 1600 of setUp that
        // stays 1600, well below the 2000 typed.
        assertEquals(String.format(activity.getString(R.string.claim_coins_error_amount_too_big_template),
                (int) Math.ceil(activity.viewModel.balance.get())), activity.getBinding().inputLayout.getError().toString());
        assertFalse(activity.getBinding().payPalButton.isEnabled());
    }

    @Test
    public void aFractionalBalanceAllowsOnlyItsWholeCoinsAlsoAfterARestore() throws Exception {
        // The balance the backend answers may hold a fraction of a coin.
        activity.viewModel.balance.set(1600.5);
        // 1601 exceeds 1600.5 by half a coin, so it must be refused.
        activity.getBinding().inputText.setText("1601");
        MoneyTestSupport.waitFor(() -> activity.getBinding().inputLayout.getError() != null);

        // The error names only the whole coins of 1600.5, that is 1600.
        String tooBig = String.format(activity.getString(R.string.claim_coins_error_amount_too_big_template), 1600);
        assertEquals(tooBig, String.valueOf(activity.getBinding().inputLayout.getError()));
        assertFalse(activity.getBinding().payPalButton.isEnabled());
        assertFalse(activity.getBinding().bankTransferButton.isEnabled());

        // Recreated (e.g. after a rotation), the screen takes the saved balance; the amount is typed again.
        ClaimSelectionActivity restored = controller.recreate().get();
        // Typing the amount again runs validation on the new instance against the balance it
        // restored.
        restored.getBinding().inputText.setText("1601");
        MoneyTestSupport.waitFor(() -> restored.getBinding().inputLayout.getError() != null);

        assertEquals(tooBig, String.valueOf(restored.getBinding().inputLayout.getError()));
        assertFalse(restored.getBinding().payPalButton.isEnabled());
        assertFalse(restored.getBinding().bankTransferButton.isEnabled());
    }

    @Test
    public void aValidAmountGoesToPayPal() throws Exception {
        activity.getBinding().inputText.setText("1400");
        MoneyTestSupport.waitFor(() -> activity.getBinding().payPalButton.isEnabled());
        activity.getBinding().payPalButton.performClick();

        // Robolectric records the intent the click started instead of launching PayPalActivity.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PayPalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1400, next.getIntExtra("EXTRA_AMOUNT_COINS", 0));
        // Only checks that the converted amount is positive, not its exact value.
        assertTrue(next.getDoubleExtra("EXTRA_CONVERTED_AMOUNT", 0.0) > 0.0);
    }
}
