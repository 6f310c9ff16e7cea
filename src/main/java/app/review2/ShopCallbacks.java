/*
 * Serves as five callback methods and reads its single target field as a different type in each: a
 * BillingClient as a Single source, a ReviewViewModel as an RxJava error Consumer, a SingleEmitter
 * for a purchase history response, a Bitmap as an Observable source and a ShopActivity as a Play
 * Billing purchases listener. Nothing checks the type at construction, so the caller has to pass
 * the object the used method expects, or its first cast throws ClassCastException.
 */
package app.review2;

import android.graphics.Bitmap;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.Purchase;

import de.brivoza.app.ui.shop.ShopActivity;

import app.base.ContextViewModel;
import androidx.collection.CitySearchAction;
import androidx.collection.ExecutorTask;
import app.shop2.ShopPresenter;
import app.util.ResourceUtils;
import billing.BillingHelper;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public final class ShopCallbacks implements io.reactivex.functions.Consumer, PurchasesUpdatedListener, ObservableOnSubscribe, SingleOnSubscribe {
    public final Object target;

    public ShopCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        BillingClient client = (BillingClient) this.target;
        Intrinsics.checkNotNullParameter(client, "$client");
        // Queries in-app purchase history asynchronously and gives the emitter to the ExecutorTask
        // listener; this method emits nothing itself.
        client.queryPurchaseHistoryAsync("inapp", new ExecutorTask(emitter, 28));
    }

    @Override
    public void accept(Object object0) {
        ReviewViewModel this$0 = (ReviewViewModel) this.target;
        Throwable t = (Throwable) object0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Hides the dialog, resets the throttler and clears inFlight so a later sendLike can run,
        // then shows the error toast, which also dismisses the dialog.
        this$0.withFragment(HideRateAction.instance);
        this$0.throttler.reset();
        this$0.inFlight.set(false);
        this$0.withFragment(ShowReviewErrorAction.instance);
    }

    public void onPurchaseHistoryResponse(BillingResult result, String s) {
        SingleEmitter emitter = (SingleEmitter) this.target;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(s, "<anonymous parameter 1>");
        // 0 is BillingResponseCode.OK; for any other code nothing is emitted, so the Single
        // neither succeeds nor fails from this call.
        if(result.getResponseCode() == 0) {
            emitter.onSuccess(Unit.INSTANCE);
        }
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        Bitmap bitmap = (Bitmap) this.target;
        Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        Intrinsics.checkNotNullParameter(emitter, "e");
        String fileName = "pic_" + System.currentTimeMillis() + ".jpg";
        File picture = new File(ResourceUtils.getImageDir(), fileName);
        try(FileOutputStream out = new FileOutputStream(picture)) {
            // Bitmaps of 10 MB and more get a lower JPEG quality.
            if(bitmap.getByteCount() / 1024 / 1024 < 10) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            else {
                // Worked values: the size is counted in whole megabytes, so a 25 MB bitmap gets
                // quality 1000 / 25 = 40, a 12 MB one 83, and a 10 MB one 100 under the cap.
                int quality = Math.min(100, 1000 / (bitmap.getByteCount() / 1024 / 1024));
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            // Both the explicit close and the try-with-resources close run; closing a
            // FileOutputStream a second time has no effect.
            out.flush();
            out.close();
            // Only the file path is emitted; a failure opening, writing or closing the file goes
            // to onError instead.
            emitter.onNext(picture.getPath());
        }
        catch(Throwable e) {
            emitter.onError(e);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
        ShopActivity activity = (ShopActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // 0 is BillingResponseCode.OK; a failed response or a null list handles nothing.
        if(result.getResponseCode() == 0 && list != null) {
            for(Purchase purchase: (List<Purchase>) list) {
                // Purchase state 1 is PURCHASED; acknowledged purchases are skipped, and each
                // matching purchase gets its own progress call and handlePurchase subscription.
                if(purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                    ResourceUtils.showProgress(activity);
                    ShopPresenter shopPresenter = activity.viewModel;
                    if(shopPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    shopPresenter.range.set(3);
                    BillingHelper billingClient = activity.getBillingClient();
                    io.reactivex.disposables.Disposable paymentDisposable = billingClient.handlePurchase(purchase).subscribe(new CitySearchAction(activity, 22), new ExecutorTask(activity, 25));
                    ContextViewModel contextViewModel = activity.viewModel;
                    if(contextViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Adding the subscription to the activity's view model lets it be disposed
                    // with that view model's other subscriptions.
                    contextViewModel.disposables.add(paymentDisposable);
                }
            }
        }
    }
}
