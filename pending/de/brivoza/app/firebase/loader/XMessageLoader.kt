/*
 * Keeps one chat's messages in a sorted observable list, filling it page by page from the local
 * Realm store and then from server range listeners, and applies sends, purchases, likes, uploads
 * and deletions to both the list and the store. init binds the singleton to a chat and user,
 * resets everything through cleanup when they change, and starts the first page; pageIfNeeded asks
 * for more pages, throttled to one per 500 ms. Each page is one Rx chain through createLocalRange,
 * syncLocalItems, updateListWithLocalItems, requestServerRange, requestServerPage and
 * syncServerItems, passing one mutable PageInfo along. Two anchors, localCreatedAnchor and
 * serverCreatedAnchor, record how far back each source has been read: they start at RANGE_END and
 * are set just below each page's lower bound. LOCK guards localMessages and rangeListeners across
 * threads.
 */
package de.brivoza.app.firebase.loader

import android.util.Log

import de.brivoza.app.api.ApiException
import de.brivoza.app.api.message.BuyExtrasRequest
import de.brivoza.app.api.message.LikeMessageRequest
import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.firebase.MessagePageRangeQueryRequest
import de.brivoza.app.firebase.MessageRangeListener
import de.brivoza.app.firebase.photos.UploadManager
import de.brivoza.app.model.api.message.PutBuyExtrasRequest
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.util.collections.RxSortedList
import de.brivoza.app.util.delegate.atomicBoolean
import de.brivoza.app.util.delegate.weak
import de.brivoza.app.util.extension.currentThreadId
import de.brivoza.app.util.extension.disposeIn
import de.brivoza.app.util.isOnline

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

object XMessageLoader : MessageRangeListener.MessageRangeChangedListener {

    /**
     * Upper limit on items per local query and per server range query; Range also compares list
     * sizes against it to decide whether older items remain.
     */
    private var PAGE_SIZE = 15

    /**
     * Lowest bound of any range. Being one above Long.MIN_VALUE lets from - 1 in syncLocalItems
     * and requestServerPage evaluate to Long.MIN_VALUE instead of wrapping, and maxOf then clamps
     * it back to RANGE_START.
     */
    private var RANGE_START = Long.MIN_VALUE + 1

    /**
     * Starting value of both anchors, so the first page is read from the top of the created range.
     */
    private var RANGE_END = Long.MAX_VALUE - 1

    /**
     * True while a page chain is in flight; onPage does nothing while it is set, and it is reset
     * when the chain terminates and also by cleanup.
     */
    var pageRequestIsRunning: Boolean by atomicBoolean()

    /**
     * Apart from cleanup, only insertOrUpdate and removeMessage change this list in the shown
     * code.
     */
    val messages = RxSortedList<Message>()

    /**
     * Set on every init with a non-empty chat id, repeated ones included, and not cleared by
     * cleanup.
     */
    var notificationChatId: String = ""

    private var disposableBag = CompositeDisposable()

    /**
     * Listeners opened by requestServerPage, guarded by LOCK; each one's cleanup is called when
     * the loader is reset.
     */
    private var rangeListeners = ArrayList<MessageRangeListener>()

    /**
     * Messages keyed by messageId, filled from local pages, reloaded messages and listener
     * callbacks; every access goes through LOCK.
     */
    private var localMessages = HashMap<String, Message>()

    private var messageLoaderCallback: MessageLoaderCallback? by weak(null)

    private var userId: String = ""

    private var chatId: String = ""

    /**
     * Created value just below the lowest server range already opened; onPage stops paging once it
     * reaches RANGE_START.
     */
    private var serverCreatedAnchor = RANGE_END

    private val uploadManager = UploadManager()

    private val typingHelper = MessageTypingHelper()

    /**
     * Page requests from pageIfNeeded; init subscribes to it with throttleLast, so a burst of
     * requests yields at most one onPage per 500 ms window.
     */
    private val pageSubject = PublishSubject.create<Boolean>()

    //region API_INTERFACE

