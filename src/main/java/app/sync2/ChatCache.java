/*
 * Keeps the signed-in user's chats in memory as two sorted lists, active and deleted, fed by two
 * database listeners on that user's chats node. startListening empties both lists, detaches the
 * listeners from the previous node and attaches them to the new one. The value listener rebuilds
 * both lists wholesale through setChats on the main thread. The child listener applies single
 * inserts, changes, moves and removals through insertOrUpdate and moveToDeleted, persisting them
 * with saveChat or a Realm transaction and announcing them to the ChatObserver instances in
 * observable. findChat and findChatById search both lists, and every parse depends on
 * currentUserId having been set by startListening.
 */
package app.sync2;

import android.util.Log;

import androidx.databinding.ListChangeRegistry;

import app.chat2.ChatRepository;
import app.cities.ChatAudioTask;
import app.cities.ChatCacheKt;
import app.observers.ChatObservable;
import app.observers.ChatObserver;
import androidx.collection.CitySearchAction;
import app.user.UserPrefs;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import data.observable.SortedItemList;

import de.brivoza.app.model.firebase.chat.Chat;
import de.brivoza.app.model.firebase.chat.ChatKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Management of cached chats inside the client
 */
public final class ChatCache {

    /**
     * Shared instance passed to insertOrUpdate and used as the target of setChats; all state in
     * the class is static.
     */
    public static final ChatCache instance = new ChatCache();

    /**
     * Active chats; binarySearch in onChildRemoved depends on this list staying in Chat's sort
     * order, so items are placed with insertSorted or repositioned after a time change.
     */
    public static final SortedItemList<Chat> chats = new SortedItemList<>();
    /**
     * Chats flagged as deleted, kept apart from the active list so that findChat and findChatById
     * can still return them.
     */
    public static final SortedItemList<Chat> deletedChats = new SortedItemList<>();

    /**
     * Passed to every toChat call in this class and in ChatSnapshotMapper; it is assigned only in
     * startListening.
     */
    public static String currentUserId;

    public static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * The userChats node the listeners below sit on, so that they leave it when another user signs in.
     */
    public static Query listenedRef;
    /**
     * Receives removal notices here, and its observers list gets added, changed and moved calls
     * from insertOrUpdate.
     */
    public static final ChatObservable<Chat> observable = new ChatObservable<>();

