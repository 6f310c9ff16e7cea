// Backend stand-in (replaces the app's REST backend, which can't be had): chats. Sessions opened with
// a first message or an offer, offers accepted, rejected and ended (and ended when their time runs
// out), messages with paid extras and likes, gifts, reviews after a session, complaints and blocks.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Chats {

    private final State state;
    private final Nodes nodes;
    private final Payments payments;

    Chats(State state, Nodes nodes, Payments payments) {
        this.state = state;
        this.nodes = nodes;
        this.payments = payments;
    }

    // region helpers

    private State.Chat memberChat(State.User user, String chatId) {
        State.Chat chat = chatId == null ? null : state.chats.get(chatId);
        if (chat == null || !chat.member(user.id)) throw new ApiError(ApiError.NOT_CHAT_MEMBER, "Not a member of this chat");
        return chat;
    }

    // The other user of a chat, a gift or a session, who must still exist.
    private State.User partner(String userId) {
        State.User user = state.user(userId);
        if (user == null) throw new ApiError(ApiError.USER_NOT_FOUND, "User not found");
        if (user.deleted) throw new ApiError(ApiError.USER_DELETED, "User was deleted");
        return user;
    }

    private static void notBlocked(State.User user, State.User other) {
        if (user.blocked.contains(other.id) || other.blocked.contains(user.id)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "One of the users blocked the other");
        }
    }

    private State.Chat newChat(State.User user, State.User other) {
        State.Chat chat = new State.Chat();
        chat.id = state.newId("c");
        chat.a = user.id;
        chat.b = other.id;
        state.chats.put(chat.id, chat);
        return chat;
    }

    private State.Message newMessage(State.Chat chat, String requestedId, String authorId, int type, String text,
                                     Map<String, Object> extras) {
        State.Message message = new State.Message();
        String id = Json.nonBlank(requestedId);
        message.id = id == null || state.messageIndex.containsKey(id) || id.contains("/") ? state.newId("m") : id;
        message.chatId = chat.id;
        message.authorId = authorId;
        message.sessionId = chat.lastSessionId;
        message.type = type;
        message.text = text == null ? "" : text;
        message.extras = extras;
        chat.lastCreated = Math.max(System.currentTimeMillis(), chat.lastCreated + 1);
        message.created = chat.lastCreated;
        chat.messages.put(message.id, message);
        state.messageIndex.put(message.id, message);
        return message;
    }

    private static Map<String, Object> extras(double amount, long interval, int status, int systemType, String action) {
        Map<String, Object> extras = new LinkedHashMap<>();
        extras.put("amount", amount);
        extras.put("interval", interval);
        extras.put("status", (long) status);
        extras.put("type", (long) systemType);
        extras.put("action", action);
        extras.put("duration", 0L);
        return extras;
    }

    // The extras of a sent message, as far as the request carries them.
    private Map<String, Object> extras(Json request) {
        Map<String, Object> extras = extras(0.0, 0L, State.OFFER_NEW, -1, "");
        if (request == null) return extras;
        if (request.dbl("amount") != null) extras.put("amount", request.dbl("amount"));
        if (request.lng("interval") != null) extras.put("interval", request.lng("interval"));
        if (request.lng("status") != null) extras.put("status", request.lng("status"));
        if (request.lng("type") != null) extras.put("type", request.lng("type"));
        if (request.str("action") != null) extras.put("action", request.str("action"));
        if (request.lng("duration") != null) extras.put("duration", request.lng("duration"));
        List<String> imageUrls = request.strings("imageUrls");
        // The app uploads pictures and sends their Storage paths; the message keeps an image-serving
        // URL of each (the app appends the size option "=s0"), once the upload is there.
        imageUrls.replaceAll(this::imageUrl);
        if (!imageUrls.isEmpty()) extras.put("imageUrls", new ArrayList<Object>(imageUrls));
        if (Json.nonBlank(request.str("videoUrl")) != null) extras.put("videoUrl", request.str("videoUrl"));
        // A video's thumbnail is a picture too.
        if (Json.nonBlank(request.str("thumbnailUrl")) != null) extras.put("thumbnailUrl", imageUrl(request.str("thumbnailUrl")));
        return extras;
    }

    private String imageUrl(String path) {
        return path.contains("://") ? path
                : Accounts.downloadUrl(path) == null ? null : state.filesUrl.replace(BackendServer.FILES_PATH, BackendServer.IMAGES_PATH) + path.replaceAll("/+", "/").replaceAll("^/", "");
    }

    private static double amount(State.Message message) {
        Object amount = message.extras.get("amount");
        return amount instanceof Double ? (Double) amount : 0.0;
    }

    // Writes a new or changed message to both members and refreshes both chat entries; a user's
    // message also counts as unread for the other and brings a deleted chat back.
    private void deliver(State.Chat chat, State.Message message, boolean isNew) {
        boolean fromUser = !message.authorId.isEmpty();
        if (isNew && fromUser) chat.deletedBy.clear();
        for (String userId : new String[]{chat.a, chat.b}) {
            if (state.live(userId) == null || chat.clearedAt.getOrDefault(userId, Long.MIN_VALUE) >= message.created) continue;
            nodes.message(message, userId);
            if (isNew && fromUser && !userId.equals(message.authorId)) {
                nodes.unread(userId, message);
                nodes.stopTyping(userId, chat.id, message.authorId);
            }
        }
        refresh(chat);
    }

    private void refresh(State.Chat chat) {
        for (String userId : new String[]{chat.a, chat.b}) {
            if (state.live(userId) != null) nodes.chat(chat, userId);
        }
    }

    private State.Message system(State.Chat chat, int systemType) {
        return newMessage(chat, null, "", State.TYPE_SYSTEM, "", extras(0.0, 0L, State.OFFER_NEW, systemType, ""));
    }

    private static State.Offer offer(State.User from, State.User to, Json request) {
        Json offer = request.obj("offer");
        Double amount = offer == null ? null : offer.dbl("amount");
        Long interval = offer == null ? null : offer.lng("interval");
        if (amount == null || amount <= 0 || interval == null || interval <= 0) {
            throw new ApiError(ApiError.INVALID_DATA, "An offer needs coins and time");
        }
        State.Offer pending = new State.Offer();
        pending.amount = amount;
        pending.interval = interval;
        pending.from = from.id;
        pending.to = to.id;
        return pending;
    }

    // endregion

    // region sessions and offers

    // POST session: a user opens a session with a first message, a provider with an offer.
    Map<String, Object> createSession(State.User user, Json request) {
        State.User other = partner(Json.nonBlank(request.str("userId")));
        if (other.id.equals(user.id)) throw new ApiError(ApiError.INVALID_DATA, "No session with oneself");
        notBlocked(user, other);
        State.Offer offer = null;
        if (request.obj("offer") != null) {
            if (!user.provider) throw new ApiError(ApiError.FORBID_CHANGE_SESSION_STATUS, "Only providers make offers");
            offer = offer(user, other, request);
        }
        String text = Json.nonBlank(request.str("text"));
        if (offer == null && text == null) throw new ApiError(ApiError.INVALID_DATA, "A message is required");

        State.Chat chat = state.chatBetween(user.id, other.id);
        if (chat != null && chat.status != State.STATUS_FINISHED) {
            throw new ApiError(ApiError.SESSION_ALREADY_EXISTED, "A session is already open");
        }
        if (chat == null) chat = newChat(user, other);
        State.Session session = new State.Session();
        session.id = state.newId("s");
        session.chatId = chat.id;
        state.sessions.put(session.id, session);
        chat.lastSessionId = session.id;
        chat.sessionEndTime = 0L;

        State.Message message;
        if (offer != null) {
            message = newMessage(chat, request.str("messageId"), user.id, State.TYPE_START_OFFER, text,
                    extras(offer.amount, offer.interval, State.OFFER_NEW, -1, ""));
            offer.messageId = message.id;
            chat.pendingOffer = offer;
            chat.status = State.STATUS_OFFER;
        } else {
            message = newMessage(chat, request.str("messageId"), user.id, State.TYPE_TEXT, text, extras(null));
            chat.status = State.STATUS_NEW;
        }
        deliver(chat, message, true);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("chatId", chat.id);
        return answer;
    }

    // PUT session/{sessionId}: sessionStatus 1 makes an offer (to start or to prolong), 2 accepts the
    // pending offer, 0 rejects it, 4 ends the running session.
    void changeSession(State.User user, String sessionId, Json request) {
        State.Session session = sessionId == null ? null : state.sessions.get(sessionId);
        if (session == null) throw new ApiError(ApiError.INVALID_DATA, "Unknown session");
        State.Chat chat = memberChat(user, session.chatId);
        if (!session.id.equals(chat.lastSessionId) || session.finished) {
            throw new ApiError(ApiError.INVALID_SESSION_STATUS, "The session is over");
        }
        Long status = request.lng("sessionStatus");
        if (status == null) throw new ApiError(ApiError.INVALID_SESSION_STATUS, "Session status is required");
        State.Offer pending = chat.pendingOffer;
        switch (status.intValue()) {
            case State.STATUS_OFFER: {
                if (!user.provider) throw new ApiError(ApiError.FORBID_CHANGE_SESSION_STATUS, "Only providers make offers");
                State.User other = partner(chat.other(user.id));
                notBlocked(user, other);
                State.Offer offer = offer(user, other, request);
                boolean prolong = chat.status == State.STATUS_STARTED;
                if (!prolong && chat.status != State.STATUS_NEW && chat.status != State.STATUS_OFFER) {
                    throw new ApiError(ApiError.INVALID_SESSION_STATUS, "No offer can be made now");
                }
                if (pending != null) answerOffer(chat, pending, State.OFFER_REJECTED, "reject");
                State.Message message = newMessage(chat, request.str("messageId"), user.id,
                        prolong ? State.TYPE_PROLONG_OFFER : State.TYPE_START_OFFER, request.str("text"),
                        extras(offer.amount, offer.interval, State.OFFER_NEW, -1, ""));
                offer.messageId = message.id;
                chat.pendingOffer = offer;
                if (!prolong) chat.status = State.STATUS_OFFER;
                deliver(chat, message, true);
                return;
            }
            case State.STATUS_STARTED: {
                if (pending == null) throw new ApiError(ApiError.INVALID_SESSION_STATUS, "No offer to accept");
                if (!user.id.equals(pending.to)) throw new ApiError(ApiError.FORBID_CHANGE_SESSION_STATUS, "Not your offer to accept");
                State.User payee = partner(pending.from);
                payments.transfer(user, payee, pending.amount, State.TXN_TRANSFER, session.id, null);
                session.payer = user.id;
                session.payee = payee.id;
                long now = System.currentTimeMillis();
                long from = chat.status == State.STATUS_STARTED && chat.sessionEndTime > now ? chat.sessionEndTime : now;
                chat.sessionEndTime = from + pending.interval;
                chat.status = State.STATUS_STARTED;
                chat.pendingOffer = null;
                answerOffer(chat, pending, State.OFFER_ACCEPTED, "accept");
                deliver(chat, system(chat, State.SYSTEM_OFFER_ACCEPTED), true);
                return;
            }
            case State.STATUS_NEW: {
                if (pending == null) throw new ApiError(ApiError.INVALID_SESSION_STATUS, "No offer to reject");
                if (!user.id.equals(pending.to)) throw new ApiError(ApiError.FORBID_CHANGE_SESSION_STATUS, "Not your offer to reject");
                chat.pendingOffer = null;
                if (chat.status == State.STATUS_OFFER) chat.status = State.STATUS_NEW;
                answerOffer(chat, pending, State.OFFER_REJECTED, "reject");
                deliver(chat, system(chat, State.SYSTEM_OFFER_REJECTED), true);
                return;
            }
            case State.STATUS_FINISHED: {
                if (chat.status != State.STATUS_STARTED) throw new ApiError(ApiError.INVALID_SESSION_STATUS, "No running session");
                finish(chat, session);
                return;
            }
            default:
                throw new ApiError(ApiError.INVALID_SESSION_STATUS, "Unknown session status");
        }
    }

    // The offer message shows how its offer was answered.
    private void answerOffer(State.Chat chat, State.Offer offer, int status, String action) {
        State.Message message = chat.messages.get(offer.messageId);
        if (message == null) return;
        message.extras.put("status", (long) status);
        message.extras.put("action", action);
        deliver(chat, message, false);
    }

    private void finish(State.Chat chat, State.Session session) {
        long now = System.currentTimeMillis();
        chat.status = State.STATUS_FINISHED;
        chat.pendingOffer = null;
        chat.sessionEndTime = Math.min(chat.sessionEndTime, now);
        session.finished = true;
        State.User payer = state.live(session.payer);
        State.User payee = state.live(session.payee);
        if (payee != null) payee.finishedSessions++;
        // the paying user is asked to rate the provider
        if (payer != null && payee != null) nodes.pendingReview(payer.id, payee, session.id);
        deliver(chat, system(chat, State.SYSTEM_SESSION_ENDED), true);
    }

    // Sessions whose time ran out end by themselves.
    void expireSessions() {
        long now = System.currentTimeMillis();
        for (State.Chat chat : new ArrayList<>(state.chats.values())) {
            if (chat.status == State.STATUS_STARTED && chat.sessionEndTime <= now) {
                State.Session session = state.sessions.get(chat.lastSessionId);
                if (session != null) finish(chat, session);
            }
        }
    }

    // POST likeSession: the review the paying user was asked for.
    void likeSession(State.User user, Json request) {
        State.Session session = state.sessions.get(String.valueOf(request.str("sessionId")));
        if (session == null || !session.finished || session.reviewed || !user.id.equals(session.payer)) {
            throw new ApiError(ApiError.PENDING_REVIEWS_NOT_FOUND, "No pending review for this session");
        }
        session.reviewed = true;
        nodes.removePendingReview(user.id, session.payee);
        State.User provider = state.live(session.payee);
        if (Boolean.TRUE.equals(request.bool("like")) && provider != null) {
            provider.likes++;
            nodes.likes(provider);
        }
    }

    // endregion

    // region messages

    // POST message: text, image or video. Users write while a paid session runs; providers write in
    // any chat they have, and only they may put a price on media.
    Map<String, Object> send(State.User user, Json request) {
        State.Chat chat = memberChat(user, Json.nonBlank(request.str("chatId")));
        State.User other = partner(chat.other(user.id));
        notBlocked(user, other);
        if (chat.blockedUntil > System.currentTimeMillis()) throw new ApiError(ApiError.NOT_ALLOWED, "The chat is blocked");
        long type = request.lng("type") == null ? State.TYPE_TEXT : request.lng("type");
        if (type != State.TYPE_TEXT && type != State.TYPE_IMAGE && type != State.TYPE_VIDEO) {
            throw new ApiError(ApiError.INVALID_DATA, "Unknown message type");
        }
        if (!user.provider && !(chat.status == State.STATUS_STARTED && chat.sessionEndTime > System.currentTimeMillis())) {
            throw new ApiError(ApiError.INVALID_SESSION_STATUS, "No running session");
        }
        Map<String, Object> extras = extras(request.obj("extras"));
        if ((Double) extras.get("amount") < 0 || ((Double) extras.get("amount") > 0 && !user.provider)) {
            throw new ApiError(ApiError.INVALID_DATA, "Only providers sell media");
        }
        String text = request.str("text");
        if (type == State.TYPE_TEXT && Json.nonBlank(text) == null
                || type == State.TYPE_IMAGE && !extras.containsKey("imageUrls")
                || type == State.TYPE_VIDEO && !extras.containsKey("videoUrl")) {
            throw new ApiError(ApiError.INVALID_DATA, "The message is empty");
        }
        State.Message message = newMessage(chat, request.str("messageId"), user.id, (int) type, text, extras);
        deliver(chat, message, true);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("messageId", message.id);
        answer.put("chatId", chat.id);
        answer.put("created", message.created);
        return answer;
    }

    private State.Message message(String messageId) {
        State.Message message = messageId == null ? null : state.messageIndex.get(messageId);
        if (message == null) throw new ApiError(ApiError.INVALID_DATA, "Unknown message");
        return message;
    }

    // POST likeMessage: a like counts for the author's rating.
    void like(State.User user, Json request) {
        State.Message message = message(request.str("messageId"));
        State.Chat chat = memberChat(user, message.chatId);
        if (message.authorId.equals(user.id) || message.authorId.isEmpty()) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Only the other user's messages can be liked");
        }
        if (message.liked) return;
        message.liked = true;
        State.User author = state.live(message.authorId);
        if (author != null) {
            author.likes++;
            nodes.likes(author);
        }
        deliver(chat, message, false);
    }

    // PUT message: buys the paid extras (image or video) of a message.
    void buyExtras(State.User user, Json request) {
        State.Message message = message(request.str("messageId"));
        State.Chat chat = memberChat(user, message.chatId);
        if (message.authorId.equals(user.id) || amount(message) <= 0) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Nothing to buy");
        }
        if (message.paidBy.contains(user.id)) throw new ApiError(ApiError.PAYMENT_PASSED, "Already bought");
        State.User seller = partner(message.authorId);
        payments.transfer(user, seller, amount(message), State.TXN_TRANSFER, message.sessionId, message);
        message.paidBy.add(user.id);
        deliver(chat, message, false);
        deliver(chat, system(chat, message.type == State.TYPE_VIDEO ? State.SYSTEM_VIDEO_BOUGHT : State.SYSTEM_IMAGE_BOUGHT), true);
    }

    // DELETE message/{chatId}/{messageId}: authors delete their own messages for both sides.
    void deleteMessage(State.User user, String chatId, String messageId) {
        State.Chat chat = memberChat(user, chatId);
        State.Message message = messageId == null ? null : chat.messages.get(messageId);
        if (message == null) throw new ApiError(ApiError.INVALID_DATA, "Unknown message");
        if (!message.authorId.equals(user.id)) throw new ApiError(ApiError.NOT_ALLOWED, "Not the author");
        chat.messages.remove(message.id);
        state.messageIndex.remove(message.id);
        for (String userId : new String[]{chat.a, chat.b}) {
            if (state.live(userId) == null) continue;
            nodes.removeMessage(userId, chat.id, message.id);
            nodes.removeUnread(userId, chat.id, message.id);
        }
        refresh(chat);
    }

    // DELETE chat/{chatId}: the chat leaves this user's list with its messages; a session that
    // never started ends with it.
    void deleteChat(State.User user, String chatId) {
        State.Chat chat = memberChat(user, chatId);
        chat.deletedBy.add(user.id);
        chat.clearedAt.put(user.id, chat.lastCreated);
        state.closeUnstarted(chat);
        nodes.removeMessages(user.id, chat.id);
        nodes.clearUnread(user.id, chat.id);
        refresh(chat);
    }

    // endregion

    // region gifts, complaints, blocks

    // POST sendGift: coins go to the other user with a gift message in their chat.
    void gift(State.User user, Json request) {
        State.User other = partner(Json.nonBlank(request.str("userId")));
        if (other.id.equals(user.id)) throw new ApiError(ApiError.INVALID_DATA, "No gifts to oneself");
        Double amount = request.dbl("amount");
        if (amount == null || amount <= 0) throw new ApiError(ApiError.INVALID_DATA, "A gift needs coins");
        notBlocked(user, other);
        if (user.balance < amount) throw new ApiError(ApiError.NOT_ENOUGH_COINS, "Not enough coins");
        State.Chat chat = state.chatBetween(user.id, other.id);
        if (chat == null) {
            // a chat with no session yet: either side may open one
            chat = newChat(user, other);
            chat.status = State.STATUS_FINISHED;
        }
        State.Message message = newMessage(chat, request.str("messageId"), user.id, State.TYPE_GIFT, request.str("text"),
                extras(amount, 0L, State.OFFER_NEW, -1, ""));
        payments.transfer(user, other, amount, State.TXN_GIFT, null, message);
        deliver(chat, message, true);
    }

    // POST report
    Map<String, Object> report(State.User user, Json request) {
        String type = Json.nonBlank(request.str("complaintType"));
        String refId = Json.nonBlank(request.str("complaintRefId"));
        // a message to the support ("contactUs") is about no one in particular
        if (refId == null && !"contactUs".equals(type)) throw new ApiError(ApiError.INVALID_DATA, "Nothing to complain about");
        if ((type == null || "userId".equals(type)) && state.live(refId) == null) {
            throw new ApiError(ApiError.USER_NOT_FOUND, "User not found");
        }
        Map<String, Object> complaint = new LinkedHashMap<>();
        complaint.put("from", user.id);
        complaint.put("complaintType", type == null ? "userId" : type);
        complaint.put("complaintRefId", refId);
        complaint.put("desc", request.str("desc"));
        String requestId = state.newId("r");
        state.complaints.put(requestId, complaint);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("requestId", requestId);
        return answer;
    }

    // POST block
    void block(State.User user, Json request) {
        String userId = Json.nonBlank(request.str("userId"));
        State.User other = state.live(userId);
        if (other == null) throw new ApiError(ApiError.USER_NOT_FOUND, "User not found");
        if (other.id.equals(user.id)) throw new ApiError(ApiError.INVALID_DATA, "No blocking oneself");
        user.blocked.add(other.id);
        nodes.blocked(user.id, other.id, true);
    }

    // DELETE block/{userId}
    void unblock(State.User user, String userId) {
        if (userId == null) throw new ApiError(ApiError.INVALID_DATA, "User is required");
        user.blocked.remove(userId);
        nodes.blocked(user.id, userId, false);
    }

    // endregion
}
