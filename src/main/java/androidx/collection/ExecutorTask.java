package androidx.collection;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.ApiException;
import app.chat2.RecentMessagesSource;
import app.coins.PurchaseCoins;
import app.profile2.ProfileFragment;
import app.shop2.ShopPresenter;
import app.util.ResourceUtils;
import billing.BackendRequest;
import browse.BrowsingFragment;
import callbacks.NavigationCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import de.brivoza.app.R;
import de.brivoza.app.model.payment.PostPurchaseCoinsRequest;
import de.brivoza.app.ui.CCApp;
import de.brivoza.app.ui.main.MainActivity;
import de.brivoza.app.ui.main.chat_list.ChatListFragment;
import de.brivoza.app.ui.shop.ShopActivity;
import de.brivoza.app.util.view.bottom_bar.BottomBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Runs one of several small callbacks on the captured target; {@code kind} selects which one.
 * A target of another type than the kind expects fails with ClassCastException.
 */
public final class ExecutorTask implements io.reactivex.functions.Function, io.reactivex.functions.Consumer,
        BottomBarLayout.NavigationListener, NavigationCallback, PurchaseHistoryResponseListener {
    public final int kind;
    public final Object target;

    public ExecutorTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 16: {
                // The online check passed: the source's query is read once and the snapshot
                // mapped to the page on the io scheduler.
                final RecentMessagesSource source = (RecentMessagesSource) target;
                final com.google.firebase.database.Query query = source.createQuery();
                return io.reactivex.Observable.create(emitter -> query.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        emitter.onNext(snapshot);
                        emitter.onComplete();
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                        emitter.onError(error.toException());
                    }
                })).observeOn(io.reactivex.schedulers.Schedulers.io()).map(snapshot -> source.toMessages((com.google.firebase.database.DataSnapshot) snapshot));
            }
            default: {
                // 27: the purchase is consumed; it is now reported to the backend, which credits
                // the coins once per token.
                Purchase purchase = (Purchase) this.target;
                String packageName = purchase.getPackageName();
                // A purchase without a package name is reported under the app's own.
                if (packageName == null || packageName.isEmpty()) {
                    packageName = CCApp.getAppContext().getPackageName();
                }
                PostPurchaseCoinsRequest request = new PostPurchaseCoinsRequest(packageName, (String) CollectionsKt.first(purchase.getSkus()), purchase.getPurchaseToken());
                return new PurchaseCoins(request).execute(new BackendRequest(purchase), AndroidSchedulers.mainThread());
            }
        }
    }

    @Override
    public void accept(Object value) {
        // 25: a purchase could not be completed. The progress started in onPurchasesUpdated ends and
        // the error is shown.
        ShopActivity activity = (ShopActivity) this.target;
        Throwable error = (Throwable) value;
        error.printStackTrace();
        ResourceUtils.hideProgress(activity);
        ShopPresenter shopPresenter = activity.viewModel;
        if (shopPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        shopPresenter.range.set(1);
        // Server errors bring their own message, anything else the generic purchase error.
        int message = error instanceof ApiException ? ((ApiException) error).resolveMessage(R.string.coins_shop_error_server) : R.string.coins_shop_error_server;
        shopPresenter.keyCache.show(message);
    }

    @Override
    public void onNavigate(View view, int id, View lastView, int lastId) {
        // 22: a bottom bar item was selected. The tab left is detached, the chosen one attached,
        // or created and added under its tag the first time.
        MainActivity activity = (MainActivity) this.target;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = tabTag(id);
        if (tag == null) {
            return;
        }
        if (lastId != id) {
            Fragment previous = fragmentManager.findFragmentByTag(tabTag(lastId));
            if (previous != null && !previous.isDetached()) {
                fragmentManager.beginTransaction().detach(previous).commit();
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (id == R.id.browsing) {
                fragment = new BrowsingFragment();
            } else if (id == R.id.chats) {
                fragment = new ChatListFragment();
            } else {
                fragment = new ProfileFragment();
            }
            activity.addFragment(fragment, tag);
        } else if (fragment.isDetached()) {
            fragmentManager.beginTransaction().attach(fragment).commit();
        }
    }

    // The tag each tab's fragment is added under; the filter button looks up "BrowsingFragment".
    private static String tabTag(int id) {
        if (id == R.id.browsing) {
            return "BrowsingFragment";
        } else if (id == R.id.chats) {
            return "ChatListFragment";
        } else if (id == R.id.profile) {
            return "ProfileFragment";
        }
        return null;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> records) {
        // 28: the history query of the shop's start finished. Only response code 0 (OK) lets the
        // chain go on; the records themselves are not read.
        io.reactivex.SingleEmitter emitter = (io.reactivex.SingleEmitter) this.target;
        if (result.getResponseCode() == 0) {
            emitter.onSuccess(Unit.INSTANCE);
        }
    }
}
