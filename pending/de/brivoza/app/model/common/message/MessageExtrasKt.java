package de.brivoza.app.model.common.message;

import androidx.annotation.NonNull;

import de.brivoza.app.model.common.message.realm.RealmMessageExtras;

import java.util.ArrayList;

import app.model.StringValue;
import app.support.AppUtils;
import kotlin.text.StringsKt;
import app.camera.core.CompatUtils;

import com.google.firebase.database.DataSnapshot;


/**
 * Conversions of message extras from server results and into Realm objects.
 */
public final class MessageExtrasKt {

    @NonNull
    public static MessageExtras toMessageExtras(final @NonNull DataSnapshot listResult) {
        final double amount = AppUtils.getDoubleOr(AppUtils.child(listResult, "amount"), 0.0d, 1);
        final long interval = AppUtils.getLongOr(AppUtils.child(listResult, "interval"), 0L, 1);
        final int status = AppUtils.getIntOr(AppUtils.child(listResult, "status"), MessageExtras.STATUS_NEW, 1);
        // Each image URL is trimmed before it is passed on together with "=s0".
        final ArrayList<String> imageUrls = AppUtils.mapEntries(AppUtils.child(listResult, "imageUrls"), entry -> StringsKt.trim(AppUtils.getStringOrNull(entry, null, 1)).toString() + "=s0");
        final int type = AppUtils.getIntOrElse(AppUtils.child(listResult, "type"), MessageExtras.TYPE_UNSET);
        final String action = AppUtils.getStringOr(AppUtils.child(listResult, "action"), MessageExtras.OFFER_ACTION_UNSET);
        final String videoUrl = AppUtils.getStringOrNull(AppUtils.child(listResult, "videoUrl"), null, 1);
        final String thumbnailUrl = AppUtils.getStringValue(AppUtils.child(listResult, "thumbnailUrl"));
        final long duration = AppUtils.getLongOr(AppUtils.child(listResult, "duration"), 0L, 1);
        final boolean isPaid = AppUtils.getBooleanOr(AppUtils.child(listResult, "isPaid"), false, 1);
        final boolean isLiked = AppUtils.getBooleanOr(AppUtils.child(listResult, "isLiked"), false, 1);
        // Purchase status comes only from isPaid, so a parsed message is either MADE or UNSET,
        // never STARTED.
        final int purchaseStatus = isPaid ? MessageExtras.PURCHASE_STATUS_MADE : MessageExtras.PURCHASE_STATUS_UNSET;
        return new MessageExtras(
            amount,
            interval,
            status,
            imageUrls,
            type,
            action,
            videoUrl,
            thumbnailUrl,
            duration,
            isPaid,
            isLiked,
            purchaseStatus
        );
    }

    @NonNull
    public static RealmMessageExtras toRealm(final MessageExtras messageExtras) {
        return new RealmMessageExtras(
            messageExtras.getAmount(),
            messageExtras.getInterval(),
            messageExtras.getStatus(),
            CompatUtils.toRealmList(messageExtras.getImageUrls(), StringValue::new),
            messageExtras.getType(),
            messageExtras.getAction(),
            messageExtras.getVideoUrl(),
            messageExtras.getThumbnailUrl(),
            messageExtras.getDuration(),
            messageExtras.isPaid(),
            messageExtras.isLiked()
        );
    }

}
