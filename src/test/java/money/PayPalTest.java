/*
 * Drives the PayPal claim screen under Robolectric against the backend started before each test.
 * The test logs a user in and records the balance. It opens the screen for 100 coins with a
 * converted amount of 5.0, fills the form and clicks claim. It then checks the result code, the
 * new balance and the stored PayPal email.
 */
package money;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.user.UserPrefs;

import de.brivoza.app.ui.claim_coins.payment.paypal.PayPalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Claiming coins through PayPal: the form is kept for the next claim, the claim is posted and the
 * screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPalTest {

    @Before
    public void setUp() {
        MoneyTestSupport.startBackend();
    }

    @Test
    public void aClaimIsPostedAndTheFormKept() throws Exception {
        String anna = MoneyTestSupport.logIn("anna@brivoza.test");
        double before = MoneyTestSupport.balanceOf(anna);
        // The 100 coins passed here are the amount the balance check below expects to be deducted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPalActivity.class)
                .putExtra("EXTRA_AMOUNT_COINS", 100).putExtra("EXTRA_CONVERTED_AMOUNT", 5.0);
        PayPalActivity activity = Robolectric.buildActivity(PayPalActivity.class, intent).setup().get();

        activity.getBinding().nameInput.setText("Anna Test");
        activity.getBinding().emailInput.setText("anna.paypal@example.com");
        activity.getBinding().countryInput.setText("Germany");
        // The button is clicked only after it turns enabled, which the test waits for once all
        // three fields are filled.
        MoneyTestSupport.waitFor(() -> activity.getBinding().claimButton.isEnabled());
        activity.getBinding().claimButton.performClick();
        MoneyTestSupport.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The claim lowers the balance by the coin amount, not by the converted 5.0. A balance of
        // 250 must read 150.
        assertEquals(before - 100, MoneyTestSupport.balanceOf(anna), 0.001);
        // The email is read back through the PAYPAL_EMAIL delegate, using the UserPrefs delegated
        // property at index 19.
        assertEquals("anna.paypal@example.com", UserPrefs.PAYPAL_EMAIL.getValue(UserPrefs.INSTANCE, UserPrefs.$$delegatedProperties[19]));
    }
}
