/*
 * Exercises the coin shop screen against the test backend in two cases. In the first, the Play
 * Store is not installed. The test waits for the four-item list to bind its first row, clicks that
 * row and waits for the server error text to show anywhere on screen. In the second, the store is
 * installed. The test confirms a purchase token with the backend and hands a matching Purchase
 * straight to the activity's billing observer. It then reads the balance until it rises by 100.
 */
package money;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendTestSupport;

import app.shop3.ShopItemViewHolder;
import app.databinding.CoinsShopBonusBinding;

import de.brivoza.app.R;
import de.brivoza.app.ui.shop.ShopActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Buying coins: the shop lists the store's items; here the Play Store can't be reached, so a
 * purchase ends with the shop's message, and a paid purchase (fed by the test) is posted and
 * credited.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        MoneyTestSupport.startBackend();
    }

    @Test
    public void aPurchaseWithoutTheStoreShowsTheShopsMessage() throws Exception {
        MoneyTestSupport.logIn("tom@brivoza.test");
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Both conditions are needed, because a count of 4 alone does not mean row 0 already has a
        // view holder to click.
        MoneyTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);

        // Row 0 is cast to the bonus layout's binding, so a first row of another layout would make
        // this cast throw.
        ShopItemViewHolder row = (ShopItemViewHolder) list.findViewHolderForAdapterPosition(0);
        ((CoinsShopBonusBinding) row.binding).container.performClick();

        View screen = activity.getWindow().getDecorView();
        String message = activity.getString(R.string.coins_shop_error_server);
        MoneyTestSupport.waitFor(() -> MoneyTestSupport.showsText(screen, message));
        assertTrue(MoneyTestSupport.showsText(screen, message));
    }

    @Test
    public void aPaidPurchaseIsPostedAndCredited() throws Exception {
        MoneyTestSupport.installPlayStore();
        String tom = MoneyTestSupport.logIn("tom@brivoza.test");
        double before = MoneyTestSupport.balanceOf(tom);
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();

        // This token is the same one as the purchaseToken in the Purchase JSON below.
        BackendTestSupport.confirmPurchase("shop-test-token-1");
        // The productId coins_100 is the product whose credit of 100 the loop below waits for.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.test-1\",\"packageName\":\"de.brivoza.app\","
                + "\"productId\":\"coins_100\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"shop-test-token-1\",\"acknowledged\":false}", "signature");
        // Response code 0 is the billing library's OK code.
        activity.billingObserver.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(purchase));

        double after = before;
        // The balance is read at most 20 times, and the loop stops once it reaches before + 100.
        // For example, with a starting balance of 40, reading 140 ends the loop.
        for (int i = 0; i < 20 && after < before + 100; i++) {
            after = MoneyTestSupport.balanceOf(tom);
        }
        assertEquals(before + 100, after, 0.001);
    }
}
