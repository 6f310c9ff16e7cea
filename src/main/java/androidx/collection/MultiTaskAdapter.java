/*
 * Serves as both an RxJava Consumer and Function over two captured objects. As a Consumer, it
 * takes an index and publishes an item-added event to an observable list's subject, pairing that
 * position with the item at it. As a Function, kind 8 maps a local file path to a Single that
 * uploads the file under a per-user chat image folder in storage. Any other kind maps a pair of
 * product details and billing client to the result of launching a billing flow from the shop
 * activity. accept ignores the kind, so it behaves the same for every instance.
 */
package androidx.collection;

import android.net.Uri;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import billing.BillingHelper;
import kotlin.collections.CollectionsKt;
import com.android.billingclient.api.SkuDetails;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.Single;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import app.user.UserPrefs;
import com.google.firebase.storage.StorageReference;
import kotlin.text.StringsKt;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import upload.UploadOnSubscribe;
import com.google.android.exoplayer2.video.VideoSize;
import data.observable.ObservableItemList;

import de.brivoza.app.ui.shop.ShopActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MultiTaskAdapter implements Function, Consumer {

    public final int kind;

    public final Object first;
    public final Object second;

    public MultiTaskAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object o) {
        ObservableItemList itemList = (ObservableItemList) first;
        List items = (androidx.databinding.ObservableList) second;
        Integer index = (Integer) o;
        Object value = itemList.itemAddedSubject$delegate.getValue();
        Subject subject = (Subject) value;
        int position = index;
        // The item is read at the given index when the event is handled. If the list has shrunk
        // since the index was emitted, get throws IndexOutOfBoundsException.
        Object item = items.get(index);
        ObservableItemList.ItemInfo event = new ObservableItemList.ItemInfo<>(position, item);
        ((PublishSubject) subject).onNext(event);
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 8:
                {
                    StorageReference storage = (StorageReference) first;
                    ArrayList pending = (ArrayList) second;
                    String path = (String) o;
                    Uri uri = Uri.fromFile(new File(path));
                    Single single;
                    if (uri == null) {
                        Throwable error = new Throwable();
                        single = Single.error(error);
                    } else {
                        // The file name is the last segment of the local path split on slashes.
                        // For example, /sdcard/pics/a.jpg with user id 42 gives
                        // image/byChat/42/a.jpg. A path ending in a slash gives an empty name.
                        String remotePath = "image/byChat/" + UserPrefs.INSTANCE.getFirebaseId() + "/"
                                + String.valueOf((Object) CollectionsKt.lastOrNull(
                                        StringsKt.split(path, new String[]{"/"}, false, 0)));
                        StorageReference child = storage.child(remotePath);
                        // The child reference, file uri, pending list and remote path go to the
                        // upload. Single.create defers that work until subscription, so it runs
                        // once for each subscriber.
                        UploadOnSubscribe upload = new UploadOnSubscribe(child, uri, pending, remotePath);
                        single = Single.create(upload);
                    }
                    return single;
                }
            default:
                {
                    ShopActivity activity = (ShopActivity) first;
                    BillingHelper helper = (BillingHelper) second;
                    Pair pair = (Pair) o;
                    // The pair must hold product details first and the billing client second; the
                    // casts fail otherwise.
                    SkuDetails skuDetails = (SkuDetails) pair.getFirst();
                    com.android.billingclient.api.BillingClient client = (com.android.billingclient.api.BillingClient) pair.getSecond();
                    // The product list must be non-empty and free of nulls; the builder checks it.
                    com.android.billingclient.api.BillingFlowParams params = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    // The activity hosts the billing screen. The client's returned billing result
                    // becomes the mapped value passed downstream.
                    return client.launchBillingFlow(activity, params);
                }
        }
    }

}
