/*
 * Maps a stored RealmMessage, field by field, into the Message model.
 */
package de.brivoza.app.model.common.message.realm;

import de.brivoza.app.model.common.message.Message;

import kotlin.jvm.internal.Intrinsics;

public final class RealmMessageKt {

    public static final Message toMessage(RealmMessage realmMessage) {
        Intrinsics.checkNotNullParameter(realmMessage, "<this>");

        // Extras pass through toNotNullableMessage, so a message stored without extras still
        // yields a Message with default extras rather than null.
        return new Message(realmMessage.getMessageId(), realmMessage.getChatId(), realmMessage.getAuthorId(), realmMessage.getSessionId(), realmMessage.getText(), realmMessage.getFromSupport(), realmMessage.getType(), RealmMessageExtrasKt.toNotNullableMessage(realmMessage.getExtras()), realmMessage.getCreated(), realmMessage.getSentStatus(), realmMessage.getDestinationType());
    }
}
