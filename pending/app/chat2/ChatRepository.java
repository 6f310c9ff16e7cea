package app.chat2;

import android.text.TextUtils;
import android.util.Log;

import b6.r_2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseException;

import de.brivoza.app.model.firebase.chat.realm.RealmChat;

import com.google.android.gms.tasks.Task;

import io.realm.RealmQuery;
import io.realm.g0_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.cities.ChatCacheKt;
import app.cities.RealmChatMapper;
import app.support.AppUtils;
import sync.ChatCache;
import app.sync2.RateListeners;
import app.sync2.UserReviews;
import text.FormatUtils;
import app.user.UserPrefs;
import app.camera.core.CompatUtils;

import s6.ib_2;
import s6.qc_2;
import s6.wa_2;

import t9.m0_2;

import w8.f0_2;

/**
 * Singleton holding the auth and database handles; all state is static and built once in the
 * initializer.
 */
public final class ChatRepository {
    public static final com.google.firebase.database.ValueEventListener connectionListener;
    public static final o9.g_2 database;
    public static final FirebaseAuth auth;
    public static final ChatRepository instance;

    public static boolean connected = false;
    public static final e.r_2 connectedState;

    static {
        // Any exception thrown in this initializer fails class loading, so every later use of
        // ChatRepository fails too.
        ChatRepository chatRepository1 = new ChatRepository();
        instance = chatRepository1;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance()");
        auth = firebaseAuth;
        o8.d app = o8.d.d();
        app.b();
        String projectId = app.c.c;
        if (projectId == null) {
            app.b();
            if (app.c.g == null) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder projectUrl = new StringBuilder().append("https://");
            app.b();
            projectId = FormatUtils.concat(projectUrl, app.c.g, "-default-rtdb.firebaseio.com");
        }
        o9.g_2 db;
        synchronized (o9.g_2.class) {
            // An empty URL is rejected here, inside the class-level lock on o9.g_2.
            if (TextUtils.isEmpty(projectId)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            app.b();
            o9.h_2 databaseComponent = (o9.h_2) app.d_3.b(o9.h_2.class);
            r_2.j(databaseComponent, "Firebase Database component is not present.");
            w9.e_2 url = w9.l_2.c(projectId);
            // Per the message below, a URL that carries a path after the host is rejected rather
            // than used.
            if (!url.b.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + projectId + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + url.b.toString());
            }
            db = databaseComponent.a(url.a);
        }
        database = db;
        connectedState = new e.r_2(23);
        connectionListener = new com.google.firebase.database.ValueEventListener() {
            // Errors are ignored; connected keeps its last value.
            @Override
            public void a(com.google.firebase.database.DatabaseError error) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "p0");
            }

