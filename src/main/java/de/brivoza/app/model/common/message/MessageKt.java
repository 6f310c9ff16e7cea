/*
 * Builds a Message from a Firebase DataSnapshot. The id comes from the snapshot key, and the
 * author, session, text, support flag, type, creation time and nested extras are read with
 * fallbacks. The caller supplies the destination and the creator id, and the creator id decides
 * whether the message counts as received.
 */
package de.brivoza.app.model.common.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.support.AppUtils;

import com.google.firebase.database.DataSnapshot;

public final class MessageKt {

    public static Message toMessage(final @NonNull DataSnapshot listResult,
                                    final @DestinationType String destination,
                                    final String creatorId) {
        // A snapshot without a key yields an empty id rather than null.
        String id = listResult.getKey();
        if (id == null) {
            id = "";
        }
        final String authorId = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(listResult, "authorId"),
                                                         "");
        final String sessionId = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(listResult, "sessionId"),
                                                          "");
        final String text = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(listResult, "text"),
                                                     "");
        final boolean fromSupport = AppUtils.Companion.getBoolean(AppUtils.Companion.getChild(listResult, "fromSupport"),
                                                          false);
        final int type = AppUtils.Companion.getIntValue(AppUtils.Companion.getChild(listResult, "type"),
                                               0);
        // The nested extras child is passed to MessageExtrasKt, so its per-field defaults apply
        // there.
        final MessageExtras extras = MessageExtrasKt.toMessageExtras(
            AppUtils.Companion.getChild(listResult, "extras"));
        final long created = AppUtils.Companion.getLongValue(AppUtils.Companion.getChild(listResult, "created"),
                                                   0L);
        // The value is 1 unless the author is the creator. For example, creatorId "u1" with
        // authorId "u1" gives 0, while authorId "u2" gives 1.
        final int isReceived = TextUtils.equals(creatorId, authorId) ? 0 : 1;
        // A null destination is replaced by an empty string.
        return new Message(
            id,
            (null != destination) ? destination : "",
            authorId,
            sessionId,
            text,
            fromSupport,
            type,
            extras,
            created,
            0,
            isReceived
        );
    }

}
