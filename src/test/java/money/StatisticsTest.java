/*
 * Checks that the statistics screen lists at least one transaction. Before the screen is built,
 * the test confirms a purchase token with the backend. It then posts that purchase through the
 * app's API, so the logged-in user has a transaction to show.
 */
package money;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendTestSupport;

import app.api.ApiProvider;

import de.brivoza.app.R;
import de.brivoza.app.model.payment.PostPurchaseCoinsRequest;
import de.brivoza.app.ui.statistics.StatisticsActivity;

import static org.junit.Assert.assertTrue;

/**
 * Statistics: the screen lists the user's transactions from GET transaction.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void setUp() {
        MoneyTestSupport.startBackend();
    }

    @Test
    public void theTransactionsAreListed() throws Exception {
        MoneyTestSupport.logIn("max@brivoza.test");
        BackendTestSupport.confirmPurchase("statistics-test-purchase");
        // execute() finishes the call before the activity is built, so the purchase already exists
        // when the screen fetches its list.
        ApiProvider.api.postPurchaseAndroid(new PostPurchaseCoinsRequest("de.brivoza.app", "coins_100", "statistics-test-purchase")).execute();
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The adapter may still be null right after setup, so it is checked for null before its
        // items are counted.
        MoneyTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
