// Backend stand-in (replaces the app's REST backend, which can't be had): everything the backend
// keeps, in memory for the life of the process. Only the server's single worker thread touches it.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class State {

    static final class User {
        String id;
        String name;
        String email;
        String passwordHash;
        boolean provider;
        String cityId;
        Long birthday;
        String avatar;
        String desc = "";
        String locale;
        String facebookId;
        String googleId;
        double balance;
        long likes;
        boolean active = true;
        boolean deleted;
        List<String> categoryIds = new ArrayList<>();
        List<String> photos = new ArrayList<>();
        int finishedSessions;
        long created;
        final Set<String> pushTokens = new HashSet<>();
        final Set<String> blocked = new HashSet<>();
        final List<Txn> transactions = new ArrayList<>();
    }

    static final class Offer {
        double amount;
        long interval;
        String messageId;
        String from;
        String to;
    }

    static final class Session {
        String id;
        String chatId;
        String payer;
        String payee;
        boolean finished;
        boolean reviewed;
    }

    static final class Message {
        String id;
        String chatId;
        String authorId;
        String sessionId = "";
        String text = "";
        int type;
        long created;
        // extras as the request carried them, minus the per-reader isPaid / isLiked
        Map<String, Object> extras = new LinkedHashMap<>();
        final Set<String> paidBy = new HashSet<>();
        boolean liked;
    }

    static final class Chat {
        String id;
        String a;
        String b;
        String lastSessionId = "";
        int status;
        long sessionEndTime;
        // Set by the operators: until then nobody writes in the chat.
        long blockedUntil;
        Offer pendingOffer;
        final LinkedHashMap<String, Message> messages = new LinkedHashMap<>();
        final Set<String> deletedBy = new HashSet<>();
        final Map<String, Long> clearedAt = new HashMap<>();
        long lastCreated;

        String other(String userId) {
            return userId.equals(a) ? b : a;
        }

        boolean member(String userId) {
            return userId.equals(a) || userId.equals(b);
        }
    }

    static final class Txn {
        String id;
        double amount;
        long created;
        int type;
        String sessionId;
        String otherUserId;
        String otherUserName;
        String messageId;
        int messageType;
    }

    static final class Token {
        String userId;
        long expiresAt;
    }

    static final class City {
        String countryId;
        double lat;
        double lon;
    }

    // Chat session statuses (de.brivoza.app.model.firebase.chat.Chat STATUS_*).
    static final int STATUS_NEW = 0;
    static final int STATUS_OFFER = 1;
    static final int STATUS_STARTED = 2;
    static final int STATUS_FINISHED = 4;

    // Message types (de.brivoza.app.model.common.message.Message TYPE_*).
    static final int TYPE_TEXT = 0;
    static final int TYPE_START_OFFER = 1;
    static final int TYPE_IMAGE = 2;
    static final int TYPE_SYSTEM = 3;
    static final int TYPE_VIDEO = 5;
    static final int TYPE_PROLONG_OFFER = 6;
    static final int TYPE_GIFT = 7;

    // System message kinds (MessageExtras TYPE_*) and offer states (MessageExtras STATUS_*).
    static final int SYSTEM_SESSION_ENDED = 0;
    static final int SYSTEM_OFFER_ACCEPTED = 1;
    static final int SYSTEM_OFFER_REJECTED = 2;
    static final int SYSTEM_IMAGE_BOUGHT = 3;
    static final int SYSTEM_VIDEO_BOUGHT = 4;
    static final int OFFER_NEW = 0;
    static final int OFFER_ACCEPTED = 1;
    static final int OFFER_REJECTED = 2;

    // Transaction types (de.brivoza.app.model.common.statistics.Transaction TYPE_*).
    static final int TXN_TRANSFER = 0;
    static final int TXN_PURCHASE = 1;
    static final int TXN_GIFT = 4;
    static final int TXN_DIRECT_CREDIT = 5;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> userByEmail = new HashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    // Access tokens of sessions the server ended: the app is asked to log in again.
    final Set<String> endedAccessTokens = new HashSet<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Message> messageIndex = new HashMap<>();
    final Map<String, City> cities = new HashMap<>();
    // sku -> coins credited (coins plus bonus) for the store catalogue
    final Map<String, Long> skuCoins = new HashMap<>();
    final Map<String, String> creditedPurchaseTokens = new HashMap<>();
    // Purchase tokens the store confirmed. No store is here to ask, so the set starts empty and the
    // backend takes no purchase until a token is put in.
    final Set<String> verifiedPurchaseTokens = ConcurrentHashMap.newKeySet();
    final Map<String, Map<String, Object>> complaints = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> claims = new LinkedHashMap<>();

    long accessTokenTtlMillis = 3_600_000L;
    long topRatedMinLikes = 10;
    String packageName = "de.brivoza.app";
    // absolute prefix of the seeded avatar files, "http://127.0.0.1:PORT/avatars/"
    String filesUrl = "";

    private final SecureRandom random = new SecureRandom();
    private long lastKeyTime;
    private int keySeq;

    String randomToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // Time-ordered ids, like the realtime database's push keys.
    String newId(String prefix) {
        long now = System.currentTimeMillis();
        keySeq = now == lastKeyTime ? keySeq + 1 : 0;
        lastKeyTime = now;
        byte[] bytes = new byte[4];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder(prefix).append(Long.toString(now, 36)).append(String.format("%03d", keySeq));
        for (byte b : bytes) id.append(String.format("%02x", b & 0xff));
        return id.toString();
    }

    User user(String id) {
        return id == null ? null : users.get(id);
    }

    // A user that can still be found: not deleted.
    User live(String id) {
        User user = user(id);
        return user == null || user.deleted ? null : user;
    }

    User findByEmail(String email) {
        return email == null ? null : user(userByEmail.get(email.trim().toLowerCase()));
    }

    Chat chatBetween(String userA, String userB) {
        for (Chat chat : chats.values()) {
            if (chat.member(userA) && chat.member(userB) && !userA.equals(userB)) return chat;
        }
        return null;
    }

    // A session that never started ends with its chat or its partner's account.
    void closeUnstarted(Chat chat) {
        if (chat.status == STATUS_NEW || chat.status == STATUS_OFFER) {
            chat.status = STATUS_FINISHED;
            chat.pendingOffer = null;
            Session session = sessions.get(chat.lastSessionId);
            if (session != null) session.finished = true;
        }
    }

    String countryOf(String cityId) {
        City city = cityId == null ? null : cities.get(cityId);
        return city == null ? "" : city.countryId;
    }
}
