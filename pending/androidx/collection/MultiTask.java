package androidx.collection;

import android.accounts.Account;
import android.graphics.Point;

import androidx.fragment.app.Fragment;

import app.base.FragmentViewModel;
import billing.BillingHelper;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import app.login.LoginViewModel;
import app.login2.LoginFragment;
import app.sync2.MessageLoader;
import data.observable.ObservableItemList;
import app.chat2.MessageRangeSource;
import tasks.SubscribeTask;
import app.ui.list.RxObservableField;
import app.ui.list.WeakPropertyChangedCallback;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.k0_2;
import androidx.collection.u1_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Holds two captured values and runs one of several small callbacks; {@code kind} selects which one.
 */
public final class MultiTask implements CallbackToFutureAdapter.Resolver, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, ListenerSet.Event, ListenerSet.IterationFinishedEvent, j5.d.h_2.a_2, io.reactivex.functions.Consumer, io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Function,
        io.reactivex.functions.Action {
    /**
     * The meaning of first and second depends on the method called and, in accept, attachCompleter and invoke,
     * also on kind. The other methods ignore kind and always cast the same pair of types.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Builds the track infos of a group, marking those that fit the viewport size limit.
    @Override
    public List a(int groupIndex, y4.o_2 trackGroup, int[] formatSupport) {
        // Expects first to hold the selection parameters and second the per-group support array
        // indexed by groupIndex. formatSupport is indexed by track and needs at least trackGroup.l
        // entries.
        j5.d.d_2 parameters = (j5.d.d_2) this.first;
        int[] rendererSupport = (int[]) this.second;
        l8.j0_2<Integer> ordering = j5.d.d_3;
        int mixedSupport = rendererSupport[groupIndex];
        int maxWidth = parameters.t;
        int maxHeight = parameters.u;
        boolean orientationMayChange = parameters.v;
        int maxPixels;
        // The size limit applies only when both viewport sides are set. Integer.MAX_VALUE on
        // either side disables it, and every track is then marked as within it.
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            // Finds the smallest pixel count among formats that nearly fill the viewport. Formats
            // without a positive width and height are skipped here.
            for (int i = 0; i < trackGroup.l; i++) {
                com.google.android.exoplayer2.n_2 format = trackGroup.n[i];
                int width = format.B;
                if (width > 0) {
                    int height = format.C;
                    if (height > 0) {
                        int viewportHeight;
                        int viewportWidth;
                        // When orientation may change and the format and viewport disagree on
                        // landscape versus portrait, the viewport sides are swapped. For example,
                        // a 1080x1920 limit is checked as 1920x1080 against a 1280x720 format.
                        if (orientationMayChange && (width > height ? 1 : 0) != (maxWidth > maxHeight ? 1 : 0)) {
                            viewportHeight = maxWidth;
                            viewportWidth = maxHeight;
                        } else {
                            viewportWidth = maxWidth;
                            viewportHeight = maxHeight;
                        }
                        // Compares aspect ratios by cross-multiplying. widthProduct >=
                        // heightProduct means width/height >= viewportWidth/viewportHeight, so the
                        // format is relatively wider and the fitted point keeps the viewport
                        // width; otherwise it keeps the viewport height.
                        int widthProduct = width * viewportHeight;
                        int heightProduct = height * viewportWidth;
                        Point point;
                        if (widthProduct >= heightProduct) {
                            point = new Point(viewportWidth, m5.z_2.g(heightProduct, width));
                        } else {
                            point = new Point(m5.z_2.g(widthProduct, height), viewportHeight);
                        }
                        int formatWidth = format.B;
                        int formatHeight = format.C;
                        int pixels = formatWidth * formatHeight;
                        // A format qualifies when each side reaches at least 98% of the fitted
                        // point, truncated to int. For example, a 1920x1080 point needs at least
                        // 1881x1058. The smallest qualifying pixel count becomes the limit.
                        if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        l8.a_2 ignored = l8.t_2.m;
        l8.h_2.h(4, "initialCapacity");
        // Collects one track info per format in group order, starting with room for 4 and growing
        // on demand.
        Object[] tracks = new Object[4];
        int index = 0;
        int size = 0;
        while (index < trackGroup.l) {
            com.google.android.exoplayer2.n_2 format = trackGroup.n[index];
            int width = format.B;
            int height;
            int pixelCount;
            // A width or height of -1 marks an unknown size. Such a track passes only when no
            // limit is in force.
            if (width != -1 && (height = format.C) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            j5.d.i_2 track = new j5.d.i_2(groupIndex, trackGroup, index, parameters, formatSupport[index], mixedSupport, withinMaxPixels);
            int newSize = size + 1;
            // Grows the array only when it is full, so size always counts the filled slots.
            if (tracks.length < newSize) {
                tracks = Arrays.copyOf(tracks, l8.r_2.b_2.a(tracks.length, newSize));
            }
            tracks[size] = track;
            index++;
            size = newSize;
        }
        return l8.t_2.p(tracks, size);
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 9:
                {
                    // Kind 9 attaches the captured source as the page's listener; the delivered
                    // list is not stored here.
                    MessageLoader.PageInfo pageInfo = (MessageLoader.PageInfo) this.first;
                    MessageRangeSource listener = (MessageRangeSource) this.second;
                    List list = (List) value;
                    MessageLoader messageLoader = MessageLoader.instance;
                    pageInfo.listener = listener;
                    return;
                }
            default:
                {
                    // Any other kind turns a changed position into an ItemInfo holding that
                    // position and the item at it, then passes it to the item-changed subject.
                    ObservableItemList observableItemList = (ObservableItemList) this.first;
                    List list = (androidx.databinding.ObservableList) this.second;
                    // A null position throws on unboxing before any item is looked up or sent.
                    Integer position = (Integer) value;
                    Object subject = observableItemList.itemChangedSubject$delegate.getValue();
                    PublishSubject itemChangedSubject = (PublishSubject) subject;
                    int intValue = position;
                    Object item = list.get(position);
                    ObservableItemList.ItemInfo itemInfo = new ObservableItemList.ItemInfo<>(intValue, item);
                    ((Subject) itemChangedSubject).onNext(itemInfo);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object value) {
        // The billing client arrives as the argument, while the helper and purchase come from the
        // captured pair.
        BillingHelper billingHelper = (BillingHelper) this.first;
        Purchase purchase = (Purchase) this.second;
        com.android.billingclient.api.BillingClient client = (com.android.billingclient.api.BillingClient) value;
        SubscribeTask task = new SubscribeTask(client, billingHelper, purchase, 5);
        return Single.create(task);
    }

    @Override
    public Object execute() {
        // Passes the captured events on and returns null on every call.
        t3.i_2 scheduler = (t3.i_2) this.first;
        Iterable events = (Iterable) this.second;
        scheduler.c.l(events);
        return null;
    }

    @Override
    public void invoke(Object listener, ExoFlags flags) {
        // Each event carries the given flags together with the collector's p, read at dispatch
        // time.
        AnalyticsCollector collector = (AnalyticsCollector) this.first;
        Player player = (Player) this.second;
        ((AnalyticsListener) listener).onEvents(player, new AnalyticsListener.Events(flags, collector.p));
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            // Kind 0 hands the completer to a FocusMeteringTask on the control's executor, so it
            // is settled there rather than in this call.
            case 0:
                {
                    u1_2 control = (u1_2) this.first;
                    w.y_2 action = (w.y_2) this.second;
                    control.b.execute(new FocusMeteringTask(control, completer, action, 0));
                    return "startFocusAndMetering";
                }
            case 1:
                {
                    // Kind 1 stores the completer so whoever holds the reference can settle it
                    // later. A later call replaces the stored completer.
                    AtomicReference reference = (AtomicReference) this.first;
                    String tag = (String) this.second;
                    reference.set(completer);
                    return tag + "-cancellation";
                }
            default:
                {
                    // Other kinds chain onto provider.c while holding provider.a, so this setup is
                    // serialized with other code locking the same object.
                    androidx.camera.lifecycle.c_2 provider = (androidx.camera.lifecycle.c_2) this.first;
                    w.r_2 cameraX = (w.r_2) this.second;
                    synchronized (provider.a) {
                        a0.d future = a0.d.a(provider.c).d(new k0_2(cameraX, 1), w.c_2.s());
                        androidx.camera.lifecycle.b_2 callback = new androidx.camera.lifecycle.b_2(provider, completer, cameraX);
                        Executor executor = w.c_2.s();
                        a0.f_2.d listener = new a0.f_2.d<>(future, callback);
                        future.l.g(listener, executor);
                        return "ProcessCameraProvider-initializeCameraX";
                    }
                }
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 4:
                {
                    // Kind 4 reports the counters to the listener through U and then W with 1, in
                    // that order.
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    DecoderCounters counters = (DecoderCounters) this.second;
                    AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                    analyticsListener.onAudioEnabled(eventTime, counters);
                    analyticsListener.onDecoderEnabled(eventTime, 1, counters);
                    return;
                }
            case 5:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    Metadata metadata = (Metadata) this.second;
                    ((AnalyticsListener) listener).onMetadata(eventTime, metadata);
                    return;
                }
            default:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    List cues = (List) this.second;
                    ((AnalyticsListener) listener).onStaticMetadataChanged(eventTime, cues);
                    return;
                }
        }
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        // With no sign-in account the name is null, and the Account constructor rejects an empty
        // name; that exception lands in the catch below.
        com.google.android.gms.auth.api.signin.GoogleSignInResult result = (com.google.android.gms.auth.api.signin.GoogleSignInResult) this.first;
        FragmentViewModel viewModel = (LoginViewModel) this.second;
        // Every failure here is only printed. In that case the emitter receives neither a token
        // nor an error.
        try {
            GoogleSignInAccount signInAccount;
            Account account = new Account((signInAccount = result.getSignInAccount()) != null ? signInAccount.getEmail() : null, "com.google");
            // The fragment is held by reference and may already be gone. Then null is passed in
            // place of its j().
            Fragment fragment = (LoginFragment) viewModel.fragmentRef.get();
            String token = com.google.android.gms.auth.GoogleAuthUtil.getToken(fragment != null ? fragment.getContext() : null, account,
                    "oauth2:https://www.googleapis.com/auth/userinfo.profile");
            emitter.onNext(token);
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    @Override
    public void run() {
        androidx.databinding.BaseObservable observableField = (RxObservableField) this.first;
        WeakPropertyChangedCallback callback = (WeakPropertyChangedCallback) this.second;
        observableField.removeOnPropertyChangedCallback(callback);
    }
}
