// Backend stand-in (replaces the app's REST backend, which can't be had): the realtime-database nodes
// the real backend keeps up to date and the app listens to. Written only through the public Firebase
// API (getReference, child, setValue, updateChildren, removeValue); nothing is read back.
//
//   usersPublic/{uid}                   {name, avatar, isProvider, isActive, balance, likes}
//   userChats/{uid}/{chatId}            {withUserId, title, avatar, lastSessionId, sessionStatus,
//                                        sessionEndTime, lastMessage, lastMessageTime, isAdmin,
//                                        blockedUntil, pendingOffer {amount, offerMessageId, interval},
//                                        isDeleted, isChatDeleted, unreadMessages/{messageId}: true}
//   userMessages/{uid}/{chatId}/{id}    {authorId, sessionId, text, type, created, fromSupport,
//                                        extras {amount, interval, status, imageUrls, type, action,
//                                        videoUrl, thumbnailUrl, duration, isPaid, isLiked}}
//   pendingReviews/{uid}/{providerId}   {providerId, sessionId, name, avatar}
//   blockedUsers/{uid}/{blockedUserId}  true
//   store/{itemId}, settings/{KEY}, currencies/{CODE}   seeded at start
// (userChats/{uid}/{chatId}/userTyping/{userId} and userActivities/... are written by the app itself.)
package backend;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

final class Nodes {

    private final State state;

    Nodes(State state) {
        this.state = state;
    }

    private static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    // Static nodes of the seeds: the shop catalogue, the settings and the currencies.
    void seed(String name, Map<String, Object> value) {
        ref(name).setValue(value);
    }

    // region usersPublic

    void userPublic(State.User user) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("name", user.name);
        node.put("avatar", user.avatar);
        node.put("isProvider", user.provider);
        node.put("isActive", user.active);
        node.put("balance", user.balance);
        node.put("likes", user.likes);
        ref("usersPublic/" + user.id).updateChildren(node);
    }

    void balance(State.User user) {
        ref("usersPublic/" + user.id).child("balance").setValue(user.balance);
    }

    void likes(State.User user) {
        ref("usersPublic/" + user.id).child("likes").setValue(user.likes);
    }

    void active(State.User user) {
        ref("usersPublic/" + user.id).child("isActive").setValue(user.active);
    }

    // Everything kept under a deleted account's id.
    void removeUser(String userId) {
        for (String root : new String[]{"usersPublic/", "userChats/", "userMessages/", "pendingReviews/", "blockedUsers/", "userActivities/"}) {
            ref(root + userId).removeValue();
        }
    }

    // endregion

    // region chats and messages

    // The chat as one member sees it; unreadMessages and userTyping below it are left alone.
    void chat(State.Chat chat, String userId) {
        State.User other = state.user(chat.other(userId));
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("withUserId", chat.other(userId));
        node.put("title", other == null ? "" : other.name);
        node.put("avatar", other == null ? null : other.avatar);
        node.put("lastSessionId", chat.lastSessionId);
        node.put("sessionStatus", (long) chat.status);
        node.put("sessionEndTime", chat.sessionEndTime);
        State.Message last = lastVisible(chat, userId);
        node.put("lastMessage", last == null ? null : messageNode(last, userId));
        node.put("lastMessageTime", last == null ? 0L : last.created);
        node.put("isAdmin", false);
        node.put("blockedUntil", chat.blockedUntil);
        State.Offer offer = chat.pendingOffer;
        node.put("pendingOffer", offer == null || !userId.equals(offer.to) ? null : offer(offer));
        node.put("isDeleted", other == null || other.deleted);
        node.put("isChatDeleted", chat.deletedBy.contains(userId));
        ref("userChats/" + userId + "/" + chat.id).updateChildren(node);
    }

    void bothChats(State.Chat chat) {
        chat(chat, chat.a);
        chat(chat, chat.b);
    }

    void unread(String userId, State.Message message) {
        ref("userChats/" + userId + "/" + message.chatId).child("unreadMessages").child(message.id).setValue(true);
    }

    void clearUnread(String userId, String chatId) {
        ref("userChats/" + userId + "/" + chatId).child("unreadMessages").removeValue();
    }

    void removeUnread(String userId, String chatId, String messageId) {
        ref("userChats/" + userId + "/" + chatId).child("unreadMessages").child(messageId).removeValue();
    }

    // A sent message ends the sender's typing indicator in the receiver's chat.
    void stopTyping(String userId, String chatId, String typingUserId) {
        ref("userChats/" + userId + "/" + chatId).child("userTyping").child(typingUserId).removeValue();
    }

    void message(State.Message message, String userId) {
        ref("userMessages/" + userId + "/" + message.chatId).child(message.id).setValue(messageNode(message, userId));
    }

    void removeMessage(String userId, String chatId, String messageId) {
        ref("userMessages/" + userId + "/" + chatId).child(messageId).removeValue();
    }

    void removeMessages(String userId, String chatId) {
        ref("userMessages/" + userId + "/" + chatId).removeValue();
    }

    static Map<String, Object> messageNode(State.Message message, String reader) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("authorId", message.authorId);
        node.put("sessionId", message.sessionId);
        node.put("text", message.text);
        node.put("type", (long) message.type);
        node.put("created", message.created);
        node.put("fromSupport", false);
        Map<String, Object> extras = new LinkedHashMap<>(message.extras);
        double amount = extras.get("amount") instanceof Double ? (Double) extras.get("amount") : 0.0;
        // only images and videos are sold; their author and the buyers see them paid
        boolean media = message.type == State.TYPE_IMAGE || message.type == State.TYPE_VIDEO;
        extras.put("isPaid", !media || reader.equals(message.authorId) || amount <= 0 || message.paidBy.contains(reader));
        extras.put("isLiked", message.liked);
        node.put("extras", extras);
        return node;
    }

    static Map<String, Object> offer(State.Offer offer) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("amount", offer.amount);
        node.put("offerMessageId", offer.messageId);
        node.put("interval", offer.interval);
        return node;
    }

    static State.Message lastVisible(State.Chat chat, String userId) {
        long clearedAt = chat.clearedAt.getOrDefault(userId, Long.MIN_VALUE);
        State.Message last = null;
        for (State.Message message : chat.messages.values()) {
            if (message.created > clearedAt) last = message;
        }
        return last;
    }

    // endregion

    // region reviews and blocks

    void pendingReview(String userId, State.User provider, String sessionId) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("providerId", provider.id);
        node.put("sessionId", sessionId);
        node.put("name", provider.name);
        node.put("avatar", provider.avatar);
        ref("pendingReviews/" + userId).child(provider.id).setValue(node);
    }

    void removePendingReview(String userId, String providerId) {
        ref("pendingReviews/" + userId).child(providerId).removeValue();
    }

    void blocked(String userId, String blockedUserId, boolean blocked) {
        DatabaseReference node = ref("blockedUsers/" + userId).child(blockedUserId);
        if (blocked) node.setValue(true);
        else node.removeValue();
    }

    // endregion
}