            @Override
            public void b(com.google.firebase.database.DataSnapshot snapshot) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                boolean connected = AppUtils.readBoolean(snapshot, false, 1);
                // Only a change of state is written and forwarded to connectedState, so repeated
                // equal snapshots emit nothing.
                if (ChatRepository.connected != connected) {
                    ChatRepository.connected = connected;
                    ChatRepository.connectedState.w(ChatRepository.connected);
                }
            }
        };
    }

    /**
     * Signs in with the token; the result goes to onSuccess and any exception to onFailure, both
     * on executor com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD. The token must be non-null.
     */
    public final void signInWithToken(String token, kotlin.jvm.functions.Function1<? super w8.d, kotlin.Unit> onSuccess, kotlin.jvm.functions.Function1<? super Exception, kotlin.Unit> onFailure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        FirebaseAuth firebaseAuth = auth;
        Objects.requireNonNull(firebaseAuth);
        r_2.f(token);
        wa_2 tokenApi = firebaseAuth.e;
        o8.d app = firebaseAuth.a;
        String tenantId = firebaseAuth.i;
        f0_2 callbacks = new f0_2(firebaseAuth);
        Objects.requireNonNull(tokenApi);
        // The request carries the token, tenant ID and app, plus callbacks bound to this
        // FirebaseAuth instance.
        qc_2 request = new ib_2(token, tenantId);
        request.c(app);
        request.e(callbacks);
        f7.g_2 task = tokenApi.b(request);
        ResultDispatcher successListener = new ResultDispatcher(onSuccess, 0);
        Task taskImpl = (Task) task;
        Objects.requireNonNull(taskImpl);
        Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
        taskImpl.g(executor, successListener);
        taskImpl.e(executor, new FailureCallback(onFailure));
    }

    /**
     * Reference to blockedUsers/<firebaseId> for the current user.
     */
    public final com.google.firebase.database.Query getBlockedUsersReference() {
        o9.g_2 db = database;
        db.a();
        t9.l_2 repo = db.c;
        t9.i_2 root = t9.i_2.o;
        if (root.isEmpty()) {
            w9.m_2.c("blockedUsers");
        } else {
            w9.m_2.b("blockedUsers");
        }
        t9.i_2 blockedPath = root.m(new t9.i_2("blockedUsers"));
        String firebaseId = UserPrefs.INSTANCE.getFirebaseId2();
        // A missing id becomes "", so the requireNonNull below never throws.
        if (firebaseId == null) {
            firebaseId = "";
        }
        Objects.requireNonNull(firebaseId, "Can't pass null for argument 'pathString' in child()");
        if (blockedPath.isEmpty()) {
            w9.m_2.c(firebaseId);
        } else {
            w9.m_2.b(firebaseId);
        }
        t9.i_2 userPath = blockedPath.m(new t9.i_2(firebaseId));
        return new com.google.firebase.database.DatabaseReference(repo, userPath);
    }

    /**
     * Starts chat and account listeners for the current user. Cached chats are loaded before
     * loading is set and before the remote listener is attached.
     */
    public final void initSession() {
        ChatCache cache = ChatCache.instance;
        cache.startListening();
        ChatCacheKt chatCache = ChatCacheKt.INSTANCE;
        ArrayList chats;
        // The Realm read runs under ChatCacheKt.lock; chats are queried on lastMessageTime.
        synchronized (ChatCacheKt.lock) {
            g0_2 realm = g0_2.c0();
            realm.j();
            chats = CompatUtils.mapToList(new RealmQuery<>(realm, RealmChat.class).b().d("lastMessageTime", 2), RealmChatMapper.INSTANCE);
        }
        nh.f_2.O(chats);
        cache.setChats(chats);
        UserPrefs user = UserPrefs.INSTANCE;
        String id = user.getFirebaseId2();
        if (id == null) id = "";
        ChatCache.currentUserId = id;
        // Set before valueListener is passed to the reference below, so it is already true at
        // registration.
        ChatCache.loading.set(true);

        ChatRepository repo = ChatRepository.instance;

        {
            // getUserChatsRef throws when the id is null, which ends initSession here before any
            // rate listener is touched.
            com.google.firebase.database.Query reference = repo.getUserChatsRef(user.getFirebaseId2());
            reference.b(ChatCache.valueListener);
        }

        {
            // An empty id passes the null check above but makes getBalanceRef throw, after both
            // settings references were already handled.
            String id2 = user.getFirebaseId2();
            if (id2 == null) id2 = "";
            // The same five reference and listener pairs go through i() here and through a() in
            // the next block; change both blocks together.
            com.google.firebase.database.Query coinRateDatabaseReference = database.b("settings/COIN_RATE/");
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.ratesListener;
                coinRateDatabaseReference.i(listener);
            }
            com.google.firebase.database.Query facebookLikesCountReference = database.b("settings/FACEBOOK_LIKES_COUNT/");
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.countListener;
                facebookLikesCountReference.i(listener);
            }

            com.google.firebase.database.Query balanceReference = repo.getBalanceRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.priceListener;
                balanceReference.i(listener);
            }

            com.google.firebase.database.Query likesReference = repo.getLikesRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.volumeListener;
                likesReference.i(listener);
            }

            com.google.firebase.database.Query isActiveReference = repo.getIsActiveRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.verifiedListener;
                isActiveReference.i(listener);
            }
        }

        {
            String id2 = user.getFirebaseId2();
            if (id2 == null) id2 = "";

            // Each listener is wrapped in m0_2 with the reference's a field and e() value before
            // being passed to a().
            com.google.firebase.database.Query coinRateDatabaseReference = database.b("settings/COIN_RATE/");
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.ratesListener;
                coinRateDatabaseReference.a(new m0_2(coinRateDatabaseReference.a, listener, coinRateDatabaseReference.e()));
            }

            com.google.firebase.database.Query facebookLikesCountReference = database.b("settings/FACEBOOK_LIKES_COUNT/");
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.countListener;
                facebookLikesCountReference.a(new m0_2(facebookLikesCountReference.a, listener, facebookLikesCountReference.e()));
            }

            com.google.firebase.database.Query balanceReference = repo.getBalanceRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.priceListener;
                balanceReference.a(new m0_2(balanceReference.a, listener, balanceReference.e()));
            }

            com.google.firebase.database.Query likesReference = repo.getLikesRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.volumeListener;
                likesReference.a(new m0_2(likesReference.a, listener, likesReference.e()));
            }

            com.google.firebase.database.Query isActiveReference = repo.getIsActiveRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.verifiedListener;
                isActiveReference.a(new m0_2(isActiveReference.a, listener, isActiveReference.e()));
            }

            // getIsActiveRef builds a new reference only for this log line.
            Log.d("<<TAG", repo.getIsActiveRef(id2).toString());
        }

        UserReviews reviews = UserReviews.instance;
        // Old reviews are cleared before loading so entries from an earlier session do not remain.
        UserReviews.reviews.clear();
        UserReviews.loadReviews();

        {
            String firebaseId = user.getFirebaseId2();
            // The pending-reviews listener is added only when an id exists; userId is set first
            // because the path is read back from it.
            if (firebaseId != null) {
                UserReviews.userId = firebaseId;
                String userId = UserReviews.userId;
                com.google.firebase.database.DatabaseReference pendingReviewsReference = repo.getPendingReviewsRef(userId);

                pendingReviewsReference.c(UserReviews.reviewListener);
            }
        }
    }

    /**
     * Builds a 20-character push ID: 8 characters of the repo clock time in base 64, then 12
     * characters that are random or incremented.
     */
    public final String generatePushId() {
        o9.g_2 db = database;
        db.a();
        t9.l_2 repo = db.c;
        t9.i_2 root = t9.i_2.o;
        long now = repo.b.a();

        String pushId;

        // The alphabet is in ascending ASCII order, so IDs compare lexicographically in the order
        // of their timestamps.
        final char[] DEFAULT_PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".toCharArray();
        // The last time and the 12 suffix digits are static in w9.g_2; the lock keeps compare and
        // update together across threads.
        synchronized (w9.g_2.class) {
            boolean duplicateTime = (now == w9.g_2.b);

            w9.g_2.b = now;

            char[] timeStamp = new char[8];
            StringBuilder id = new StringBuilder(20);
            // Most significant digit first; e.g. now = 130 gives digits 0,0,0,0,0,0,2,2, i.e.
            // "------11".
            for (int i = 7; i >= 0; i--) {
                timeStamp[i] = DEFAULT_PUSH_CHARS[(int) (now % 64)];
                now = now / 64;
            }
            // now is 0 here only when the time fits in 48 bits (64^8 = 2^48); that condition is
            // passed to w9.l_2.b.
            w9.l_2.b(now == 0, "");

            id.append(timeStamp);
            // Incrementing instead of redrawing makes a second ID in the same millisecond sort
            // after the first.
            if (duplicateTime) {
                // same timestamp as the previous id: increment the random part with carry
                for (int i = 11; i >= 0; i--) {
                    // Digit 11 is least significant; e.g. ...,62,63 becomes ...,63,0. If all
                    // twelve are 63, every digit wraps to 0.
                    if (w9.g_2.c[i] != 63) {
                        w9.g_2.c[i]++;
                        break;
                    } else {
                        w9.g_2.c[i] = 0;
                    }
                }
            } else {
                for (int i = 0; i < 12; i++) {
                    w9.g_2.c[i] = w9.g_2.a.nextInt(64);
                }
            }
            for (int i = 0; i < 12; i++) {
                id.append(DEFAULT_PUSH_CHARS[w9.g_2.c[i]]);
            }
            w9.l_2.b(id.length() == 20, "");
            pushId = id.toString();
        }

        // Returns null only when the appended path is empty.
        t9.i_2 child = root.j(ba.b_2.g(pushId));
        return child.isEmpty() ? null : child.s().l;
    }

    public final com.google.firebase.database.Query getUserMessagesRef(final String chatId, final String firebaseId) {
        // sneakyThrow throws the checked Exception without a throws clause; the outer throw only
        // satisfies the compiler, since sneakyThrow never returns.
        if (TextUtils.isEmpty(chatId)) throw sneakyThrow(new Exception("User's chatId is not set"));

        // e.g. firebaseId "u1" and chatId "c9" give "userMessages/u1/c9". Only chatId is checked
        // here.
        return database.b("userMessages/" + firebaseId + "/" + chatId);
    }

    public final com.google.firebase.database.DatabaseReference getPendingReviewsRef(final String firebaseId) {
        // Null and empty ids both throw, as in the usersPublic getters.
        if (TextUtils.isEmpty(firebaseId)) throw sneakyThrow(new Exception("User's firebaseId is not set"));

        return database.b("pendingReviews/" + firebaseId);
    }

    public final com.google.firebase.database.DatabaseReference getIsActiveRef(final String firebaseId) {
        if (TextUtils.isEmpty(firebaseId)) throw sneakyThrow(new Exception("User's firebaseId is not set"));

        // e.g. "abc" gives "usersPublic/abc/isActive"; balance and likes follow the same pattern.
        return database.b("usersPublic/" + firebaseId + "/isActive");
    }

    public final com.google.firebase.database.DatabaseReference getBalanceRef(final String firebaseId) {
        if (TextUtils.isEmpty(firebaseId)) throw sneakyThrow(new Exception("User's firebaseId is not set"));

        return database.b("usersPublic/" + firebaseId + "/balance");
    }

    public final com.google.firebase.database.Query getUserChatsRef(final String firebaseId) {
        // Unlike the other getters this checks only for null; an empty id gives "userChats/".
        if (firebaseId == null) throw sneakyThrow(new Exception("User's firebaseId is not set"));

        return database.b("userChats/" + firebaseId);
    }

    public final com.google.firebase.database.DatabaseReference getLikesRef(final String firebaseId) {
        if (TextUtils.isEmpty(firebaseId)) throw sneakyThrow(new Exception("User's firebaseId is not set"));

        return database.b("usersPublic/" + firebaseId + "/likes");
    }

    public final com.google.firebase.database.DatabaseReference getUserTypingRef(final String userId, final String userIdWithWhom, final String chatId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userIdWithWhom, "userIdWithWhom");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatId, "chatId");

        return database.b(androidx.activity.result.d.J("userChats/", userId, "/", chatId, "/userTyping/").append(userIdWithWhom).toString());
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is never checked at run time and the throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
