/*
 * Starts a purchase of one shop item from the shop screen. It gets the presenter's activity
 * through a reference and chains the billing client's source into an SKU step and a
 * MultiTaskAdapter mapping. It subscribes to the result and adds the subscription to the
 * activity's view model disposables, so its lifetime is tied to that view model.
 */
package app.shop2;

import app.base.ContextViewModel;

import billing.BillingHelper;

import de.brivoza.app.model.common.ShopItem;
import de.brivoza.app.ui.shop.ShopActivity;

import purchase.PurchaseUpdateHandler;

import androidx.collection.ExecutorTask;
import androidx.collection.MultiTaskAdapter;
import tasks.SkuTask;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShopPurchaseAction extends Lambda implements Function1 {
    public final ShopPresenter owner;
    public final ShopItem item;

    public ShopPurchaseAction(ShopPresenter shopPresenter, ShopItem shopItem) {
        super(1);
        this.owner = shopPresenter;
        this.item = shopItem;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ShopActivity) obj, "$this$onUI");
        // The activity comes from the presenter's reference, not from the argument. If the
        // reference is empty, nothing is started and Unit is still returned.
        ShopActivity activity = this.owner.contextRef.get();
        if (activity != null) {
            String sku = item.getSku();
            Intrinsics.checkNotNullParameter(sku, "sku");
            BillingHelper billingHelper = activity.getBillingClient();
            Objects.requireNonNull(billingHelper);
            // The Single is lazy, so neither the SKU step nor the mapping runs until subscribe
            // below.
            io.reactivex.Single purchaseFlow = billingHelper.clientSource.flatMap(new SkuTask(billingHelper, sku, 14)).map(new MultiTaskAdapter(activity, billingHelper, 10));
            PurchaseUpdateHandler onNext = PurchaseUpdateHandler.INSTANCE;
            Intrinsics.checkNotNullParameter(onNext, "onNext");
            // Every update from the flow is passed to the shared PurchaseUpdateHandler.
            // A store that can't be reached (BillingException) ends here with the shop's error message.
            io.reactivex.disposables.Disposable subscription = purchaseFlow.subscribe(onNext, new ExecutorTask(activity, 25));
            // The subscription is already live at this point, so a missing view model throws with
            // the purchase flow still running.
            ContextViewModel contextViewModel = activity.viewModel;
            if (contextViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            contextViewModel.disposables.add(subscription);
        }
        return Unit.INSTANCE;
    }
}
