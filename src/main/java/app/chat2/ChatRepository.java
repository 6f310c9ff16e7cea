/*
 * Holds one shared repository object with static handles to Firebase Auth and the Realtime
 * Database, plus a connection flag that a static value listener updates and republishes on
 * connectedState only when it changes. signInWithToken routes sign-in results to Kotlin callbacks
 * on the main thread, and the path getters build database locations per user id, throwing when
 * that id is null or empty. initSession loads cached chats from Realm, records the current user in
 * ChatCache, fetches the user's chats once, then detaches and reattaches the rate, balance, likes,
 * active-state and pending-review listeners.
 */
package app.chat2;

import android.text.TextUtils;
import android.util.Log;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseException;

import de.brivoza.app.model.firebase.chat.realm.RealmChat;

import com.google.android.gms.tasks.Task;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.cities.ChatCacheKt;
import app.cities.RealmChatMapper;
import app.sync2.ChatCache;
import app.sync2.RateListeners;
import app.sync2.UserReviews;
import app.format.FormatUtils;
import app.user.UserPrefs;




public final class ChatRepository {
    public static final com.google.firebase.database.ValueEventListener connectionListener;
    public static final com.google.firebase.database.FirebaseDatabase database;
    public static final FirebaseAuth auth;
    /**
     * instance and INSTANCE are set in the static block to the same single object.
     */
    public static final ChatRepository instance;
    public static final ChatRepository INSTANCE;

    /**
     * Last known connection state; it starts false, so a first false snapshot posts nothing while
     * a first true one posts once.
     */
    public static boolean connected = false;
    public static final events.EventBus<Boolean> connectedState;

