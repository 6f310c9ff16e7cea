/*
 * Bundles three captured values with a case index so one class can act as an RxJava Function,
 * Consumer or ObservableOnSubscribe. accept posts a notification with a placeholder avatar when it
 * is handed an error. apply maps a city lookup result to a Single, swapping in an English lookup
 * when the name is blank. subscribe either sends a chat message and leaves the emitter to its
 * callbacks, or uploads a thumbnail file to Firebase Storage. The fields are final, and each
 * method reads the three slots as its own types.
 */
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
import video.upload.ThumbUploadSuccess;
import app.user.UserPrefs;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Shared holder for several callbacks; caseIndex picks the body that runs.
public final class CallbackDispatcher implements io.reactivex.functions.Function, io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer {
    /**
     * Fixed at construction since the field is final, so one instance always takes the same
     * branch.
     */
    public final int caseIndex;
    /**
     * Untyped slots whose meaning depends on the method invoked; for accept they are the service,
     * pending intent and model, and for apply they are the locale, city database and city id.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * caseIndex picks the body: apply runs the city body for every
     * value, while j runs the send body only for 2 and the thumbnail upload for any other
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
        NotificationService notificationService = (NotificationService) this.first;
        PendingIntent pendingIntent = (PendingIntent) this.second;
        NotificationModel model = (NotificationModel) this.third;
        // The error is only cast, so any failure leads to the same result: the notification is
        // still posted, with the placeholder avatar, whereas RequestHandler.accept posts it with a
        // delivered Bitmap.
        Throwable thr = (Throwable) o;
        NotificationService.Companion companion = NotificationService.Companion;
        // Each check throws before anything is posted if a captured value is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationService, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingIntent, "$pendingIntent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
        Bitmap placeholder = notificationService.getPlaceholderAvatar(model);
        notificationService.postNotification(pendingIntent, model, placeholder);
    }

    @Override
    public Object apply(Object o) {
        switch (this.caseIndex) {
            // Every caseIndex runs the city body.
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
                // Example: a blank or whitespace-only name with locale "de" yields a lazy Single
                // that runs CityInfoEnCall only when subscribed; locale "en", or any non-blank
                // name, yields the original info unchanged.
                return kotlin.text.StringsKt.isBlank(cityBasicInfo.getCityName()) && !kotlin.jvm.internal.Intrinsics.areEqual(locale, "en") ? io.reactivex.Single.fromCallable(new CityInfoEnCall(cityDatabase, cityId)) : io.reactivex.Single.just(cityBasicInfo);
        }
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        Uri uri;
        switch (this.caseIndex) {
            // Sends the message; subscribe returns right away, and the emitter hears of the
            // outcome only through the success and error callbacks.
            case 2:
                Message message = (Message) this.first;
                String outputThumbPath = (String) this.second;
                String videoLocalPath = (String) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$message");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoLocalPath, "$videoLocalPath");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "e");
                TokenRefreshRequest<Object> postSendMessageTask = new PostSendMessageTask(message.toSendMessageRequest());
                NoOpVoidCallback noOpCallback = NoOpVoidCallback.INSTANCE;
                ThumbnailSendSuccessCallback successCallback = new ThumbnailSendSuccessCallback(outputThumbPath, videoLocalPath, message, emitter);
                ThumbnailSendErrorCallback errorCallback = new ThumbnailSendErrorCallback(message, outputThumbPath, emitter);
                io.reactivex.Scheduler io = Schedulers.io();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(io, "io()");
                // run receives the io scheduler along with the callbacks, and its first callback
                // is a no-op.
                postSendMessageTask.run(noOpCallback, successCallback, errorCallback, io);
                return;
            // Any caseIndex other than 2 uploads the thumbnail file at uri.
            default:
                String thumbPath = (String) this.first;
                com.google.firebase.storage.StorageReference storageApiMax = (com.google.firebase.storage.StorageReference) this.second;
                uri = (Uri) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thumbPath, "$thumbPath");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storageApiMax, "$storage");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "e");
                Log.d("_____VIDEO", "uploading thumb starts");
                // The object name keeps only the text after the last slash: thumbPath
                // "/data/thumbs/a.jpg" with Firebase id "u1" gives "image/byChat/u1/a.jpg".
                String storagePath = "image/byChat/" + UserPrefs.INSTANCE.getFirebaseId() + "/" + kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(thumbPath, new String[]{"/"}, false, 0));
                com.google.firebase.storage.UploadTask uploadTask = storageApiMax.child(storagePath).putFile(uri);
                // The success listener gets the emitter and the storage path built above.
                ThumbUploadSuccess thumbUploadSuccess = new ThumbUploadSuccess(emitter, storagePath);
                uploadTask.addOnSuccessListener(thumbUploadSuccess);
                // Any upload failure ends the observable with that exception via onError.
                com.google.android.gms.tasks.OnFailureListener failureListener = emitter::onError;
                uploadTask.addOnFailureListener(failureListener);
                return;
        }
    }
}
