package androidx.collection;

import android.net.Uri;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import billing.BillingHelper;
import androidx.camera.core.ZoomState;
import collect.CollectChecks;
import collect.Ordering;
import collect.SequenceCollection;
import collect.SequenceIterator;
import collect.SequenceList;
import kotlin.collections.CollectionsKt;
import com.android.billingclient.api.SkuDetails;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.Single;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import selection.TaskFactory;
import session.SessionStore;
import com.google.firebase.storage.StorageReference;
import kotlin.text.StringsKt;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import upload.UploadOnSubscribe;
import com.google.android.exoplayer2.video.VideoSize;
import data.observable.ObservableItemList;

import de.brivoza.app.ui.shop.ShopActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * One adapter serves several callback interfaces. In the methods that switch, kind picks the
 * branch. first and second are cast to whatever that branch expects, so a wrong pairing fails with
 * ClassCastException.
 */
public final class MultiTaskAdapter implements TaskFactory.Item.ItemBuilder, Function, ListenerSet.Event, CallbackToFutureAdapter.Resolver,
        SynchronizationGuard.CriticalSection, Consumer {

    public final int kind;

    public final Object first;
    public final Object second;

    public MultiTaskAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds one task per track of the group, in track order. formatSupport needs at least
     * group.length entries. An empty group yields an empty list.
     */
    @Override
    public List buildItems(int groupIndex, TrackGroup group, int[] formatSupport) {
        TaskFactory.TaskConfig config = (TaskFactory.TaskConfig) first;
        String label = (String) second;
        Ordering<Integer> ordering = TaskFactory.ORDERING;
        SequenceIterator emptyIterator = SequenceList.EMPTY_ITERATOR;
        CollectChecks.checkNonNegative(4, "initialCapacity");
        // Starts with room for 4 and grows through expandedCapacity only when the next task would
        // not fit, so the fifth track causes the first growth.
        Object[] items = new Object[4];
        int index = 0;
        int size = 0;
        while (index < group.length) {
            TaskFactory.MediaItemTask task =
                    new TaskFactory.MediaItemTask(groupIndex, group, index, config, formatSupport[index], label);
            int newSize = size + 1;
            if (items.length < newSize) {
                items = Arrays.copyOf(items, SequenceCollection.Builder.expandedCapacity(items.length, newSize));
            }
            items[size] = task;
            index++;
            size = newSize;
        }
        // Only the first size slots are exposed, and unused capacity stays hidden.
        return SequenceList.asSequenceList(items, size);
    }

    /**
     * Publishes an ItemAdded event for the element at the given index. The index must be inside
     * the list, or get throws.
     */
    @Override
    public void accept(Object o) {
        ObservableItemList itemList = (ObservableItemList) first;
        List items = (androidx.databinding.ObservableList) second;
        Integer index = (Integer) o;
        Object value = itemList.itemAddedSubject$delegate.getValue();
        Subject subject = (Subject) value;
        int position = index;
        Object item = items.get(index);
        ObservableItemList.ItemAdded event = new ObservableItemList.ItemAdded<>(position, item);
        ((PublishSubject) subject).onNext(event);
    }

    /**
     * Kind 8 turns a local file path into an upload Single. Every other kind starts a purchase
     * flow from a pair of product details and client.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 8:
                {
                    StorageReference storage = (StorageReference) first;
                    ArrayList pending = (ArrayList) second;
                    String path = (String) o;
                    Uri uri = Uri.fromFile(new File(path));
                    Single single;
                    // A missing URI is reported through an error Single instead of being thrown.
                    if (uri == null) {
                        Throwable error = new Throwable();
                        single = Single.error(error);
                    } else {
                        // The remote path is the current session id folder plus the last
                        // "/"-separated piece of the local path. For example, "/sdcard/a/pic.jpg"
                        // with id "42" gives "image/byChat/42/pic.jpg". If the split yields
                        // nothing, String.valueOf puts the text "null" there.
                        String remotePath = "image/byChat/" + SessionStore.INSTANCE.currentId() + "/"
                                + String.valueOf((Object) CollectionsKt.lastOrNull(
                                        StringsKt.split(path, new String[]{"/"}, false, 0)));
                        StorageReference child = storage.child(remotePath);
                        UploadOnSubscribe upload = new UploadOnSubscribe(child, uri, pending, remotePath);
                        single = Single.create(upload);
                    }
                    return single;
                }
            default:
                {
                    ShopActivity activity = (ShopActivity) first;
                    BillingHelper helper = (BillingHelper) second;
                    Pair pair = (Pair) o;
                    SkuDetails skuDetails = (SkuDetails) pair.first;
                    com.android.billingclient.api.BillingClient client = (com.android.billingclient.api.BillingClient) pair.second;
                    // The product list must be non-empty and free of nulls; the builder checks it.
                    com.android.billingclient.api.BillingFlowParams params = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    return client.launchBillingFlow(activity, params);
                }
        }
    }

    /**
     * Kind 1 reports whether the store has pending events for the context. Any other kind records
     * each map entry as a dropped-event count with reason INVALID_PAYLOD, keyed by its string.
     * Every value must be a non-null Integer, or unboxing throws.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 1:
                {
                    Uploader uploader = (Uploader) first;
                    TransportContext context = (TransportContext) second;
                    return uploader.eventStore.hasPendingEventsFor(context);
                }
            default:
                {
                    Uploader uploader = (Uploader) first;
                    Map droppedCounts = (Map) second;
                    // A null uploader fails here, before any count is recorded.
                    Objects.requireNonNull(uploader);
                    for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
                        uploader.metricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(),
                                LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                    }
                    return null;
                }
        }
    }

    /**
     * The completer is passed on to a task on the holder's executor and is not completed here. The
     * returned string names the operation.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CallbackHolder holder = (CallbackHolder) first;
        ZoomState zoomState = (ZoomState) second;
        holder.executor.execute(new DeferredActionTask(holder, completer, zoomState, 0));
        return "setLinearZoom";
    }

    /**
     * Forwards the stored event to one listener. Kind 3 is a media item event, 4 a player event, 5
     * an error, and any other kind a video size change.
     */
    @Override
    public void invoke(Object analyticsListener) {
        switch (kind) {
            case 3:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
                    com.google.android.exoplayer2.MediaMetadata value = (com.google.android.exoplayer2.MediaMetadata) second;
                    ((AnalyticsListener) analyticsListener).onMediaMetadataChanged(eventTime, value);
                    break;
                }
            case 4:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
                    com.google.android.exoplayer2.PlaybackParameters value = (com.google.android.exoplayer2.PlaybackParameters) second;
                    ((AnalyticsListener) analyticsListener).onPlaybackParametersChanged(eventTime, value);
                    break;
                }
            case 5:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
                    Exception exception = (Exception) second;
                    ((AnalyticsListener) analyticsListener).onErrorEvent(eventTime, exception);
                    break;
                }
            default:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
                    VideoSize videoSize = (VideoSize) second;
                    AnalyticsListener listener = (AnalyticsListener) analyticsListener;
                    // The size is reported twice: once as the object, then as separate width,
                    // height, rotation and pixel ratio values.
                    listener.onVideoSizeChanged(eventTime, videoSize);
                    listener.onVideoSizeValuesChanged(eventTime, videoSize.width, videoSize.height,
                            videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
                    break;
                }
        }
    }
}
