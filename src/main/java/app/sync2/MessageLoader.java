package app.sync2;

import android.net.Uri;
import android.util.Log;
import java.io.File;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.ApiException;
import app.chat2.MessageRangeSource;
import app.data.CallbackDispatcher;
import app.handlers.ReviewsHandler;
import com.google.firebase.storage.FirebaseStorage;
import app.message.PostSendMessageTask;
import app.cities.MessageStore;
import app.util.ResourceUtils;

import data.observable.OrderedItemList;

import de.brivoza.app.firebase.photos.UploadManager;
import de.brivoza.app.model.common.message.Message;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

/**
 * Loads the messages of the open chat page by page, newest first: each page shows the cached
 * messages of a range first, then reads the same range from the server, listens to it and applies
 * the differences, both to the shown list and to the cache.
 */
public final class MessageLoader implements MessageRangeSource.Listener {

    public static final MessageLoader instance = new MessageLoader();
    public static final MessageLoader INSTANCE = instance;

    public static final int PAGE_SIZE = 15;

    /**
     * One above Long.MIN_VALUE, so the anchor step "from - 1" cannot wrap around.
     */
    public static final long NO_ANCHOR = Long.MIN_VALUE + 1;

    public static final long RANGE_END = Long.MAX_VALUE - 1;

    /**
     * Guards messagesById, which is written from io, from the main thread and from range-listener
     * callbacks.
     */
    public static final Object lock = new Object();

    /**
     * The shown messages, in created order.
     */
    public static final OrderedItemList<Message> messages = new OrderedItemList<>();
    public static final OrderedItemList<Message> messageList = messages;

    /**
     * The cached messages of the ranges loaded so far, by id.
     */
    public static final LinkedHashMap<String, Message> messagesById = new LinkedHashMap<>();

    public static final ArrayList<MessageRangeSource> rangeListeners = new ArrayList<>();

    public static final TypingIndicator messageHandler = new TypingIndicator();

    /**
     * Each true asks for the next older page; bursts collapse into one page per 500 ms.
     */
    public static final PublishSubject<Boolean> pageSubject = PublishSubject.create();

    public static final AtomicBoolean pageRequestIsRunning = new AtomicBoolean(false);

    public static final CompositeDisposable disposables = new CompositeDisposable();

    public static final UploadManager uploadManager = new UploadManager();

    public static String chatId = "";
    public static String userId = "";

    /**
     * The server side of the next page ends at prevAnchor, the cached side at nextAnchor.
     */
    public static volatile long prevAnchor = RANGE_END;
    public static volatile long nextAnchor = RANGE_END;

    public static Listener listener;

    /**
     * The screen the messages are loaded for.
     */
    public interface Listener {
    }

    public static final class Range {
        public final long from;
        public final long to;

        public Range(long from, long to) {
            this.from = from;
            this.to = to;
        }

        /**
         * Fewer than PAGE_SIZE items means nothing older is left, so the range reaches down to
         * NO_ANCHOR; otherwise it starts at the oldest item.
         */
        public Range(long anchor, List<Message> items) {
            this(items.size() < PAGE_SIZE ? NO_ANCHOR : items.get(0).getCreated(), anchor);
        }

        @Override
        public String toString() {
            return "Range(from=" + from + ", to=" + to + ")";
        }
    }

    public static final class PageInfo {
        public Range localRange;
        public List<Message> localItems = new ArrayList<>();
        public long prevLocalCreatedAnchor;
        public Range serverRange = new Range(0L, 0L);
        public List<Message> serverItems = new ArrayList<>();
        public List<Message> removedItems = new ArrayList<>();
        public List<Message> changedItems = new ArrayList<>();
        public MessageRangeSource rangeListener;

        public List<Message> getLocalItems() {
            return localItems;
        }
    }

    public static void startLoading(String chatId, String userId, Listener listener) {
        String id = chatId == null ? "" : chatId;
        if (id.isEmpty()) {
            clear();
            return;
        }
        Log.d("__MESSAGES", "loader init chatId: " + id + " userId: " + userId);
        if (MessageLoader.chatId.equals(id) && MessageLoader.userId.equals(userId)) {
            MessageLoader.listener = listener;
            return;
        }
        clear();
        MessageLoader.chatId = id;
        MessageLoader.userId = userId;
        MessageLoader.listener = listener;
        disposables.add(pageSubject.throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(page -> onPage(Schedulers.io())));
        // The first page reads the cached messages on the main thread.
        onPage(AndroidSchedulers.mainThread());
    }

    public static void subscribe(String chatId, String userId, Listener listener) {
        startLoading(chatId, userId, listener);
    }

    public static void clear() {
        chatId = "";
        userId = "";
        listener = null;
        messageHandler.handler.removeCallbacksAndMessages(null);
        for (MessageRangeSource source : rangeListeners) {
            source.pagingSubscription.dispose();
            source.addedSubscription.dispose();
            source.changedSubscription.dispose();
            source.removedSubscription.dispose();
            source.movedSubscription.dispose();
            source.snapshotSubscription.dispose();
        }
        rangeListeners.clear();
        messages.clear();
        synchronized (lock) {
            messagesById.clear();
        }
        prevAnchor = RANGE_END;
        nextAnchor = RANGE_END;
        disposables.clear();
        // A page disposed in flight never terminates, so its flag is cleared here.
        pageRequestIsRunning.set(false);
    }

