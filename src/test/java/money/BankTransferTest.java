/*
 * Drives the bank transfer claim screen under Robolectric against the local backend, logged in as
 * olga. setUp fills the three other fields, so each test types only the account number and then
 * polls the main looper until the screen reacts. A four-character value must show the
 * minimum-length error and keep submit disabled. A 31-character value in spaced groups must clear
 * the error. A German value must enable submit, finish the activity with RESULT_OK and lower
 * olga's stored balance by the 100 coins passed in the intent.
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

import de.brivoza.app.R;
import de.brivoza.app.ui.claim_coins.payment.bank_transfer.BankTransferActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Claiming coins by bank transfer: an IBAN that is too short is refused; a complete form posts the
 * claim and closes the screen with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferTest {
    /**
     * The user id that logIn returns, used to read the balance before and after the claim.
     */
    private String olga;
    private BankTransferActivity activity;

    @Before
    public void setUp() throws Exception {
        MoneyTestSupport.startBackend();
        olga = MoneyTestSupport.logIn("olga@brivoza.test");
        // The screen gets the claim from these extras: 100 coins, with 5.0 as the converted
        // amount.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankTransferActivity.class)
                .putExtra("EXTRA_AMOUNT_COINS", 100).putExtra("EXTRA_CONVERTED_AMOUNT", 5.0);
        activity = Robolectric.buildActivity(BankTransferActivity.class, intent).setup().get();
        activity.getBinding().bankCodeInput.setText("Olga Test");
        activity.getBinding().recipientNameInput.setText("COBADEFFXXX");
        activity.getBinding().purposeInput.setText("Germany");
    }

    @Test
    public void anInvalidIbanIsRefused() throws Exception {
        activity.getBinding().accountNumberInput.setText("DE12");
        // waitFor idles the main looper up to 200 times, 25 ms apart, until the error is set, and
        // returns even if it never is.
        MoneyTestSupport.waitFor(() -> activity.getBinding().ibanLayout.getError() != null);

        // The expected message is the minimum-length template filled with 15, the length that
        // "DE12" falls short of.
        assertEquals(String.format(activity.getString(R.string.bank_transfer_error_iban_min), 15),
                activity.getBinding().ibanLayout.getError().toString());
        assertFalse(activity.getBinding().submitButton.isEnabled());
    }

    @Test
    public void anIbanInPrintedGroupsOfFourIsAccepted() throws Exception {
        // 31 characters, 38 with the spaces of its printed form.
        activity.getBinding().accountNumberInput.setText("MT84 MALT 0110 0001 2345 MTLC AST0 01S");
        MoneyTestSupport.waitFor(() -> activity.getBinding().submitButton.isEnabled());

        assertNull(activity.getBinding().ibanLayout.getError());
        assertTrue(activity.getBinding().submitButton.isEnabled());
    }

    @Test
    public void aCompleteFormPostsTheClaim() throws Exception {
        double before = MoneyTestSupport.balanceOf(olga);
        activity.getBinding().accountNumberInput.setText("DE89370400440532013000");
        MoneyTestSupport.waitFor(() -> activity.getBinding().submitButton.isEnabled());
        activity.getBinding().submitButton.performClick();
        MoneyTestSupport.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The 100 coins of EXTRA_AMOUNT_COINS must leave the balance kept in usersPublic, and the
        // delta allows for double rounding.
        assertEquals(before - 100, MoneyTestSupport.balanceOf(olga), 0.001);
    }
}
