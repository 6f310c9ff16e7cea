package androidx.collection;

import android.net.Uri;

import analytics.AnalyticsListener;
import billing.BillingHelper;
import billingcollect.ImmutableSeq;
import billingcollect.ImmutableSeqIterator;
import billingcollect.RegularImmutableSeq;
import cameracore.ZoomState;
import collect.CollectChecks;
import collect.Ordering;
import collect.SequenceCollection;
import collect.SequenceIterator;
import collect.SequenceList;
import collections.ListUtils;
import com.android.billingclient.api.SkuDetails;
import concurrent.Resolver;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import guard.Guard;
import mediasource.TrackGroup;
import metrics.LogEventDropped;
import playerutil.ListenerSet;
import io.reactivex.Single;
import runtime.TransportContext;
import scheduling.Uploader;
import selection.TaskFactory;
import session.SessionStore;
import single.CreateSingle;
import single.ErrorSingle;
import storage.Storage;
import strings.StringSplitter;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import upload.UploadOnSubscribe;
import video.VideoSize;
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
public final class MultiTaskAdapter implements TaskFactory.Item.ItemBuilder, Function, ListenerSet.Event, Resolver.Source,
        Guard.Action, Consumer {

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
        List items = (androidx.databinding.q_2) second;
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
                    Storage storage = (Storage) first;
                    ArrayList pending = (ArrayList) second;
                    String path = (String) o;
                    Uri uri = Uri.fromFile(new File(path));
                    Single single;
                    // A missing URI is reported through an error Single instead of being thrown.
                    if (uri == null) {
                        Throwable error = new Throwable();
                        Functions.ErrorSupplier supplier = new Functions.ErrorSupplier<>(error);
                        single = new ErrorSingle<>(supplier);
                    } else {
                        // The remote path is the current session id folder plus the last
                        // "/"-separated piece of the local path. For example, "/sdcard/a/pic.jpg"
                        // with id "42" gives "image/byChat/42/pic.jpg". If the split yields
                        // nothing, String.valueOf puts the text "null" there.
                        String remotePath = "image/byChat/" + SessionStore.INSTANCE.currentId() + "/"
                                + String.valueOf((Object) ListUtils.lastOrNull(
                                        StringSplitter.split(path, new String[]{"/"}, false, 0, 6)));
                        Storage child = storage.child(remotePath);
                        UploadOnSubscribe upload = new UploadOnSubscribe(child, uri, pending, remotePath);
                        single = new CreateSingle<>(upload);
                    }
                    return single;
                }
            default:
                {
                    ShopActivity activity = (ShopActivity) first;
                    BillingHelper helper = (BillingHelper) second;
                    Pair pair = (Pair) o;
                    SkuDetails skuDetails = (SkuDetails) pair.first;
                    com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2) pair.second;
                    // The product list must be non-empty and free of nulls. With more than one
                    // entry, all entries must share the first entry's type and package name.
                    ArrayList list = new ArrayList<>();
                    list.add(skuDetails);
                    if (list.isEmpty()) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    if (list.contains(null)) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    if (list.size() > 1) {
                        SkuDetails details = (SkuDetails) list.get(0);
                        String type = details.b();
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            SkuDetails other = (SkuDetails) list.get(i);
                            // An entry of type "play_pass_subs" on either side of the comparison
                            // is exempt from the type rule.
                            if (!type.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                    && !type.equals(other.b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String packageName = details.c();
                        int size1 = list.size();
                        for (int i = 0; i < size1; i++) {
                            SkuDetails other = (SkuDetails) list.get(i);
                            // The "play_pass_subs" exemption applies to the package rule as well.
                            if (!type.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                    && !packageName.equals(other.c())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    com.android.billingclient.api.d params = new com.android.billingclient.api.d();
                    params.a = !((SkuDetails) list.get(0)).c().isEmpty();
                    params.b = null;
                    params.d = null;
                    params.c = null;
                    params.e = 0;
                    // params receives its own copy, so later changes to list do not reach it.
                    params.g = new ArrayList<>(list);
                    params.h = false;
                    ImmutableSeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
                    params.f = RegularImmutableSeq.EMPTY;
                    return client.d(activity, params);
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
    public Object attachCompleter(Resolver.Completer completer) {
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
                    com.google.android.exoplayer2.r_2 value = (com.google.android.exoplayer2.r_2) second;
                    ((AnalyticsListener) analyticsListener).onMediaItemEvent(eventTime, value);
                    break;
                }
            case 4:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
                    com.google.android.exoplayer2.v_2 value = (com.google.android.exoplayer2.v_2) second;
                    ((AnalyticsListener) analyticsListener).onPlayerEvent(eventTime, value);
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
                            videoSize.rotationDegrees, videoSize.pixelRatio);
                    break;
                }
        }
    }
}