    fun init(chatId: String?, userId: String, callback: MessageLoaderCallback) {
        // A null or empty chat id detaches the loader instead of loading anything.
        val _chatId = chatId ?: ""
        if (_chatId.isEmpty()) {
            cleanup()
            return
        }
        Log.d("__MESSAGES", "loader init chatId: $_chatId userId: $userId")
        notificationChatId = _chatId
        // Same chat and user means the loader already holds this chat, so its state and running
        // subscription are kept.
        if (XMessageLoader.chatId == _chatId && XMessageLoader.userId == userId) {
            Log.d("__MESSAGES", "init repeat, return")
            return
        }
        Log.d("__MESSAGES", "init")
        // Clears the previous chat's list, listeners, anchors and subscriptions; cleanup also
        // blanks userId and chatId, so the ids must be stored after this call.
        cleanup()

        XMessageLoader.userId = userId
        XMessageLoader.chatId = _chatId

        // disposableBag is cleared by cleanup, so this subscription lasts only until the next
        // reset.
        pageSubject.throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe { onPage() }
                .disposeIn(disposableBag)

        XMessageLoader.messageLoaderCallback = callback
        // The first page reads Realm on the main thread; pages triggered through pageSubject use
        // onPage's default io scheduler.
        onPage(AndroidSchedulers.mainThread())
    }

    private val LOCK = Object()

    fun cleanup() {
        userId = ""
        chatId = ""
        typingHelper.removeTyping()
        // Listeners are copied and the shared list emptied under LOCK, then each is cleaned up
        // outside the lock.
        val listeners = synchronized(LOCK) { ArrayList(rangeListeners).also { rangeListeners.clear() } }
        listeners.map { it.cleanup() }
        messages.clear()
        synchronized(LOCK) { localMessages.clear() }
        localCreatedAnchor = RANGE_END
        serverCreatedAnchor = RANGE_END
        // clear rather than dispose keeps the bag usable for the next init. It also cancels any
        // page chain in flight, whose doAfterTerminate then does not run, so the running flag is
        // reset explicitly below.
        disposableBag.clear()
        pageRequestIsRunning = false
    }

    fun pageIfNeeded() {
        pageSubject.onNext(true)
    }

    fun deleteMessage(message: Message) {
        Log.d("__MESSAGES", "delete: ${message.messageId}")
        // Removes the message from Realm and from the localMessages cache before taking it out of
        // the list.
        onMessageRemoved(message)
        removeMessage(message)
    }