    public static void setPageRequestIsRunning(boolean running) {
        pageRequestIsRunning.set(running);
    }

    public static void setLoading(boolean loading) {
        pageRequestIsRunning.set(loading);
    }

    /**
     * A page runs only when none is in flight and older server messages may remain.
     */
    public static void onPage(Scheduler localScheduler) {
        if (!pageRequestIsRunning.get() && prevAnchor > NO_ANCHOR) {
            Callable<Object> enableChat = EnableChatCallable.instance;
            Consumer<Object> onPageEvent = PageCallback.onPageEvent;
            Function<PageInfo, Observable<PageInfo>> onPageRange = PageCallback.onPageRange;
            Consumer<PageInfo> logPageInfo = PageCallback.logPageInfo;
            disposables.add(Observable.fromCallable(enableChat)
                    .doOnNext(onPageEvent)
                    .observeOn(localScheduler)
                    .map(unit -> createLocalRange())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(MessageLoader::updateListWithLocalItems)
                    .observeOn(Schedulers.io())
                    .flatMap(onPageRange)
                    .flatMap(MessageLoader::requestServerPage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(logPageInfo)
                    .observeOn(Schedulers.io())
                    .doOnNext(MessageLoader::syncServerItems)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> setLoading(false))
                    .subscribe(pageInfo -> { }, ReviewsHandler.PAGE_ERROR_CONSUMER));
        }
    }

    /**
     * The newest PAGE_SIZE cached messages at or below nextAnchor; the next cached page starts
     * below them.
     */
    public static PageInfo createLocalRange() {
        PageInfo pageInfo = new PageInfo();
        long anchor = nextAnchor;
        pageInfo.prevLocalCreatedAnchor = anchor;
        if (anchor <= NO_ANCHOR) {
            return pageInfo;
        }
        List<Message> found = MessageStore.findMessages(chatId, NO_ANCHOR, anchor);
        List<Message> items = new ArrayList<>(found.subList(0, Math.min(PAGE_SIZE, found.size())));
        Collections.reverse(items);
        pageInfo.localItems = items;
        pageInfo.localRange = new Range(anchor, items);
        synchronized (lock) {
            for (Message message : items) {
                messagesById.put(message.getMessageId(), message);
            }
        }
        nextAnchor = Math.max(pageInfo.localRange.from - 1, NO_ANCHOR);
        Log.d("__PAGE", "createLocalRange() " + items.size() + ", " + pageInfo.localRange + ", localCreated: " + anchor);
        return pageInfo;
    }

    public static Observable<PageInfo> updateListWithLocalItems(PageInfo pageInfo) {
        return Observable.fromIterable(pageInfo.localItems)
                .doOnNext(PageCallback.addMessage)
                .toList()
                .toObservable()
                .map(items -> pageInfo);
    }

    /**
     * Reads the server's messages of the page's range and keeps listening to the range; the first
     * answer is diffed against the cache.
     */
    public static Observable<PageInfo> requestServerPage(PageInfo pageInfo) {
        if (!ResourceUtils.isOnline()) {
            return Observable.error(new ApiException(0));
        }
        long from = pageInfo.serverRange.from;
        long to = pageInfo.serverRange.to;
        MessageRangeSource source = new MessageRangeSource(chatId, userId, from, to, instance);
        return source.allItems
                .observeOn(Schedulers.io())
                .doOnNext(new PageResultHandler(pageInfo, source, from, to))
                .timeout(20000L, TimeUnit.MILLISECONDS)
                .doOnNext(items -> pageInfo.rangeListener = source)
                .map(items -> pageInfo);
    }

    public static void syncServerItems(PageInfo pageInfo) {
        for (Message message : pageInfo.changedItems) {
            MessageStore.saveMessage(message);
        }
        for (Message message : pageInfo.removedItems) {
            MessageStore.deleteMessage(message);
        }
    }

