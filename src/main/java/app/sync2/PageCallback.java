/*
 * A single class serves as several RxJava callbacks for message paging, and each static instance
 * picks its behaviour through kind. As a Consumer, kind 0 logs the thread, and kind 2 applies a
 * finished PageInfo to MessageLoader: it removes the removed items, upserts the changed items,
 * registers the range listener, moves the anchors and logs a summary. Kinds 3 and 4 upsert a
 * single message, and any other kind does nothing in accept. As a Function, every kind builds the
 * next page request from a PageInfo.
 */
package app.sync2;

import android.util.Log;

import app.actions.ActionCallback;
import message.holders.MessageHolder;
import message.adapter.MessageActionListener;
import app.chat2.MessageRangeSource;
import app.chat2.PageSource;
import app.chat2.RecentMessagesSource;
import app.format.FormatUtils;
import app.paging.RangeMapper;
import androidx.collection.CitySearchAction;

import de.brivoza.app.model.common.message.Message;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PageCallback implements Consumer, Function, MessageActionListener {

    public static final PageCallback onPageEvent = new PageCallback(0);
    public static final PageCallback onPageRange = new PageCallback(1);
    public static final PageCallback logPageInfo = new PageCallback(2);
    public static final PageCallback addMessage = new PageCallback(3);
    public static final PageCallback updateMessage = new PageCallback(4);
    public static final PageCallback sentMessage = new PageCallback(5);
    public static final PageCallback deleteMessage = new PageCallback(6);
    /**
     * Selects the branch taken in accept and apply and is fixed for each instance.
     */
    public final int kind;

    public PageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {

        switch (kind) {
            default:
                break;
            case 0: {
                Log.d("__PAGE", "new onPage() id: " + Thread.currentThread().getId());
                break;
            }


            case 2: {

                MessageLoader.PageInfo pageInfo = (MessageLoader.PageInfo) o;


                Iterable removedItems = pageInfo.removedItems;

                Collection removedResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(removedItems, 10));
                Iterator removedIterator = removedItems.iterator();
                while (removedIterator.hasNext()) {
                    Object removedItem = removedIterator.next();
                    Message message = (Message) removedItem;

                    // Removals are applied before the changed items are upserted below, and both
                    // go through MessageLoader.instance.
                    MessageLoader.instance.removeListItem2(message);

                    Unit unit = Unit.INSTANCE;
                    removedResults.add(unit);
                }


                Iterable changedItems = pageInfo.changedItems;

                Collection changedResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(changedItems, 10));
                Iterator changedIterator = changedItems.iterator();
                while (changedIterator.hasNext()) {
                    Object changedItem = changedIterator.next();
                    Message message = (Message) changedItem;

                    MessageLoader.instance.insertOrUpdateMessage(message);

                    Unit unit = Unit.INSTANCE;
                    changedResults.add(unit);
                }


                // When the page carries a range listener, prevAnchor moves to one before the
                // server range's start, never below NO_ANCHOR, and the listener is kept in
                // rangeListeners; a range starting at 1000 gives an anchor of 999.
                MessageRangeSource h1 = pageInfo.rangeListener;
                if (h1 != null) {
                    MessageLoader.prevAnchor = Math.max(pageInfo.serverRange.from - 1L, MessageLoader.NO_ANCHOR);
                    MessageLoader.rangeListeners.add(h1);
                }
                // nextAnchor is clamped so it never exceeds prevAnchor, and this runs even when
                // there is no range listener.
                MessageLoader.nextAnchor = Math.min(MessageLoader.prevAnchor, MessageLoader.nextAnchor);


                int localCount = pageInfo.localItems.size();

                MessageLoader.Range localRange = pageInfo.localRange;
                // The anchors are read after the update above, so the log shows their new values.
                long nextAnchor = MessageLoader.nextAnchor;
                int serverCount = pageInfo.serverItems.size();
                MessageLoader.Range serverRange = pageInfo.serverRange;
                long prevAnchor = MessageLoader.prevAnchor;
                int changedCount = pageInfo.changedItems.size();
                int removedCount = pageInfo.removedItems.size();
                int messageCount = MessageLoader.messagesById.size();


                StringBuilder sb = new StringBuilder();
                sb.append("page info\n");
                sb.append("local: " + localCount + ", " + localRange + ", anchor: " + nextAnchor + "\n");
                sb.append("server: " + serverCount + ", " + serverRange + ", anchor: " + prevAnchor + "\n");
                sb.append("changes: " + "changed: " + changedCount + ", " + "removed: " + removedCount + "\n");
                sb.append("localMessages: " + messageCount);


                Log.d("__PAGE", sb.toString());
                Log.d("__PAGE", "new size: " + MessageLoader.messages.size() + ", " + "new ranges: " + MessageLoader.rangeListeners.size());
                return;


            }

            // Kinds 3 and 4 behave the same way, each upserting the emitted message into
            // MessageLoader.
            case 3: {
                Message it1 = (Message) o;
                MessageLoader.instance.insertOrUpdateMessage(it1);
                break;
            }


            case 4: {
                Message it = (Message) o;
                MessageLoader.instance.insertOrUpdateMessage(it);
                break;
            }

        }
    }

    /**
     * Every kind takes this branch, because default falls through to case 1. The query starts from
     * the smaller of MessageLoader.prevAnchor and the page's prevLocalCreatedAnchor, and
     * reloadPage is set when the loader's anchor is the larger one. For example, anchors 500 and
     * 400 give a query of 400 with reloadPage true, and at most PAGE_SIZE messages are requested.
     */
    @Override
    public Object apply(Object o) {

        switch (kind) {
            default:
            case 1: {
                MessageLoader.PageInfo pageInfo = (MessageLoader.PageInfo) o;

                FormatUtils.logWithId("requestServerRange() id: ", Thread.currentThread().getId(), "__PAGE");
                long anchor = MessageLoader.prevAnchor;
                long localAnchor = pageInfo.prevLocalCreatedAnchor;
                boolean reloadPage = anchor > localAnchor;
                long query = Math.min(anchor, localAnchor);


                RecentMessagesSource messagePageRangeQueryRequest = new RecentMessagesSource(MessageLoader.chatId, MessageLoader.userId, query, MessageLoader.PAGE_SIZE);
                Observable source = PageSource.loadDefault(messagePageRangeQueryRequest, null, 1, null);

                // Each loaded result is combined with pageInfo and then flat-mapped by RangeMapper
                // with no limit on concurrent inner streams.
                Observable mapped = source.map(new CitySearchAction(pageInfo, 19));

                Observable flatMap = mapped.flatMap(new RangeMapper(reloadPage, pageInfo), false, Integer.MAX_VALUE);

                Observable pageObservable = flatMap;

                return pageObservable;
            }
        }
    }


    /**
     * No message actions are handled by this class.
     */
    @Override
    public void onAction(int action, int index, MessageHolder holder, Message message, ActionCallback callback) {
    }
}
