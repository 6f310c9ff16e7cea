/*
 * Keeps an in-memory list of the user's chats and a separate list of deleted chats in step with
 * the Firebase chats node and a Realm cache, and tells registered observers about changes. init
 * clears everything, fills both lists from Realm and starts a one-time Firebase read. When that
 * read finishes, the lists are rebuilt from the server data, Realm is overwritten, and a child
 * listener is attached. Every later child event goes through insertOrUpdate or remove. Both lists
 * and userId are shared object state.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import de.brivoza.app.db.RealmChatManager
import de.brivoza.app.firebase.FirebaseManager
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.model.firebase.chat.ChatKt
import app.user.UserPrefs.INSTANCE as UserPrefs
import de.brivoza.app.util.collections.SortedList
import de.brivoza.app.util.extension.arrayList
import de.brivoza.app.util.observers.ChildObservable
import de.brivoza.app.util.observers.ChildObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

object ChatListLoader {

    private fun log(message: String) {

        Log.d("__CHAT_DEBUG", message)

    }

    /**
     * Passed to ChatKt.toChat for every snapshot; removeListeners sets it to empty and init sets
     * it to the stored Firebase id.
     */
    var userId: String? = null

    /**
     * Chats not flagged as deleted, kept in order so remove can binary-search them.
     */
    val chatList: SortedList<Chat> = SortedList()

    /**
     * Chats flagged as deleted; findChatById and findChatByUserId fall back to this list.
     */
    val deletedChatList: SortedList<Chat> = SortedList()

    /**
     * True from init until the one-time read either completes its background conversion or is
     * cancelled.
     */
    private val isRunning = AtomicBoolean(false)

    private val childObservable = ChildObservable<Chat>()

    /**
     * Used for server-side removals, so the chat is also deleted from Realm even when it is not in
     * chatList; observers are notified only if it was found.
     */
    private fun remove(snapshot: DataSnapshot) {

        val chat = ChatKt.toChat(snapshot, userId)

        RealmChatManager.deleteChat(chat.chatId)

        val index = Collections.binarySearch(chatList, chat)

        if (index >= 0) {

            chatList.removeAt(index)

            childObservable.notifyChildRemoved(chat)

        }

    }

    /**
     * Removes the chat from memory only, leaving Realm untouched.
     */
    private fun remove(chat: Chat) {

        val index = Collections.binarySearch(chatList, chat)

        if (index >= 0) {

            chatList.removeAt(index)

            childObservable.notifyChildRemoved(chat)

        }

    }

    /**
     * Moves a chat from the live list into deletedChatList, replacing any older copy there.
     */
    private fun removeChat(chat: Chat) {

        remove(chat)

        addToLocalChats(chat)

    }

    /**
     * A chat already present in the list is overwritten in place, so its position is kept; a new
     * one goes in through addSortedFirst.
     */
    private fun addToLocalChats(chat: Chat) {

        val index = deletedChatList.indexOf(chat)

        if (index < 0) {

            deletedChatList.addSortedFirst(chat)

        } else if (index >= 0 && index < deletedChatList.size) {

            deletedChatList[index] = chat

        }

    }

    /**
     * Entry point for added, changed and moved child events, so it must tolerate repeats. New
     * deleted chats only go to deletedChatList and are not written to Realm. Deleted chats already
     * in the live list are moved there and persisted. Other chats are inserted or updated and
     * persisted.
     */
    private fun insertOrUpdate(snapshot: DataSnapshot) {

        val chat = ChatKt.toChat(snapshot, userId)

        Log.d("__CHAT", "insertOrUpdate() ${chat.sessionStatus}")

        log("" + chat.sessionStatus)

        val index = chatList.indexOf(chat)

        if (index < 0) {

            if (chat.isChatDeleted) {

                removeChat(chat)

            } else {

                RealmChatManager.inserOrUpdateChat(chat)

                chatList.addSortedFirst(chat)

                childObservable.notifyChildAdded(chat)

                Log.d("__CHAT", "insert")

            }

        } else {

            if (chat.isChatDeleted) {

                removeChat(chat)

                RealmChatManager.inserOrUpdateChat(chat)

                Log.d("__CHAT", "isChatDeleted")

            } else {

                val prevValue = chatList[index]

                // After the initial load, the child listener replays every existing child as an
                // add; this check skips those and other no-op updates without notifying observers.
                if (prevValue.deepEqualsWithoutTyping(chat)) {

                    Log.d("__CHAT", "deepEqualsWithoutTyping")

                    return

                }

                // Only a change in lastMessageTime can change the order. The entry is taken out
                // and re-added without notification, and sortFromLastAdded then gives its new
                // position. For example, a chat at index 3 that gets the newest message could end
                // up at index 0, which triggers notifyChildMoved before the change notice.
                if (prevValue.lastMessageTime != chat.lastMessageTime) {

                    chatList.removeSilent(index)

                    chatList.addSilent(chat)

                    val newIndex = SortedList.sortFromLastAdded(chatList, chat)

                    if (index != newIndex) {

                        chatList.move(index, newIndex)

                        childObservable.notifyChildMoved(chat)

                    } else {

                        chatList[index] = chat

                    }

                } else {

                    chatList[index] = chat

                }

                // Runs for both the moved and the in-place cases, so observers always receive
                // notifyChildChanged as well.
                RealmChatManager.inserOrUpdateChat(chat)

                childObservable.notifyChildChanged(chat)

                Log.d("__CHAT", "notifyChildChanged")

            }

        }

    }

    /**
     * Cancellation is ignored, so a cancelled listener leaves the lists as they last were.
     */
    val childEventListener = object : ChildEventListener {

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

            insertOrUpdate(snapshot)

        }

        override fun onCancelled(error: DatabaseError?) {}

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {

            insertOrUpdate(snapshot)

        }

        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {

            insertOrUpdate(snapshot)

        }

        override fun onChildRemoved(snapshot: DataSnapshot) {
            remove(snapshot)
        }

    }

    /**
     * Lookup depends on Chat equality matching a probe that carries only chatId; live chats are
     * searched before deleted ones. Null or empty ids return null.
     */
    fun findChatById(chatId: String?): Chat? {

        return if (chatId != null && chatId.isNotEmpty()) {

            var index = chatList.indexOf(Chat(chatId, null, null, null, null, 0, null, 0L, false, null, null, 0L, 0L, null, false, false))

            if (index < 0) {

                index = deletedChatList.indexOf(Chat(chatId, null, null, null, null, 0, null, 0L, false, null, null, 0L, 0L, null, false, false))

                if (index < 0) null else deletedChatList[index]

            } else {

                chatList[index]

            }

        } else null

    }

    /**
     * Linear scan on withUserId, live chats first; the first match wins.
     */
    fun findChatByUserId(userId: String?): Chat? {

        return if (userId != null && userId.isNotEmpty()) {

            chatList.firstOrNull { it.withUserId == userId } ?: deletedChatList.firstOrNull { it.withUserId == userId }

        } else null

    }

    /**
     * Tries the chat id first and falls back to the other user's id only when that finds nothing.
     */
    fun findChat(chatId: String?, browsedUserId: String?): Chat? {

        var chat: Chat? = null

        if (chatId != null) {

            chat = findChatById(chatId)

        }

        if (chat == null && browsedUserId != null) {

            chat = findChatByUserId(browsedUserId)

        }

        return chat

    }

    /**
     * The optional chat is sent only to this new observer, as an add flagged true, right after
     * registration.
     */
    fun registerObserver(observer: ChildObserver<Chat>, chat: Chat? = null) {

        childObservable.registerObserver(observer)

        if (chat != null) {

            observer.onChildAdded(chat, true)

        }

    }

    fun unregisterObserver(observer: ChildObserver<Chat>) {

        childObservable.unregisterObserver(observer)

    }

    /**
     * Completes the load that init starts; a cancellation only clears the running flag.
     */
    val singleValueEventListener = object : ValueEventListener {

        override fun onCancelled(error: DatabaseError?) {

            isRunning.set(false)

        }

        override fun onDataChange(snapshot: DataSnapshot) {

            // Converting, sorting and writing to Realm run on a computation thread; the lists are
            // replaced on the main thread.
            Observable.create<ArrayList<Chat>> { e ->

                val list = snapshot.arrayList { ChatKt.toChat(this, userId) }.apply {

                    sort()

                    RealmChatManager.writeChats(this)

                }

                // Cleared before the list is emitted, so isRunning() can be false briefly before
                // the lists are rebuilt.
                isRunning.set(false)

                e.onNext(list)

            }.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { chats ->

                        sort(chats)

                        // The child listener is attached only after the full snapshot has been
                        // applied, so its events update an already-populated list.
                        UserPrefs.getFirebaseId()?.let {

                            FirebaseManager.getUserChatsRef(it)
                                    .addChildEventListener(childEventListener)

                        }

                    }

        }

    }

    /**
     * Replaces both lists with the given chats, split by isChatDeleted and kept in their incoming
     * order; callers sort the input first.
     */
    fun sort(chats: ArrayList<Chat>) {

        chatList.clear()

        deletedChatList.clear()

        // With no chats, update is called on the now-empty chatList.
        if (chats.isEmpty()) {

            chatList.update()

        }

        chats.filterTo(arrayListOf()) {

            if (!it.isChatDeleted) {

                chatList.add(it)

            } else {

                deletedChatList.add(it)

            }

        }

    }

    /**
     * Resets userId and both lists, and detaches both listeners from the current user's chats
     * reference.
     */
    fun removeListeners() {

        userId = ""

        chatList.clear()

        deletedChatList.clear()

        FirebaseManager.getUserChatsRef().run {

            removeEventListener(singleValueEventListener)

            removeEventListener(childEventListener)

        }

    }

    /**
     * Order matters here. Old listeners and state are cleared first, the Realm cache gives
     * immediate content, and userId must be set before the read whose snapshots depend on it.
     */
    fun init() {

        removeListeners()

        RealmChatManager.getChats().apply {

            sort()

            sort(this)

        }

        userId = UserPrefs.getFirebaseId().orEmpty()

        isRunning.set(true)

        FirebaseManager.getUserChatsRef()
                .addListenerForSingleValueEvent(singleValueEventListener)

    }

    fun isRunning() = isRunning.get()

}