    static {
        ChatRepository chatRepository1 = new ChatRepository();
        instance = chatRepository1;
        INSTANCE = chatRepository1;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance()");
        auth = firebaseAuth;
        database = com.google.firebase.database.FirebaseDatabase.getInstance();
        connectedState = new events.EventBus<>(23);
        connectionListener = new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
                // Cancellation is ignored apart from the null check, so connected keeps its last
                // value.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "p0");
            }

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                // Boolean.TRUE.equals turns a null or false value into false instead of failing on
                // unboxing.
                boolean connected = Boolean.TRUE.equals(snapshot.getValue(Boolean.class));
                // Posting only on change skips repeats: starting from false, snapshots true, true,
                // false post true and then false.
                if (ChatRepository.connected != connected) {
                    ChatRepository.connected = connected;
                    ChatRepository.connectedState.postEvent(ChatRepository.connected);
                }
            }
        };
    }

    /**
     * Signs in with the token; the result goes to onSuccess and any exception to onFailure, both
     * on executor com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD. The token must be non-null.
     */
    public final void signInWithToken(String token, kotlin.jvm.functions.Function1<? super com.google.firebase.auth.AuthResult, kotlin.Unit> onSuccess, kotlin.jvm.functions.Function1<? super Exception, kotlin.Unit> onFailure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        FirebaseAuth firebaseAuth = auth;
        Objects.requireNonNull(firebaseAuth);
        Task task = firebaseAuth.signInWithCustomToken(token);
        // Kind 0 makes ResultDispatcher treat its target as this success callback and cast the
        // task result to AuthResult.
        ResultDispatcher successListener = new ResultDispatcher(onSuccess, 0);
        Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);
        task.addOnFailureListener(executor, new FailureCallback(onFailure));
    }

    /**
     * Unlike the instance getters, a missing id is replaced with the empty string here instead of
     * throwing.
     */
    public static com.google.firebase.database.Query getBlockedUsersReference() {
        String firebaseId = UserPrefs.INSTANCE.getFirebaseId();
        if (firebaseId == null) {
            firebaseId = "";
        }
        Objects.requireNonNull(firebaseId, "Can't pass null for argument 'pathString' in child()");
        return database.getReference().child("blockedUsers").child(firebaseId);
    }

    public final void initSession() {
        ChatCache cache = ChatCache.instance;
        cache.startListening();
        ChatCacheKt chatCache = ChatCacheKt.INSTANCE;
        ArrayList chats;
        // The Realm read happens under ChatCacheKt.lock, and the instance is closed in finally
        // even if the query or the mapping throws; mapping runs before close, so only mapped chats
        // leave the block.
        synchronized (ChatCacheKt.lock) {
            Realm realm = Realm.getDefaultInstance();
            try {
                chats = new ArrayList(kotlin.collections.CollectionsKt.map(realm.where(RealmChat.class).findAll().sort("lastMessageTime", Sort.DESCENDING), RealmChatMapper.INSTANCE));
            } finally {
                realm.close();
            }
        }
        // Realm returns newest lastMessageTime first, but this sort then reorders by the chat
        // type's own natural ordering, which decides the final order handed to the cache.
        kotlin.collections.CollectionsKt.sort(chats);
        cache.setChats(chats);
        UserPrefs user = UserPrefs.INSTANCE;
        String id = user.getFirebaseId();
        // A null id is stored in ChatCache as the empty string.
        if (id == null) id = "";
        ChatCache.currentUserId = id;
        // loading is raised before the one-shot fetch below, which ChatCache.valueListener
        // answers.
        ChatCache.loading.set(true);

        ChatRepository repo = ChatRepository.instance;

        {
            // getUserChatsRef is the first getter called and gets the raw id, so a null or empty
            // id stops initSession here, after the cached chats, the user id and the loading flag
            // are already set.
            com.google.firebase.database.Query reference = repo.getUserChatsRef(user.getFirebaseId());
            // Registers for one delivery of the whole userChats node for this user.
            reference.addListenerForSingleValueEvent(ChatCache.valueListener);
        }

        {
            // An empty id already makes getUserChatsRef throw above, so getBalanceRef is not
            // reached with it.
            String id2 = user.getFirebaseId();
            if (id2 == null) id2 = "";
            // Each listener is removed from its path before the next block adds it again, so
            // calling initSession more than once does not register the same listener twice on one
            // path.
            com.google.firebase.database.Query coinRateDatabaseReference = database.getReference("settings/COIN_RATE/");
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.ratesListener;
                coinRateDatabaseReference.removeEventListener(listener);
            }
            com.google.firebase.database.Query facebookLikesCountReference = database.getReference("settings/FACEBOOK_LIKES_COUNT/");
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.countListener;
                facebookLikesCountReference.removeEventListener(listener);
            }

            com.google.firebase.database.Query balanceReference = repo.getBalanceRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.priceListener;
                balanceReference.removeEventListener(listener);
            }

            com.google.firebase.database.Query likesReference = repo.getLikesRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.volumeListener;
                likesReference.removeEventListener(listener);
            }

            com.google.firebase.database.Query isActiveReference = repo.getIsActiveRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.verifiedListener;
                isActiveReference.removeEventListener(listener);
            }
        }

        {
            // Same five paths in the same order as above, now attaching the listeners for ongoing
            // updates.
            String id2 = user.getFirebaseId();
            if (id2 == null) id2 = "";

            com.google.firebase.database.Query coinRateDatabaseReference = database.getReference("settings/COIN_RATE/");
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.ratesListener;
                coinRateDatabaseReference.addValueEventListener(listener);
            }

            com.google.firebase.database.Query facebookLikesCountReference = database.getReference("settings/FACEBOOK_LIKES_COUNT/");
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.countListener;
                facebookLikesCountReference.addValueEventListener(listener);
            }

            com.google.firebase.database.Query balanceReference = repo.getBalanceRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.priceListener;
                balanceReference.addValueEventListener(listener);
            }

            com.google.firebase.database.Query likesReference = repo.getLikesRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.volumeListener;
                likesReference.addValueEventListener(listener);
            }

            com.google.firebase.database.Query isActiveReference = repo.getIsActiveRef(id2);
            {
                com.google.firebase.database.ValueEventListener listener = RateListeners.verifiedListener;
                isActiveReference.addValueEventListener(listener);
            }

            // Builds a fresh isActive reference only to log its location.
            Log.d("<<TAG", repo.getIsActiveRef(id2).toString());
        }

        UserReviews reviews = UserReviews.instance;
        // The review list is emptied before loadReviews runs, so the reload starts from nothing.
        UserReviews.reviews.clear();
        UserReviews.loadReviews();

        {
            String firebaseId = user.getFirebaseId();
            // With a null id the review listener stays on whatever node it had and userId is left
            // unchanged.
            if (firebaseId != null) {
                // The listener leaves the previous user's node (loadReviews above sat on it too).
                if (UserReviews.userId.length() > 0) repo.getPendingReviewsRef(UserReviews.userId).removeEventListener(UserReviews.reviewListener);
                // userId is updated before the new reference is built, so the next call removes
                // the listener from this node.
                UserReviews.userId = firebaseId;
                String userId = UserReviews.userId;
                com.google.firebase.database.DatabaseReference pendingReviewsReference = repo.getPendingReviewsRef(userId);

                pendingReviewsReference.addValueEventListener(UserReviews.reviewListener);
            }
        }
    }

    /**
     * Returns a new 20-character push ID from the database root (timestamp-based, then random).
     */
    public final String generatePushId() {
        return database.getReference().push().getKey();
    }

    /**
     * Only chatId is checked for emptiness and firebaseId is used as given; ids u1 and c9 give
     * userMessages/u1/c9.
     */
    public final com.google.firebase.database.Query getUserMessagesRef(final String chatId, final String firebaseId) {
        if (TextUtils.isEmpty(chatId)) throw sneakyThrow(new Exception("User's chatId is not set"));

        return database.getReference("userMessages/" + firebaseId + "/" + chatId);
    }

    public final com.google.firebase.database.DatabaseReference getPendingReviewsRef(final String firebaseId) {
        if (TextUtils.isEmpty(firebaseId)) throw sneakyThrow(new Exception("User's firebaseId is not set"));

        return database.getReference("pendingReviews/" + firebaseId);
    }

    /**
     * The three usersPublic getters differ only in the last segment: id u1 gives
     * usersPublic/u1/isActive, usersPublic/u1/balance or usersPublic/u1/likes.
     */
    public final com.google.firebase.database.DatabaseReference getIsActiveRef(final String firebaseId) {
        if (TextUtils.isEmpty(firebaseId)) throw sneakyThrow(new Exception("User's firebaseId is not set"));

        return database.getReference("usersPublic/" + firebaseId + "/isActive");
    }

    public final com.google.firebase.database.DatabaseReference getBalanceRef(final String firebaseId) {
        if (TextUtils.isEmpty(firebaseId)) throw sneakyThrow(new Exception("User's firebaseId is not set"));

        return database.getReference("usersPublic/" + firebaseId + "/balance");
    }

    /**
     * Example: id u1 gives userChats/u1, the node initSession reads once.
     */
    public final com.google.firebase.database.Query getUserChatsRef(final String firebaseId) {
        // Null and empty ids both throw, as in the other getters.
        if (TextUtils.isEmpty(firebaseId)) throw sneakyThrow(new Exception("User's firebaseId is not set"));

        return database.getReference("userChats/" + firebaseId);
    }

    public final com.google.firebase.database.DatabaseReference getLikesRef(final String firebaseId) {
        if (TextUtils.isEmpty(firebaseId)) throw sneakyThrow(new Exception("User's firebaseId is not set"));

        return database.getReference("usersPublic/" + firebaseId + "/likes");
    }

    /**
     * Only userIdWithWhom and chatId are null-checked; u1, u2 and c9 give
     * userChats/u1/c9/userTyping/u2.
     */
    public static com.google.firebase.database.DatabaseReference getUserTypingRef(final String userId, final String userIdWithWhom, final String chatId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userIdWithWhom, "userIdWithWhom");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatId, "chatId");

        return database.getReference(new StringBuilder("userChats/").append(userId).append("/").append(chatId).append("/userTyping/").append(userIdWithWhom).toString());
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception escapes unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