    fun sendMessage(message: Message) {
        Log.d("__MESSAGES", "sendMessage() $message")
        // The list is updated at once, then again on the main thread after the Realm write on io
        // finishes.
        insertOrUpdate(message)
        Observable.create<Message> { emitter ->
            XRealmMessageManager.insertOrUpdate(message)
            emitter.onNext(message)
            emitter.onComplete()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { insertOrUpdate(it) }
    }

    fun buyMediaMessage(message: Message, isPurchased: (ApiException) -> Unit) {
        // Of the three callbacks passed to run, the first and third refresh the list entry, the
        // second persists the message to Realm, and the third also hands the ApiException to
        // isPurchased.
        BuyExtrasRequest(PutBuyExtrasRequest(message.messageId))
                .run(
                { insertOrUpdate(message) },
                { _ -> XRealmMessageManager.insertOrUpdate(message) },
                { error ->
                    insertOrUpdate(message)
                    isPurchased(error)
                }
        )
    }

    fun likeMessage(message: Message, onError: (ApiException) -> Unit) {
        // Same callback layout as buyMediaMessage, with the ApiException going to onError.
        LikeMessageRequest(message.messageId)
                .run(
                { insertOrUpdate(message) },
                { _ -> XRealmMessageManager.insertOrUpdate(message) },
                { error ->
                    insertOrUpdate(message)
                    onError(error)
                }
        )
    }

    fun sendImageMessage(message: Message) {
        insertOrUpdate(message)
        XRealmMessageManager.insertOrUpdate(message)
        // Copied into a new list, so the log after upload shows the URLs as they were before
        // uploadPhotos was called.
        val localePaths = mutableListOf<String>().apply {
            addAll(message.extras.imageUrls)
        }
        uploadManager.uploadPhotos(
                message,
                { insertOrUpdate(message) },
                { _ ->
                    Log.d("__MESSAGES", "images uploaded: $localePaths")
                    // The message is persisted here and again inside sendMessage, which also
                    // re-inserts it into the list.
                    XRealmMessageManager.insertOrUpdate(message)
                    sendMessage(message)
                },
                { _ -> insertOrUpdate(message) }
        )
    }

    fun sendVideoMessage(message: Message) {
        insertOrUpdate(message)
        val localePath = message.extras.thumbnailUrl
        XRealmMessageManager.insertOrUpdate(message)
        // Shared by upload failure and by exceptions thrown from sendMessage in the success
        // callback; both only refresh the list entry.
        val onError: (Throwable) -> Unit = { _ -> insertOrUpdate(message) }
        uploadManager.uploadVideo(
                message,
                { insertOrUpdate(message) },
                { _ ->
                    Log.d("__MESSAGES", "video uploaded, thumbnail: $localePath")
                    try {
                        sendMessage(message)
                    } catch (e: Exception) {
                        onError(e)
                    }
                },
                onError
        )
    }

    fun listenToTyping(withUserId: String, chatId: String) {
        // Passes the loader's stored userId along with the given ids.
        typingHelper.listenToTyping(userId, withUserId, chatId)
    }

    fun stopListeningToTyping() {
        typingHelper.removeTypingListener()
    }

    //endregion

    //region ON_PAGE

    interface MessageLoaderCallback

    /**
     * from is the lower and to the upper created bound; RANGE_START as from means nothing older is
     * expected.
     */
    internal data class Range(val from: Long, val to: Long) {
        constructor(range: Range) : this(range.from, range.to)
        /**
         * Builds a Range through fromList and copies its fields, because a secondary constructor
         * must delegate to this(...) and cannot return another instance.
         */
        constructor(prevCreatedAnchor: Long, transfers: List<Message>)
                : this(fromList(prevCreatedAnchor, transfers))

        companion object {

            // Fewer items than PAGE_SIZE means the source ran out, so the range reaches down to
            // RANGE_START; a full page starts at the first item's created. With anchor 5000: 15
            // items whose first has created 1000 give Range(1000, 5000); 7 items give
            // Range(RANGE_START, 5000). An empty list takes the first branch, so first() is never
            // called on it.
            private fun fromList(prevCreatedAnchor: Long, transfers: List<Message>) = when {

                transfers.size < PAGE_SIZE -> {
                    Log.d("__PAGE", "fromList id: $currentThreadId size less: ${transfers.size}, anchor: $prevCreatedAnchor")
                    Range(
                            RANGE_START,
                            prevCreatedAnchor
                    )
                }

                else -> {
                    Log.d("__PAGE", "fromList id: $currentThreadId size more or eq: ${transfers.size}, anchor: $prevCreatedAnchor")
                    Range(
                            transfers.first().created,
                            prevCreatedAnchor
                    )
                }

            }
        }
    }

    /**
     * Mutable state carried through one page chain; each stage fills or reads fields and passes
     * the same instance on.
     */
    internal data class PageInfo(
            var localRange: Range? = null,
            var localItems: List<Message> = arrayListOf(),
            var prevLocalCreatedAnchor: Long = 0L,

            var serverRange: Range = Range(0L, 0L),
            var serverItems: List<Message> = arrayListOf(),

            var removedItems: List<Message> = arrayListOf(),
            var changedItems: List<Message> = arrayListOf(),

            var rangeListener: MessageRangeListener? = null
    )

    // Loads the next page: local items first, then the matching server range
    private fun onPage(localMessagesScheduler: Scheduler = Schedulers.io()) {
        /**
         * Starts a page only when none is running and the server side has not reached RANGE_START.
         */
        if (!pageRequestIsRunning && serverCreatedAnchor > RANGE_START) {
            // Marks the page as running, reads a local page on localMessagesScheduler, records it
            // and shows it on the main thread. Then, on io, it computes the server range, opens a
            // range listener for it and persists server changes. Any error ends the chain and is
            // printed, and doAfterTerminate clears the running flag.
            Observable.fromCallable { true }
                    .doOnNext { pageRequestIsRunning = it }
                    .observeOn(localMessagesScheduler)
                    .flatMap { createLocalRange() }
                    .doOnNext { syncLocalItems(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { updateListWithLocalItems(it) }
                    .observeOn(Schedulers.io())
                    .flatMap { requestServerRange(it) }
                    .flatMap { requestServerPage(it) }
                    .doOnNext { syncServerItems(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate { pageRequestIsRunning = false }
                    .subscribe({ }, { it.printStackTrace() })
                    .disposeIn(disposableBag)
        }
    }

    //endregion

    internal fun createLocalRange(): Observable<PageInfo> {
        // Local store exhausted: the PageInfo has a null localRange and no items, so
        // syncLocalItems leaves the anchor alone and the server step still runs with
        // prevLocalCreatedAnchor.
        return if (localCreatedAnchor <= RANGE_START) {
            Log.d("__PAGE", "createLocalRange() localCreatedAnchor <= RANGE_START")
            // no page further
            Observable.just(
                    PageInfo(
                            prevLocalCreatedAnchor = localCreatedAnchor
                    )
            )
        } else {
            // Up to PAGE_SIZE messages of this chat between the current anchor and RANGE_START.
            val localItems = XRealmMessageManager.findInRange(
                    chatId,
                    localCreatedAnchor,
                    RANGE_START,
                    PAGE_SIZE
            )
            val localRange = Range(localCreatedAnchor, localItems)
            Observable.just(
                    PageInfo(
                            localRange = localRange,
                            localItems = localItems,
                            prevLocalCreatedAnchor = localCreatedAnchor
                    ).also {
                        Log.d(
                                "__PAGE",
                                "createLocalRange() id: $currentThreadId, " +
                                        "${it.localItems.size}, ${it.localRange}, localCreated: $localCreatedAnchor"
                        )
                    }
            )
        }
    }

    /**
     * Written by syncLocalItems on the local scheduler's thread and read from other threads, hence
     * volatile.
     */
    @Volatile
    private var localCreatedAnchor = RANGE_END

    internal fun syncLocalItems(pageInfo: PageInfo) {
        Log.d("__PAGE", "updateLocalItems id: $currentThreadId")
        pageInfo.localRange?.let {
            synchronized(LOCK) {
                pageInfo.localItems.forEach {
                    localMessages.put(it.messageId, it)
                }
            }
            // The next local page begins just below this one. For example, from 1000 gives anchor
            // 999, and from RANGE_START clamps to RANGE_START, which sends the next
            // createLocalRange down its no-page branch.
            localCreatedAnchor = maxOf(it.from - 1, RANGE_START)
        }
    }

    internal fun updateListWithLocalItems(pageInfo: PageInfo): Observable<PageInfo> {
        Log.d("__PAGE", "updateListWithLocalItems id: $currentThreadId")

        // Inserts each local item on the main thread, then emits pageInfo once. An empty list
        // still yields one emission through toList, so the chain goes on to the server step.
        return Observable.fromIterable(pageInfo.localItems)
                .doOnNext { insertOrUpdate(it) }
                .toList()
                .toObservable()
                .map { pageInfo }
    }

    internal fun requestServerRange(pageInfo: PageInfo): Observable<PageInfo> {
        Log.d("__PAGE", "requestServerRange() id: $currentThreadId")
        // serverIsNewer means the server has not yet been read as far back as the local store; the
        // query starts at the lower of the two anchors.
        val serverIsNewer = serverCreatedAnchor > pageInfo.prevLocalCreatedAnchor
        val rangeAnchor = minOf(serverCreatedAnchor, pageInfo.prevLocalCreatedAnchor)

        return MessagePageRangeQueryRequest(
                chatId,
                userId,
                rangeAnchor,
                PAGE_SIZE
        ).observe()
                .map { items -> pageInfo.apply { serverRange = Range(prevLocalCreatedAnchor, items) } }
                .flatMap {
                    // serverRange is first Range(prevLocalCreatedAnchor, items). If the server
                    // lags, its upper bound becomes serverCreatedAnchor so the listener also
                    // covers the gap. Example: local anchor 500, server anchor 999, and a full
                    // page whose first created is 300 give a query from 500 and a range of
                    // 300..999 instead of 300..500.
                    if (serverIsNewer) {
                        Observable.just(pageInfo.apply { serverRange = Range(serverRange.from, serverCreatedAnchor) })
                    } else {
                        Observable.just(pageInfo)
                    }
                }
    }

    internal fun requestServerPage(pageInfo: PageInfo): Observable<PageInfo> {
        Log.d("__PAGE", "requestServerPage() id: $currentThreadId")
        return when {

            // Offline ends the whole chain with ApiException(0); onPage prints the error and the
            // running flag is cleared.
            !isOnline() -> Observable.error<PageInfo>(ApiException(0))

            else -> {
                val (from, to) = pageInfo.serverRange
                val listener = MessageRangeListener(chatId, userId, from, to, this@XMessageLoader)
                listener.pagedObservable
                        .observeOn(Schedulers.io())
                        .doOnNext { items ->
                            pageInfo.serverItems = items
                            // Later server ranges start just below this range's from, clamped at
                            // RANGE_START, which stops onPage from paging further.
                            serverCreatedAnchor = maxOf(from - 1, RANGE_START)
                        }
                        .timeout(TimeUnit.SECONDS.toMillis(20), TimeUnit.MILLISECONDS)
                        .doOnNext {
                            // Reached only after items arrive within the 20 second timeout; a
                            // timeout fails the chain before this step. The contains check
                            // prevents duplicate entries if pagedObservable emits more than once.
                            pageInfo.rangeListener = listener
                            synchronized(LOCK) {
                                if (!rangeListeners.contains(listener)) rangeListeners.add(listener)
                            }
                        }
                        .map { pageInfo }
            }
        }
    }

    internal fun syncServerItems(pageInfo: PageInfo) {
        Log.d("__PAGE", "syncServerItems id: $currentThreadId")
        // Writes pageInfo's changedItems and removedItems to Realm.
        XRealmMessageManager.update(pageInfo.changedItems, pageInfo.removedItems)
    }

    internal fun insertOrUpdate(message: Message) {
        // Messages of any other chat are ignored.
        if (message.chatId != chatId) return

        if (message.isReloaded) synchronized(LOCK) { localMessages.put(message.messageId, message) }
        Log.d("__MESSAGES", "insert or upd message: $message")

        // lastIndexOf depends on Message equality; a negative result means the message is new to
        // the list.
        val position = messages.lastIndexOf(message)

        when (position < 0) {

            true -> {
                val insertedAt = messages.addSortedLastSilent(message)
                val size = messages.size
                when {
                    // When a destinationType 1 message lands directly before a trailing type-8
                    // item, that item is dropped and the slot is reported as changed. Example:
                    // size 5 with type 8 at index 4; the new message goes to index 4, size becomes
                    // 6, insertedAt 4 equals size - 2, index 5 is removed, and notifyChange(4, 1)
                    // leaves observers with 5 rows.
                    message.destinationType == 1L &&
                            size >= 2 &&
                            messages[size - 1].type == 8L &&
                            insertedAt == size - 2 -> {
                        typingHelper.cancelTypingRemovalScheduler()
                        messages.removeSilent(size - 1)
                        messages.notifyChange(insertedAt, 1)
                        Log.d("__MESSAGES", "list added: $message")
                    }

                    else -> {
                        Log.d("__MESSAGES", "list added: $message")
                        messages.notifyAdd(insertedAt, 1)
                        Log.d("__EMP", "insertOrUpdateListItem() messages: $messages")
                    }
                }
            }

            false -> {
                val currMessage = messages[position]
                // Bit 2 copies sentStatus and bit 4 copies sessionId onto the listed object; bit 8
                // replaces it further down.
                val equalsFlags = currMessage.getEqualsFlags(message)

                if (equalsFlags and 2L > 0) {
                    currMessage.sentStatus = message.sentStatus
                }

                if (equalsFlags and 4L > 0) {
                    currMessage.sessionId = message.sessionId
                }

                when {
                    // A different created value can change the sort position, so the old entry is
                    // removed and the new message inserted in order. At the same index, the flow
                    // falls through to the bit 8 check; otherwise move is called and the method
                    // returns without that check.
                    currMessage.created != message.created -> {
                        Log.d("__MESSAGES", "different created $message")
                        messages.removeSilent(position)
                        val addedAt = messages.addSortedLastSilent(message)
                        if (addedAt == position) {
                            // inserted on same index, reinsert existing will be enough
                        } else {
                            // insertion not on same index, move
                            messages.move(position, addedAt)
                            Log.d("__MESSAGES", "move $message from: $position to: $addedAt")
                            Log.d("__EMP", "insertOrUpdateListItem() messages: $messages")
                            return
                        }
                    }

                    else -> {
                        // created same
                    }

                }

                if (equalsFlags and 8L > 0) {
                    Log.d("__MESSAGES", "message changed: $message")
                    Log.d("__EMP", "insertOrUpdateListItem() messages: $messages")
                    // position still holds an entry here, either the original one or the
                    // re-inserted message at the same index.
                    messages[position] = message
                }
            }

        }
    }

    internal fun removeMessage(message: Message) {
        // Does nothing when the message is not in the list.
        val position = messages.lastIndexOf(message)
        if (position >= 0) {
            messages.remove(position)
        }
        Log.d("__EMP", "removeListItem() messages: $messages")
    }

    //region LISTENERS_CALLBACK

    override fun onMessageAdded(message: Message) {
        // The range listener callbacks only keep Realm and localMessages current; the visible list
        // is not touched here.
        XRealmMessageManager.insertOrUpdate(message)
        synchronized(LOCK) { localMessages.put(message.messageId, message) }
    }

    override fun onMessageChanged(message: Message) {
        XRealmMessageManager.insertOrUpdate(message)
        synchronized(LOCK) { localMessages.put(message.messageId, message) }
    }

    override fun onMessageMoved(message: Message) {
        XRealmMessageManager.insertOrUpdate(message)
        synchronized(LOCK) { localMessages.put(message.messageId, message) }
    }

    /**
     * Also called by deleteMessage before the list entry is removed.
     */
    override fun onMessageRemoved(message: Message) {
        XRealmMessageManager.delete(message)
        synchronized(LOCK) { localMessages.remove(message.messageId) }
    }

    /**
     * Left empty; requestServerPage takes paged items from the listener's pagedObservable.
     */
    override fun onMessagesPaged(messages: List<Message>) {}

    //endregion

}
