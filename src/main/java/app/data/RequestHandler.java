/*
 * Gives one object three RxJava roles over the same three captured values, with each method
 * casting them to its own types. The Single subscribe builds an in-app SKU query for a single
 * product id and lets the billing client's async response settle the emitter. accept posts a
 * notification with a delivered Bitmap. The Observable subscribe uploads a video byte array to
 * Firebase Storage and leaves the emitter to the upload listeners. The object holds nothing beyond
 * its final fields.
 */
package app.data;

import android.app.PendingIntent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;

import billing.BillingHelper;
import androidx.collection.MultiCallback;
import de.brivoza.app.model.common.NotificationModel;
import de.brivoza.app.receiver.NotificationService;
import app.perf.ErrorListener;
import app.perf.SuccessListener;
import app.user.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Three bodies on first, second and third: the sku details query, the notification post and the
// video upload.
public final class RequestHandler implements io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer, io.reactivex.SingleOnSubscribe {
    /**
     * Which slot holds what depends on the method: client, billing helper and sku for the Single;
     * service, pending intent and model for accept; path, storage reference and video bytes for
     * the Observable.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public RequestHandler(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        com.android.billingclient.api.BillingClient client = (com.android.billingclient.api.BillingClient) this.first;
        BillingHelper billingManager = (BillingHelper) this.second;
        String sku = (String) this.third;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "$client");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingManager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sku, "$sku");
        // The query always covers exactly one product, the captured sku.
        List<String> productIds = kotlin.collections.CollectionsKt.listOf(sku);
        ArrayList arrayList = new ArrayList(productIds);
        com.android.billingclient.api.SkuDetailsParams params = com.android.billingclient.api.SkuDetailsParams.newBuilder().setType("inapp").setSkusList(arrayList).build();
        // The response listener holds the emitter, so the Single stays pending until the billing
        // client calls it back; subscribe itself returns right after starting the query.
        MultiCallback onSkuResponse = new MultiCallback(emitter, 18);
        client.querySkuDetailsAsync(params, onSkuResponse);
    }

    @Override
    public void accept(Object o) {
        NotificationService notificationService = (NotificationService) this.first;
        PendingIntent pendingIntent = (PendingIntent) this.second;
        NotificationModel model = (NotificationModel) this.third;
        // Unlike CallbackDispatcher.accept, this receives the loaded image and uses it directly.
        Bitmap bitmap = (Bitmap) o;
        NotificationService.Companion companion = NotificationService.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationService, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingIntent, "$pendingIntent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
        notificationService.postNotification(pendingIntent, model, bitmap);
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        String path = (String) this.first;
        com.google.firebase.storage.StorageReference storageApiMax = (com.google.firebase.storage.StorageReference) this.second;
        byte[] videoByteArray = (byte[]) this.third;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "$path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storageApiMax, "$storage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoByteArray, "$videoByteArray");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "e");
        Log.d("_____VIDEO", "uploading video starts");
        // Example: path "/sdcard/v/clip.mp4" with Firebase id "u1" uploads to
        // "video/byChat/u1/clip.mp4".
        com.google.firebase.storage.StorageReference child = storageApiMax.child("video/byChat/" + UserPrefs.INSTANCE.getFirebaseId() + "/" + kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(path, new String[]{"/"}, false, 0)));
        // putBytes sends the whole array from memory, so the caller must already hold the full
        // video.
        com.google.firebase.storage.UploadTask uploadTask = child.putBytes(videoByteArray);
        // Success and failure reach the Observable only through these two listeners, each given
        // the emitter.
        SuccessListener onSuccessListener = new SuccessListener(emitter, 1);
        uploadTask.addOnSuccessListener(onSuccessListener);
        ErrorListener onFailureListener = new ErrorListener(emitter, 2);
        uploadTask.addOnFailureListener(onFailureListener);
    }
}
