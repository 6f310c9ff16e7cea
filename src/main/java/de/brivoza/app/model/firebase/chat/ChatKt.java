/*
 * Builds a Chat from a chat's database snapshot and answers two null-tolerant questions about a
 * chat. toChat reads each named child through AppUtils helpers with a fallback (empty string, 0 or
 * false), so absent fields don't fail. It hands nested nodes to ChatMessageKt, PendingOfferKt and
 * UserTyping. The caller's userId is passed through to the last message, so that message's
 * direction is relative to that user.
 */
package de.brivoza.app.model.firebase.chat;

import app.support.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ChatKt {
    public static final Chat toChat(DataSnapshot dataSnapshot, String userId) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "<this>");
        // The snapshot key is the chat id; a null key, as for a root reference, becomes an empty
        // string.
        String chatId = dataSnapshot.getKey();
        if (chatId == null) {
            chatId = "";
        }
        String lastSessionId = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(dataSnapshot, "lastSessionId"), "");
        String title = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(dataSnapshot, "title"), "");
        String avatar = AppUtils.Companion.getStringValue(AppUtils.Companion.getChild(dataSnapshot, "avatar"));
        String withUserId = AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(dataSnapshot, "withUserId"), "");
        int sessionStatus = AppUtils.Companion.getIntValue(AppUtils.Companion.getChild(dataSnapshot, "sessionStatus"), 0);
        DataSnapshot lastMessageSnapshot = AppUtils.Companion.getChild(dataSnapshot, "lastMessage");
        Function1<DataSnapshot, ChatMessage> lastMessageConverter = new ChatKt$toChat$lastMessage$1(chatId, userId);
        // A missing lastMessage node yields null, not a message built from default values.
        ChatMessage lastMessage = lastMessageSnapshot.exists() ? lastMessageConverter.invoke(lastMessageSnapshot) : null;
        long lastMessageTime = AppUtils.Companion.getLongValue(AppUtils.Companion.getChild(dataSnapshot, "lastMessageTime"), 0L);
        boolean isAdmin = AppUtils.Companion.getBoolean(AppUtils.Companion.getChild(dataSnapshot, "isAdmin"), false);
        DataSnapshot unreadMessages = AppUtils.Companion.getChild(dataSnapshot, "unreadMessages");
        // the keys of the unread messages node are the message ids
        HashSet<String> unreadMessageIds = new HashSet<>();
        // A missing unreadMessages node has no children, which leaves the set empty.
        for (DataSnapshot unreadMessage : unreadMessages.getChildren()) {
            String messageId = unreadMessage.getKey();
            if (messageId == null) {
                messageId = "";
            }
            unreadMessageIds.add(messageId);
        }
        ArrayList userTypingList = AppUtils.Companion.mapEntries(AppUtils.Companion.getChild(dataSnapshot, "userTyping"), ChatKt$toChat$userTypingList$1.INSTANCE);
        long blockedUntil = AppUtils.Companion.getLongValue(AppUtils.Companion.getChild(dataSnapshot, "blockedUntil"), 0L);
        long sessionEndTime = AppUtils.Companion.getLongValue(AppUtils.Companion.getChild(dataSnapshot, "sessionEndTime"), 0L);
        // The session status is passed on because the offer's last value is derived from it. The
        // call returns null when the pendingOffer node is absent.
        PendingOffer pendingOffer = PendingOfferKt.toPendingOffer(AppUtils.Companion.getChild(dataSnapshot, "pendingOffer"), sessionStatus);
        boolean isDeleted = AppUtils.Companion.getBoolean(AppUtils.Companion.getChild(dataSnapshot, "isDeleted"), false);
        boolean isChatDeleted = AppUtils.Companion.getBoolean(AppUtils.Companion.getChild(dataSnapshot, "isChatDeleted"), false);
        // The argument order puts title before withUserId, the reverse of RealmChat's constructor.
        return new Chat(chatId, lastSessionId, title, withUserId, avatar, sessionStatus, lastMessage, lastMessageTime, isAdmin, unreadMessageIds, userTypingList, blockedUntil, sessionEndTime, pendingOffer, isDeleted, isChatDeleted);
    }

    /**
     * Returns -1 for a null chat, which differs from the 0 that toChat stores when sessionStatus
     * is absent.
     */
    public static final int getSessionStatus(Chat chat) {
        if (chat != null) {
            return chat.getSessionStatus();
        }
        return -1;
    }

    public static void getSessionStatus$annotations(Chat chat) {
    }

    /**
     * A chat counts as blocked only while blockedUntil lies strictly after the current
     * epoch-millisecond clock. For example, blockedUntil = now + 5000 stays blocked for five more
     * seconds, while the default 0 never blocks. A null chat counts as not blocked.
     */
    public static final boolean isBlocked(Chat chat) {
        return chat != null && chat.getBlockedUntil() > System.currentTimeMillis();
    }
}
