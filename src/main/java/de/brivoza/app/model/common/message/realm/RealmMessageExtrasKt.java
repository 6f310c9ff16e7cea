/*
 * Converts a stored RealmMessageExtras into the MessageExtras model, unwrapping each StringValue
 * image URL into a String. A variant that accepts null falls back to an all-default record.
 */
package de.brivoza.app.model.common.message.realm;

import de.brivoza.app.model.common.message.MessageExtras;

import de.brivoza.app.util.extension.RealmExtensionsKt;

import app.model.StringValue;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class RealmMessageExtrasKt {

    public static final MessageExtras toMessage(RealmMessageExtras realmMessageExtras) {
        Intrinsics.checkNotNullParameter(realmMessageExtras, "<this>");
        // Fields are read in MessageExtras' parameter order; the last two arguments are the
        // constants false and 0, not values taken from the record.
        return new MessageExtras(realmMessageExtras.getAmount(), realmMessageExtras.getInterval(), realmMessageExtras.realmGet$status(), RealmExtensionsKt.arrayList(realmMessageExtras.getImageUrls(), new Function1<StringValue, String>() {

            @Override
            public final String invoke(StringValue stringValue) {
                // Each list element must be non-null, or this check throws and aborts the whole
                // conversion.
                Intrinsics.checkNotNullParameter(stringValue, "realmImageUrl");
                return stringValue.getValue();
            }
        }), realmMessageExtras.realmGet$type(), realmMessageExtras.getAction(), realmMessageExtras.getVideoUrl(), realmMessageExtras.getThumbnailUrl(), realmMessageExtras.getDuration(), realmMessageExtras.isPaid(), false, 0);
    }

    public static final MessageExtras toNotNullableMessage(RealmMessageExtras realmMessageExtras) {
        MessageExtras message = realmMessageExtras != null ? toMessage(realmMessageExtras) : null;
        // toMessage always returns a new object, so the fallback runs only for null input. It maps
        // a mask-4095 default, giving zero numbers, an empty image list, "" for action and
        // videoUrl, and a null thumbnailUrl.
        return message != null ? message : toMessage(new RealmMessageExtras(0.0d, 0L, 0, null, 0, null, null, null, 0L, false, false, 0L, 4095, null));
    }
}