    /**
     * Incremental listener: adds, changes and moves all go through insertOrUpdate, which works out
     * for itself whether the chat is new, changed or deleted.
     */
    public static final ChildEventListener childListener = new ChildEventListener() {

        @Override
        public void onChildAdded(@NotNull DataSnapshot snapshot, String previousChildKey) {
            insertOrUpdate(instance, snapshot);
        }

        @Override
        public void onChildChanged(@NotNull DataSnapshot snapshot, String previousChildKey) {
            insertOrUpdate(instance, snapshot);
        }

        @Override
        public void onChildRemoved(@NotNull DataSnapshot snapshot) {
            // The removed snapshot is parsed only to get its id and a Chat that can be compared
            // with the list entries.
            Chat chat = ChatKt.toChat(snapshot, currentUserId);
            String id = chat.getChatId();
            // Realm work runs under ChatCacheKt.lock, and the instance is closed in finally so it
            // is released even when the transaction throws.
            synchronized (ChatCacheKt.lock) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(new ChatAudioTask(id));
                } finally {
                    realm.close();
                }
            }
            // A negative binarySearch result means the chat was not in the active list, so no
            // removal is announced; deletedChats is not touched here.
            int position = Collections.binarySearch(chats, chat);
            if (position >= 0) {
                chats.remove(position);
                observable.notifyRemoved(chat);
            }
        }

        @Override
        public void onChildMoved(@NotNull DataSnapshot snapshot, String previousChildKey) {
            insertOrUpdate(instance, snapshot);
        }

        @Override
        public void onCancelled(@NotNull DatabaseError error) {

        }
    };

    /**
     * Full-snapshot listener: each value event replaces both lists with the freshly parsed
     * snapshot.
     */
    @NotNull
    public static final ValueEventListener valueListener = new ValueEventListener() {

        @Override
        public void onCancelled(@NotNull DatabaseError error) {
            // Resets the loading flag when the query is cancelled.
            loading.set(false);
        }

        @Override
        public void onDataChange(@NotNull DataSnapshot snapshot) {

            // The snapshot is parsed off the main thread, on one thread so that an older snapshot
            // never lands after a newer one; setChats then runs on the main thread, where the list
            // and its listeners live.
            final Callable<ArrayList<Chat>> callable = new CitySearchAction(snapshot, 18);

            Observable.<ArrayList<Chat>>fromCallable(callable)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(instance::setChats, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }

    };

    /**
     * Applies one child snapshot. A chat not yet in the list is either routed to deletedChats or
     * saved, inserted in sort order and announced with onChatAdded(chat, false). An existing chat
     * that is now deleted is moved out. One that deepEqualsWithoutTyping its local copy is left
     * alone, so changes that only touch typing cause no save or notification. Otherwise it is
     * replaced, repositioned if its last message time changed, saved and announced with
     * onChatChanged. action only records the branch taken, for the log.
     */
    public static final void insertOrUpdate(ChatCache cache, @NotNull DataSnapshot snapshot) {

        Chat chat = ChatKt.toChat(snapshot, currentUserId);

        String action;

        Log.d("__CHAT", "insertOrUpdate() " + chat.getSessionStatus());
        Log.d("__CHAT_DEBUG", String.valueOf(chat.getSessionStatus()));

        // indexOf matches through Chat.equals, the same way findChatById finds a chat with a probe
        // that holds only an id.
        int position = chats.indexOf(chat);

        if (position < 0) {

            // A chat that arrives already deleted goes straight to deletedChats, with no save and
            // no onChatAdded.
            if (chat.isChatDeleted()) {
                cache.moveToDeleted(chat);
                return;
            }

            ChatCacheKt.saveChat(chat);

            SortedItemList.insertSorted$default(chats, chat, 0, 2, null);
            action = "insert";

            for (ChatObserver<Chat> observer : observable.observers) {
                observer.onChatAdded(chat, false);
            }

        } else {

            if (chat.isChatDeleted()) {
                cache.moveToDeleted(chat);
                action = "isChatDeleted";
            } else {

                Chat localChat = chats.get(position);
                if (localChat.deepEqualsWithoutTyping(chat)) {

                    action = "deepEqualsWithoutTyping";

                } else {

                    // Only a change of last message time is treated as moving the chat; any other
                    // change is written in place with set.
                    if (localChat.getLastMessageTime() != chat.getLastMessageTime()) {

                        chats.remove(position);
                        chats.append(chat);
                        int newPosition = SortedItemList.positions.findInsertIndex(chats, chat, 1);

                        // Observers get onChatMoved only when the computed index differs from the
                        // old one, and in every case onChatChanged follows below.
                        if (position != newPosition) {

                            Object listeners = chats;
                            if (listeners != null) {
                                chats.move(position, newPosition);
                            }

                            for (ChatObserver<Chat> observer : observable.observers) {
                                observer.onChatMoved(chat);
                            }

                        } else {
                            chats.set(position, chat);
                        }

                    } else {
                        chats.set(position, chat);
                    }

                    // Every update that is not deep-equal is saved and announced as changed,
                    // whether or not it moved.
                    ChatCacheKt.saveChat(chat);
                    for (ChatObserver<Chat> observer : observable.observers) {
                        observer.onChatChanged(chat);
                    }
                    action = "notifyChildChanged";
                }

            }

        }

        Log.d("__CHAT", action);

    }

    /**
     * Looks up by id first in both lists. If nothing matches and withUserId is non-empty, it falls
     * back to the first active chat with that user, then to the first deleted one. With an unknown
     * id and a null or empty withUserId the result is null.
     */
    @Nullable
    public static Chat findChat(@Nullable String chatId, @Nullable String withUserId) {

        Chat chat = findChatById(chatId);

        if (chat == null) {

            if (withUserId != null) {
                if (withUserId.length() != 0) {
                    Iterator<Chat> iterator = chats.iterator();
                    Object obj;
                    do {
                        if (!iterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = iterator.next();
                    } while (!Intrinsics.areEqual(((Chat) obj).getWithUserId(), withUserId));
                    chat = (Chat) obj;

                    if (chat == null) {
                        Iterator<Chat> deletedIterator = deletedChats.iterator();
                        while (true) {
                            if (deletedIterator.hasNext()) {
                                Chat next = deletedIterator.next();
                                if (Intrinsics.areEqual(next.getWithUserId(), withUserId)) {
                                    // found the match!
                                    chat = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
            }

        }

        return chat;
    }


    /**
     * Returns null for a null or empty id; otherwise it searches chats and then deletedChats with
     * a probe Chat built from the id alone, so the active entry wins when both lists hold a match.
     */
    @Nullable
    public static Chat findChatById(@Nullable String chatId) {

        if (chatId == null) return null;
        if (chatId.length() == 0) return null;

        int pos = chats.indexOf(new Chat(chatId, null, null, null, null, 0, null, 0L, false, null, null, 0L, 0L, null,
                false, false));

        Chat chat;
        if (pos < 0) {
            int deletedPos = deletedChats.indexOf(new Chat(chatId, null, null, null, null, 0, null, 0L, false, null, null,
                    0L, 0L, null, false, false));
            if (deletedPos < 0) {
                return null;
            } else {
                chat = deletedChats.get(deletedPos);
            }
        } else {
            chat = chats.get(pos);
        }

        return chat;

    }

    /**
     * Takes the chat out of the active list, announcing the removal only if it was there, then
     * inserts it into deletedChats or replaces the entry already at its index. Calling it twice
     * for the same chat leaves a single entry in deletedChats.
     */
    public final void moveToDeleted(@NotNull Chat chat) {

        int position = chats.indexOf(chat);
        if (position >= 0) {
            chats.remove(position);
            observable.notifyRemoved(chat);
        }

        int deletedPosition = deletedChats.indexOf(chat);
        if (deletedPosition < 0) {
            SortedItemList.insertSorted$default(deletedChats, chat, 0, 2, null);
        } else if (deletedPosition < 0 || deletedPosition >= deletedChats.size()) {
            // index out of range: nothing to replace
        } else {
            deletedChats.set(deletedPosition, chat);
        }
    }

    /**
     * Re-reads the user id, empties both lists and moves both listeners to the new user's node.
     * The value listener then delivers the full list, and the child listener reports each existing
     * child as added (standard Firebase behaviour), both landing in the freshly cleared lists.
     */
    public final void startListening() {

        currentUserId = UserPrefs.INSTANCE.getFirebaseId();

        chats.clear();
        deletedChats.clear();

        ChatRepository repo = ChatRepository.instance;
        String userId = UserPrefs.INSTANCE.getFirebaseId();

        Query userChatsRef = repo.getUserChatsRef(userId);
        // The listeners are detached before listenedRef is overwritten; otherwise a second call
        // would leave them on the old node and keep delivering the previous user's chats.
        if (listenedRef != null) {
            listenedRef.removeEventListener(valueListener);
            listenedRef.removeEventListener(childListener);
        }
        listenedRef = userChatsRef;
        userChatsRef.addValueEventListener(valueListener);
        userChatsRef.addChildEventListener(childListener);
    }

    /**
     * Replaces both lists with a parsed snapshot, splitting the chats on isChatDeleted. Items go
     * in with add rather than insertSorted, so their order follows chatList, and no observer is
     * notified from here.
     */
    public final void setChats(ArrayList<Chat> chatList) {

        chats.clear();
        deletedChats.clear();

        // An empty snapshot adds nothing afterwards, so update is called so that the emptied list
        // still signals a change.
        if (chatList.isEmpty()) {
            Object listeners = chats;
            if (listeners != null) {
                chats.update();
            }
        }

        ArrayList<Chat> added = new ArrayList<>();
        for (Chat a : chatList) {
            if (a.isChatDeleted()) {
                deletedChats.add(a);
            } else {
                chats.add(a);
            }
            added.add(a);
        }

    }

    /**
     * Subscribes the observer; when argument is given, that observer alone immediately gets
     * onChatAdded with true, unlike the false sent for live inserts.
     */
    public static void addObserver(@NotNull ChatObserver<Chat> chatObserver, @Nullable Chat argument) {
        observable.subscribe(chatObserver);
        if (argument != null) {
            chatObserver.onChatAdded(argument, true);
        }
    }

}
