/*
 * Converts message extras between storage forms. A Firebase DataSnapshot is read into a
 * MessageExtras, and a MessageExtras is copied into a RealmMessageExtras for local Realm storage.
 * Each snapshot child is read on its own with a fallback value, so missing children give defaults
 * instead of failing. The purchase state is not read from the snapshot; it is derived from the
 * paid flag.
 */
package de.brivoza.app.model.common.message;

import androidx.annotation.NonNull;

import de.brivoza.app.model.common.message.realm.RealmMessageExtras;

import java.util.ArrayList;

import app.model.StringValue;
import app.support.AppUtils;
import kotlin.text.StringsKt;
import de.brivoza.app.util.extension.RealmExtensionsKt;

import com.google.firebase.database.DataSnapshot;


public final class MessageExtrasKt {

    @NonNull
    public static MessageExtras toMessageExtras(final @NonNull DataSnapshot listResult) {
        final double amount = AppUtils.Companion.getDouble(AppUtils.Companion.getChild(listResult, "amount"), 0.0d);
        final long interval = AppUtils.Companion.getLongValue(AppUtils.Companion.getChild(listResult, "interval"), 0L);
        final int status = AppUtils.Companion.getIntValue(AppUtils.Companion.getChild(listResult, "status"), MessageExtras.STATUS_NEW);
        // Each image URL is trimmed and then gets =s0 appended; for example, " abc " becomes
        // "abc=s0".
        final ArrayList<String> imageUrls = (ArrayList) AppUtils.Companion.mapEntries(AppUtils.Companion.getChild(listResult, "imageUrls"), entry -> StringsKt.trim(AppUtils.Companion.getStringOr(entry, "")).toString() + "=s0");
        final int type = AppUtils.Companion.getIntValue(AppUtils.Companion.getChild(listResult, "type"), MessageExtras.TYPE_UNSET);
        final String action = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(listResult, "action"), MessageExtras.OFFER_ACTION_UNSET);
        final String videoUrl = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(listResult, "videoUrl"), "");
        final String thumbnailUrl = AppUtils.Companion.getStringValue(AppUtils.Companion.getChild(listResult, "thumbnailUrl"));
        final long duration = AppUtils.Companion.getLongValue(AppUtils.Companion.getChild(listResult, "duration"), 0L);
        final boolean isPaid = AppUtils.Companion.getBoolean(AppUtils.Companion.getChild(listResult, "isPaid"), false);
        final boolean isLiked = AppUtils.Companion.getBoolean(AppUtils.Companion.getChild(listResult, "isLiked"), false);
        // A snapshot yields only two outcomes: paid gives PURCHASE_STATUS_MADE and unpaid gives
        // PURCHASE_STATUS_UNSET, so STARTED is never produced here.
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
            RealmExtensionsKt.realmList(messageExtras.getImageUrls(), StringValue::new),
            messageExtras.getType(),
            messageExtras.getAction(),
            messageExtras.getVideoUrl(),
            messageExtras.getThumbnailUrl(),
            messageExtras.getDuration(),
            messageExtras.isPaid(),
            messageExtras.isLiked(),
            messageExtras.getPurchaseStatus()
        );
    }

}
