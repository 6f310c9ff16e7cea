/*
 * Receives the server's messages for one range of created times and reconciles them with
 * MessageLoader.messagesById, recording the differences in the shared PageInfo. Under
 * MessageLoader.lock it gathers the local messages in range and marks as removed those the server
 * page lacks whose sent status is neither 1 nor 2. It marks as changed each server message that is
 * not completelyEquals to the local message with the same id, and drops in-range local messages of
 * sent status 0 from the map. It then merges the range listener's streams into
 * PageCallback.updateMessage and sends changed items to their own consumer. PageCallback's kind 2
 * step later reads the removed and changed lists filled here.
 */
package app.sync2;

import android.util.Log;

import app.chat2.ChatPager;
import app.chat2.MessageRangeSource;
import app.handlers.ReviewsHandler;
import app.tasks.ChangeHandlers;

import de.brivoza.app.model.common.message.Message;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class PageResultHandler implements Consumer {

    /**
     * Shared with later stages: removedItems and changedItems are appended to here, and
     * serverItems is replaced.
     */
    public final MessageLoader.PageInfo pageInfo;
    public final MessageRangeSource listener;
    /**
     * Inclusive bounds on created time, so a message created exactly at rangeStart or rangeEnd
     * counts as in range.
     */
    public final long rangeStart;
    public final long rangeEnd;

    /**
     * 1. Generate a list of removed messages
     * 2. Generated a list with changes
     * 3. Cleanup the local messages
     */
    @Override
    public final void accept(Object o) {

        // 1. Generate a list of removed messages
        // 2. Generated a list with changes
        // 3. Cleanup the local messages

        MessageLoader.PageInfo pageInfo = this.pageInfo;
        ChatPager listener = this.listener;
        long rangeStart = this.rangeStart;
        long rangeEnd = this.rangeEnd;

        Log.d("__PAGE", "requestServerPage() id: " + Thread.currentThread().getId() + " in range: " + pageInfo.serverRange);
        List<Message> serverItems = (List<Message>) o;
        pageInfo.serverItems = serverItems;
        // Server messages indexed by id for the absence test below; the map is sized for the page
        // with a floor of 16, and a duplicate id keeps the last message.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(serverItems, 10));
        int mapCapacity2 = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap<String, Message> newMapById = new LinkedHashMap<String, Message>(mapCapacity2);
        for (Message it : serverItems) {
            newMapById.put(it.getMessageId(), it);
        }
        // Every read and removal on messagesById in this method happens inside this block.
        synchronized (MessageLoader.lock) {
            Iterable iterable = MessageLoader.messagesById.values();
            boolean matches = false;
            ArrayList items = new ArrayList();
            for (Object element : iterable) {
                Message message = (Message) element;
                long created = message.getCreated();
                if (rangeStart <= created && created <= rangeEnd) {
                    matches = true;
                } else {
                    matches = false;
                }
                if (matches) {
                    items.add(element);
                }
            }
            // The later steps work on this list rather than on messagesById.values(), so removing
            // entries from the map further down does not disturb their iteration.
            Iterable mutableListWithCapacity = CollectionsKt.toMutableList(items);

            // removed messages
            ArrayList removedMessages = new ArrayList();
            for (Object element : mutableListWithCapacity) {
                Message message2 = (Message) element;
                // Local in-range messages with sent status 1 or 2 are kept even when the server
                // page lacks them; for example, one with status 0 and no server counterpart is
                // recorded as removed.
                if (message2.getSentStatus() != 2 && message2.getSentStatus() != 1 && newMapById.get(message2.getMessageId()) == null) {
                    matches = true;
                } else {
                    matches = false;
                }
                if (matches) {
                    removedMessages.add(element);
                }
            }

            Iterator removedIterator = removedMessages.iterator();
            while (removedIterator.hasNext()) {
                Message message3 = (Message) removedIterator.next();


                pageInfo.removedItems.add(message3);
            }
            ArrayList changedMessages = new ArrayList();
            Iterator serverIterator = serverItems.iterator();
            while (serverIterator.hasNext()) {
                Message serverMessage = (Message) serverIterator.next();
                // The lookup gives null for a server message with no local entry, and
                // completelyEquals decides whether the message counts as changed.
                if (!serverMessage.completelyEquals(MessageLoader.messagesById.get(serverMessage.getMessageId()))) {
                    changedMessages.add(serverMessage);
                }
            }
            Iterator changedIterator = changedMessages.iterator();

            while (changedIterator.hasNext()) {
                Message message4 = (Message) changedIterator.next();

                pageInfo.changedItems.add(message4);
            }


            // clean local messages
            ArrayList cleanedMessages = new ArrayList();
            // Every in-range local message with sent status 0 is dropped from the map, whether or
            // not the server page still holds it.
            Iterator localIterator = mutableListWithCapacity.iterator();
            while (true) {
                boolean matchesStatus = false;
                if (!localIterator.hasNext()) {
                    break;
                }
                Object element5 = localIterator.next();
                if (((Message) element5).getSentStatus() == 0) {
                    matchesStatus = true;
                }
                if (matchesStatus) {
                    cleanedMessages.add(element5);
                }
            }
            Iterator cleanedIterator = cleanedMessages.iterator();
            while (cleanedIterator.hasNext()) {
                MessageLoader.messagesById.remove(((Message) cleanedIterator.next()).getMessageId());
            }
        }


        Observable snapshots = listener.addedItems;
        Observable initialItems = listener.initialItems;
        Observable removedItems = listener.removedItems;

        // Throws NullPointerException before anything is subscribed if any of the three streams is
        // missing.
        Objects.requireNonNull(snapshots, "source1 is null");
        Objects.requireNonNull(initialItems, "source2 is null");
        Objects.requireNonNull(removedItems, "source3 is null");
        ObservableSource[] sources = new ObservableSource[3];
        sources[0] = snapshots;
        sources[1] = initialItems;
        sources[2] = removedItems;
        // The three listener streams are merged with up to three active at once, and each emission
        // goes to PageCallback.updateMessage, which upserts it into MessageLoader.
        Observable flatMap = Observable.fromArray(sources).flatMap((Function) Functions.identity(), false, 3);

        Consumer onNext = PageCallback.updateMessage;
        ReviewsHandler onError = ReviewsHandler.PAGE_ERROR_CONSUMER;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = Functions.emptyConsumer();
        flatMap.subscribe(onNext, onError, onComplete, onSubscribe);

        // Changed items use a separate consumer but share the same error handler as the merged
        // streams.
        listener.changedItems.subscribe(ChangeHandlers.CHANGED_ITEMS_CONSUMER, onError, onComplete, onSubscribe);

    }


    public PageResultHandler(MessageLoader.PageInfo pageInfo, MessageRangeSource listener, long rangeStart, long rangeEnd) {
        this.pageInfo = pageInfo;
        this.listener = listener;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
