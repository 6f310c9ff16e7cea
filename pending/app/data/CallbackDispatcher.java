package app.data;

import android.app.PendingIntent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import app.api.TokenRefreshRequest;
import app.cities.CityDatabase;
import app.cities.CityInfoEnCall;
import de.brivoza.app.model.common.NotificationModel;
import de.brivoza.app.model.common.cities.CityBasicInfo;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.receiver.NotificationService;
import app.message.PostSendMessageTask;
import app.sync2.NoOpVoidCallback;
import app.sync2.ThumbnailSendErrorCallback;
import app.sync2.ThumbnailSendSuccessCallback;
import app.data.a_2;
import app.data.e_2;
import app.data.j_2;
import app.data.r_2;
import video.upload.ThumbUploadSuccess;
import app.user.UserPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Shared holder for several callbacks; caseIndex picks the body that runs.
public final class CallbackDispatcher implements r_2.b_2, io.reactivex.functions.Function, io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * caseIndex picks the body: apply runs its first body only for 0 and the city body for any
     * other value, while j runs the send body only for 2 and the thumbnail upload for any other
     * value. accept ignores it. Each body casts first, second and third to its own types, so a
     * wrong index fails with ClassCastException.
     */
    public CallbackDispatcher(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void accept(Object o) {
        // The argument is cast to Throwable and otherwise unused. The notification is still
        // posted, with the placeholder avatar in place of a loaded bitmap.
        NotificationService notificationService = (NotificationService) this.first;
        PendingIntent pendingIntent = (PendingIntent) this.second;
        NotificationModel model = (NotificationModel) this.third;
        Throwable thr = (Throwable) o;
        NotificationService companion = NotificationService.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationService, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingIntent, "$pendingIntent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
        Bitmap placeholder = notificationService.getPlaceholderAvatar(model);
        notificationService.postNotification(pendingIntent, model, placeholder);
    }

    @Override
    public Object apply(Object o) {
        switch (this.caseIndex) {
            case 0:
                r_2 store = (r_2) this.first;
                Map map = (Map) this.second;
                r3.a_2.a_3 builder = (r3.a_2.a_3) this.third;
                Cursor cursor = (Cursor) o;
                Objects.requireNonNull(store);
                r3.c_2.a_2 unknown = r3.c_2.a_2.REASON_UNKNOWN;
                // Each row holds a group key, a reason code and a count. Codes 1 to 6 map in
                // order, so 3 gives PAYLOAD_TOO_BIG. Code 0 gives REASON_UNKNOWN quietly; any
                // other code also gives REASON_UNKNOWN but is logged first.
                while (cursor.moveToNext()) {
                    String groupKey = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    r3.c_2.a_2 reason;
                    if (reasonCode != 0) {
                        reason = r3.c_2.a_2.MESSAGE_TOO_OLD;
                        if (reasonCode != 1) {
                            reason = r3.c_2.a_2.CACHE_FULL;
                            if (reasonCode != 2) {
                                reason = r3.c_2.a_2.PAYLOAD_TOO_BIG;
                                if (reasonCode != 3) {
                                    reason = r3.c_2.a_2.MAX_RETRIES_REACHED;
                                    if (reasonCode != 4) {
                                        reason = r3.c_2.a_2.INVALID_PAYLOD;
                                        if (reasonCode != 5) {
                                            reason = r3.c_2.a_2.SERVER_ERROR;
                                            if (reasonCode != 6) {
                                                i6.a_2.r("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                                                reason = unknown;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        reason = unknown;
                    }
                    long count = cursor.getLong(2);
                    // Rows with the same key are appended, in cursor order, to one list. The map
                    // comes from the caller, so lists already in it are extended rather than
                    // replaced.
                    if (!map.containsKey(groupKey)) {
                        map.put(groupKey, new ArrayList());
                    }
                    ((List) map.get(groupKey)).add(new r3.c_2(count, reason));
                }
                // One metrics entry is added per key, holding its list read-only, in the map's
                // iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    int ignored = r3.d.c;
                    ArrayList arrayList = new ArrayList();
                    r3.d entryMetrics = new r3.d(key, Collections.unmodifiableList(value));
                    builder.b.add(entryMetrics);
                }
                long now = store.m.a();
                SQLiteDatabase database = store.x();
                // The read runs in a transaction that the finally block always ends. If the query
                // throws, the exception propagates and builder.a is left unset.
                database.beginTransaction();
                r3.f_2 globalState;
                try {
                    globalState = (r3.f_2) r_2.N(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new j_2(now));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                builder.a = globalState;
                long pageCount = store.x().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = store.x().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // The database size in bytes is the page count times the page size, for example
                // 250 pages × 4096 = 1,024,000 bytes. It is paired with the configured maximum.
                long storageSize = pageCount * pageSize;
                long maxStorageSizeInBytes = ((a_2) e_2.a).b;
                builder.c = new r3.b_2(new r3.e_2(storageSize, maxStorageSizeInBytes));
                builder.d = store.p.get();
                return new r3.a_2(builder.a, Collections.unmodifiableList(builder.b), builder.c, builder.d);
            default:
                String locale = (String) this.first;
                CityDatabase cityDatabase = (CityDatabase) this.second;
                String cityId = (String) this.third;
                CityBasicInfo cityBasicInfo = (CityBasicInfo) o;
                CityDatabase none = CityDatabase.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "$locale");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityDatabase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityId, "$cityId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityBasicInfo, "cityBasicInfo");
                // This defers to CityInfoEnCall only when ei.h_2.b0 holds for the name and the
                // locale is not "en". Otherwise the fetched info is wrapped unchanged.
                return kotlin.text.StringsKt.isBlank(cityBasicInfo.getCityName()) && !kotlin.jvm.internal.Intrinsics.areEqual(locale, "en") ? io.reactivex.Single.fromCallable(new CityInfoEnCall(cityDatabase, cityId)) : io.reactivex.Single.just(cityBasicInfo);
        }
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        Uri uri;
        switch (this.caseIndex) {
            case 2:
                Message message = (Message) this.first;
                String outputThumbPath = (String) this.second;
                String videoLocalPath = (String) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$message");
                // outputThumbPath is passed on without the check applied to the other arguments.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoLocalPath, "$videoLocalPath");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "e");
                // The emitter is finished only through the success and error callbacks. The first
                // callback does nothing, and the task runs on the scheduler checked as io().
                TokenRefreshRequest<Object> postSendMessageTask = new PostSendMessageTask(message.toSendMessageRequest());
                NoOpVoidCallback noOpCallback = NoOpVoidCallback.INSTANCE;
                ThumbnailSendSuccessCallback successCallback = new ThumbnailSendSuccessCallback(outputThumbPath, videoLocalPath, message, emitter);
                ThumbnailSendErrorCallback errorCallback = new ThumbnailSendErrorCallback(message, outputThumbPath, emitter);
                io.reactivex.Scheduler io = io.reactivex.schedulers.Schedulers.io();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(io, "io()");
                postSendMessageTask.run(noOpCallback, successCallback, errorCallback, io);
                return;
            default:
                String thumbPath = (String) this.first;
                com.google.firebase.storage.StorageReference storageApiMax = (com.google.firebase.storage.StorageReference) this.second;
                uri = (Uri) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thumbPath, "$thumbPath");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storageApiMax, "$storage");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "e");
                Log.d("_____VIDEO", "uploading thumb starts");
                // The remote path is "image/byChat/", then the user id, then nh.i_2.T applied to
                // thumbPath split on "/".
                String storagePath = "image/byChat/" + UserPrefs.INSTANCE.getFirebaseId2() + "/" + kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(thumbPath, new String[]{"/"}, false, 0));
                com.google.firebase.storage.UploadTask uploadTask = storageApiMax.child(storagePath).putFile(uri);
                ThumbUploadSuccess thumbUploadSuccess = new ThumbUploadSuccess(emitter, storagePath);
                // Both listeners hold the emitter, so the upload's outcome ends the stream. The
                // storage path is handed on to the success side.
                uploadTask.addOnSuccessListener(thumbUploadSuccess);
                com.google.android.gms.tasks.OnFailureListener failureListener = emitter::onError;
                uploadTask.addOnFailureListener(failureListener);
                return;
        }
    }
}
