package de.brivoza.app.model.firebase.chat;

import app.support.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds Chat models from a chat's database snapshot and answers null-tolerant questions about a
 * possibly absent Chat.
 */
public final class ChatKt {
    public static final Chat toChat(DataSnapshot dataSnapshot, String userId) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "<this>");
        String chatId = dataSnapshot.getKey();
        // A missing key becomes an empty id, so Chat never receives a null chat id.
        if (chatId == null) {
            chatId = "";
        }
        String lastSessionId = AppUtils.stringValue(AppUtils.child(dataSnapshot, "lastSessionId"), null, 1);
        String title = AppUtils.stringValue(AppUtils.child(dataSnapshot, "title"), null, 1);
        String avatar = AppUtils.nullableString(AppUtils.child(dataSnapshot, "avatar"));
        String withUserId = AppUtils.stringValue(AppUtils.child(dataSnapshot, "withUserId"), null, 1);
        int sessionStatus = AppUtils.intValue(AppUtils.child(dataSnapshot, "sessionStatus"), 0);
        DataSnapshot lastMessageSnapshot = AppUtils.child(dataSnapshot, "lastMessage");
        // The last message is stamped with this chat's id and judged against the given user.
        Function1<DataSnapshot, ChatMessage> lastMessageConverter = new ChatKt$toChat$lastMessage$1(chatId, userId);
        // An absent lastMessage node yields null instead of a message built from defaults.
        ChatMessage lastMessage = lastMessageSnapshot.exists() ? lastMessageConverter.invoke(lastMessageSnapshot) : null;
        long lastMessageTime = AppUtils.longValue(AppUtils.child(dataSnapshot, "lastMessageTime"), 0L, 1);
        boolean isAdmin = AppUtils.booleanValue(AppUtils.child(dataSnapshot, "isAdmin"), false, 1);
        DataSnapshot unreadMessages = AppUtils.child(dataSnapshot, "unreadMessages");
        // the keys of the unread messages node are the message ids
        HashSet<String> unreadMessageIds = new HashSet<>();
        for (DataSnapshot unreadMessage : unreadMessages.getChildren()) {
            String messageId = unreadMessage.getKey();
            // A keyless child is kept as an empty id; duplicate ids collapse in the set.
            if (messageId == null) {
                messageId = "";
            }
            unreadMessageIds.add(messageId);
        }
        ArrayList userTypingList = AppUtils.mapChildren(AppUtils.child(dataSnapshot, "userTyping"), ChatKt$toChat$userTypingList$1.INSTANCE);
        long blockedUntil = AppUtils.longValue(AppUtils.child(dataSnapshot, "blockedUntil"), 0L, 1);
        long sessionEndTime = AppUtils.longValue(AppUtils.child(dataSnapshot, "sessionEndTime"), 0L, 1);
        // The offer reads this chat's session status, so the status has to be parsed first.
        PendingOffer pendingOffer = PendingOfferKt.toPendingOffer(AppUtils.child(dataSnapshot, "pendingOffer"), sessionStatus);
        boolean isDeleted = AppUtils.booleanValue(AppUtils.child(dataSnapshot, "isDeleted"), false, 1);
        boolean isChatDeleted = AppUtils.booleanValue(AppUtils.child(dataSnapshot, "isChatDeleted"), false, 1);
        return new Chat(chatId, lastSessionId, title, withUserId, avatar, sessionStatus, lastMessage, lastMessageTime, isAdmin, unreadMessageIds, userTypingList, blockedUntil, sessionEndTime, pendingOffer, isDeleted, isChatDeleted);
    }

    /**
     * Returns -1 for a null chat, which differs from the 0 used when the field is absent.
     */
    public static final int getSessionStatus(Chat chat) {
        if (chat != null) {
            return chat.getSessionStatus();
        }
        return -1;
    }

    public static void getSessionStatus$annotations(Chat chat) {
    }

    public static final boolean isBlocked(Chat chat) {
        // blockedUntil is compared with wall-clock milliseconds; 0 or any past time means not
        // blocked.
        return chat != null && chat.getBlockedUntil() > System.currentTimeMillis();
    }
}
