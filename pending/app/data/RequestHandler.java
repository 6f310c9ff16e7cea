package app.data;

import android.app.PendingIntent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;

import billing.BillingManager;
import callbacks.CursorFunctions;
import androidx.collection.MultiCallback;
import de.brivoza.app.model.common.NotificationModel;
import de.brivoza.app.receiver.NotificationService;
import app.perf.ErrorListener;
import app.perf.SuccessListener;
import app.data.b_2;
import app.data.r_2;
import app.user.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RequestHandler implements r_2.b_2, m5.l_2.a_2, io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer, io.reactivex.SingleOnSubscribe {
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
        // This queries "inapp" product details for the single sku. The response is delivered to
        // MultiCallback, which holds the emitter.
        com.android.billingclient.api.BillingClient client = (com.android.billingclient.api.BillingClient) this.first;
        BillingManager billingManager = (BillingManager) this.second;
        String sku = (String) this.third;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "$client");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingManager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sku, "$sku");
        List<String> productIds = kotlin.collections.CollectionsKt.listOf(sku);
        ArrayList arrayList = new ArrayList(productIds);
        com.android.billingclient.api.SkuDetailsParams params = com.android.billingclient.api.SkuDetailsParams.newBuilder().setType("inapp").setSkusList(arrayList).build();
        MultiCallback onSkuResponse = new MultiCallback(emitter, 18);
        client.querySkuDetailsAsync(params, onSkuResponse);
    }

    @Override
    public void accept(Object o) {
        // This posts the notification with the bitmap that was delivered. The failure path in
        // CallbackDispatcher uses a placeholder instead.
        NotificationService notificationService = (NotificationService) this.first;
        PendingIntent pendingIntent = (PendingIntent) this.second;
        NotificationModel model = (NotificationModel) this.third;
        Bitmap bitmap = (Bitmap) o;
        NotificationService companion = NotificationService.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationService, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingIntent, "$pendingIntent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
        notificationService.postNotification(pendingIntent, model, bitmap);
    }

    @Override
    public Object apply(Object o) {
        r_2 store = (r_2) this.first;
        List events = (List) this.second;
        n3.q_2 transportContext = (n3.q_2) this.third;
        Cursor cursor = (Cursor) o;
        Objects.requireNonNull(store);
        // Column 7 says whether the payload bytes are inline in column 5. If not, they are read
        // from event_payloads ordered by sequence_num. A NULL encoding in column 4 falls back to
        // r_2.q_3.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            boolean inlinePayload = cursor.getInt(7) != 0;
            n3.m_2.a_2 builder = n3.m_2.a();
            builder.f(cursor.getString(1));
            builder.e(cursor.getLong(2));
            builder.g(cursor.getLong(3));
            if (inlinePayload) {
                String encodingName = cursor.getString(4);
                builder.d(new n3.l_2(encodingName == null ? r_2.q_3 : new k3.b_2(encodingName), cursor.getBlob(5)));
            } else {
                // Payload is not stored inline; read it from the event_payloads table.
                String encodingName = cursor.getString(4);
                builder.d(new n3.l_2(encodingName == null ? r_2.q_3 : new k3.b_2(encodingName), (byte[]) r_2.N(store.x().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), CursorFunctions.READ_BYTES)));
            }
            // Column 6 is copied only when not NULL, so those events keep the builder's default.
            // The cast assumes the builder is an n3.h_2.b_2.
            if (!cursor.isNull(6)) {
                Integer integer = cursor.getInt(6);
                n3.h_2.b_2 eventBuilder = (n3.h_2.b_2) builder;
                eventBuilder.b = integer;
            }
            n3.m_2 event = builder.b();
            // Results go into the caller's list, and the return value is always null.
            events.add(new b_2(eventId, transportContext, event));
        }
        return null;
    }

    @Override
    public void invoke(Object o) {
        z3.b_2.a_2 eventTime = (z3.b_2.a_2) this.first;
        com.google.android.exoplayer2.n_2 format = (com.google.android.exoplayer2.n_2) this.second;
        b4.g_2 evaluation = (b4.g_2) this.third;
        z3.b_2 listener = (z3.b_2) o;
        // These three listener calls always run in this order for each listener.
        listener.Y(eventTime, format);
        listener.B(eventTime, format, evaluation);
        listener.H(eventTime, 1, format);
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
        // The remote path is "video/byChat/", then the user id, then nh.i_2.T applied to path
        // split on "/".
        com.google.firebase.storage.StorageReference child = storageApiMax.child("video/byChat/" + UserPrefs.INSTANCE.getFirebaseId2() + "/" + kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(path, new String[]{"/"}, false, 0)));
        com.google.firebase.storage.UploadTask uploadTask = child.putBytes(videoByteArray);
        // Success and failure listeners both hold the emitter, which is finished by the upload's
        // outcome.
        SuccessListener onSuccessListener = new SuccessListener(emitter, 1);
        uploadTask.addOnSuccessListener(onSuccessListener);
        ErrorListener onFailureListener = new ErrorListener(emitter, 2);
        uploadTask.addOnFailureListener(onFailureListener);
    }
}