    /**
     * Shows the message at its place in created order, or updates the shown copy. Messages of
     * other chats are ignored.
     */
    public static void insertOrUpdateMessage(Message message) {
        if (!message.getChatId().equals(chatId)) return;
        if (message.isReloaded()) {
            synchronized (lock) {
                messagesById.put(message.getMessageId(), message);
            }
        }
        Log.d("__MESSAGES", "insert or upd message: " + message);
        int position = messages.lastIndexOf(message);
        if (position < 0) {
            int insertedAt = OrderedItemList.insertSorted$default(messages, message, 0, 2, null);
            int size = messages.size();
            // A received message that lands just before the typing placeholder takes its place.
            if (message.getDestinationType() == 1L && size >= 2 && messages.get(size - 1).getType() == 8L
                    && insertedAt == size - 2) {
                messageHandler.handler.removeCallbacksAndMessages(null);
                messages.removeSilent(size - 1);
                messages.notifyChange(insertedAt, 1);
            } else {
                messages.notifyAdd(insertedAt, 1);
            }
            return;
        }
        Message current = messages.get(position);
        long equalsFlags = current.getEqualsFlags(message);
        if ((equalsFlags & 2L) > 0) {
            current.setSentStatus(message.getSentStatus());
        }
        if ((equalsFlags & 4L) > 0) {
            current.setSessionId(message.getSessionId());
        }
        if (current.getCreated() != message.getCreated()) {
            messages.removeSilent(position);
            int addedAt = OrderedItemList.insertSorted$default(messages, message, 0, 2, null);
            if (addedAt != position) {
                messages.move(position, addedAt);
                return;
            }
        }
        if ((equalsFlags & 8L) > 0) {
            messages.set(position, message);
        }
    }

    public static void removeListItem2(Message message) {
        int position = messages.lastIndexOf(message);
        if (position >= 0) {
            messages.removeAt(position);
        }
    }

    /**
     * Shows the message at once and keeps it in the cache, then posts it; the sent status that
     * comes back is shown, and the message itself arrives again from the chat's messages.
     */
    public static void sendMessage2(Message message) {
        showMessage(message);
        Observable.<Message>create(emitter -> new PostSendMessageTask(message.toSendMessageRequest()).run(
                new SentStatusCallback(message), new SendSuccessCallback(new ArrayList<>(), message, emitter),
                new SendErrorCallback(message, emitter), AndroidSchedulers.mainThread()))
                .subscribe(MessageLoader::showSent);
    }

    /** The posted message's status; the local copy no longer replaces the arrived one (its pictures are URLs there). */
    private static void showSent(Message sent) {
        int shown = messages.lastIndexOf(sent);
        if (shown < 0 || messages.get(shown) == sent) insertOrUpdateMessage(sent);
    }

    /**
     * Shows the message at once and keeps it in the cache.
     */
    public static void showMessage(Message message) {
        insertOrUpdateMessage(message);
        synchronized (lock) {
            messagesById.put(message.getMessageId(), message);
        }
        MessageStore.saveMessage(message);
    }

    public static void sendPhotoMessage(Message message) {
        showMessage(message);
        uploadManager.uploadPhotos(message, () -> {
            insertOrUpdateMessage(message);
            return Unit.INSTANCE;
        }, paths -> {
            Log.d("__MESSAGES", "images uploaded: " + paths);
            message.getExtras().setImageUrls(paths);
            sendMessage2(message);
            return Unit.INSTANCE;
        }, error -> {
            insertOrUpdateMessage(message);
            return Unit.INSTANCE;
        });
    }

    /**
     * Uploads the thumbnail, then the video, then posts the message with the thumbnail's Storage
     * path and the video's URL.
     */
    public static void sendVideoMessage(Message message) {
        showMessage(message);
        String videoPath = message.getExtras().getVideoUrl();
        String thumbPath = message.getExtras().getThumbnailUrl();
        @SuppressWarnings("unchecked") Observable<String> thumbUpload = Observable.create(new CallbackDispatcher(thumbPath,
                FirebaseStorage.getInstance().getReference(), Uri.fromFile(new File(thumbPath)), 1));
        thumbUpload.subscribe(thumb -> uploadManager.uploadVideo(message, () -> {
            insertOrUpdateMessage(message);
            return Unit.INSTANCE;
        }, url -> {
            Log.d("__MESSAGES", "video uploaded: " + url);
            message.getExtras().setVideoUrl(url);
            message.getExtras().setThumbnailUrl(thumb);
            @SuppressWarnings("unchecked") Observable<Message> post = Observable.create(new CallbackDispatcher(message, thumb, videoPath, 2));
            post.observeOn(AndroidSchedulers.mainThread()).subscribe(MessageLoader::showSent);
            return Unit.INSTANCE;
        }, error -> {
            insertOrUpdateMessage(message);
            return Unit.INSTANCE;
        }), error -> insertOrUpdateMessage(message));
    }

    /*
     * The range listeners' callbacks keep the cache in step; the shown list follows through the
     * streams PageResultHandler subscribes to.
     */

    @Override
    public void onMessageAdded(Message message) {
        MessageStore.saveMessage(message);
        synchronized (lock) {
            messagesById.put(message.getMessageId(), message);
        }
    }

    @Override
    public void onMessageChanged(Message message) {
        MessageStore.saveMessage(message);
        synchronized (lock) {
            messagesById.put(message.getMessageId(), message);
        }
    }

    @Override
    public void onMessageMoved(Message message) {
        MessageStore.saveMessage(message);
        synchronized (lock) {
            messagesById.put(message.getMessageId(), message);
        }
    }

    @Override
    public void onMessageRemoved(Message message) {
        MessageStore.deleteMessage(message);
        synchronized (lock) {
            messagesById.remove(message.getMessageId());
        }
    }

    @Override
    public void onMessagesLoaded(List<Message> messages) {
    }
}
