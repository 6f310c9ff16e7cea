package androidx.collection;

import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;
import android.view.Surface;

import app.chat2.ChatRepository;
import collect.ArrayFixedList;
import collect.FixedList;
import collect.IndexedIterator;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.firebase.FirebaseCommonRegistrar;

import common.SharedCallbacks;
import app.camera.core.CompatUtils;
import components.OptionalProvider;
import containers.StreamExtractor;
import database.ChatQuery;
import app.chat2.ChildListener;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.realm.RealmMessage;
import de.brivoza.app.model.firebase.chat.realm.RealmChat;
import de.brivoza.app.ui.CCApp;
import encoders.JsonEncoder;
import events.ChildEventRegistration;
import eventstore.EventStore;
import extractor.Extractor;
import id3.Id3Decoder;
import ints.IntArrays;
import logs.FormatUtils;
import mediautil.BundleUtil;
import mediautil.Checks;
import mediautil.Platform;
import mp3.Mp3Reader;
import persistence.Encoding;
import primitives.ArrayDefaults;
import release.SurfaceReleaser;
import report.FrameList;
import report.ThreadRecord;
import reportjson.ReportJsonParser;
import selection.TrackSelectionOverrides;
import streamfunctions.ErrorHandlers;
import streamops.MappedObservable;
import io.reactivex.Observable;
import app.support.AppUtils;
import app.sync2.ChatCache;
import app.sync2.MessageLoader;
import app.sync2.PageCallback;
import tasks.TaskResult;
import tasks.TaskResults;
import tracks.TrackGroup;
import tracks.TrackGroupArray;
import app.user.UserPrefs;
import video.VideoSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Stateless callbacks shared through the INSTANCE_n singletons. Methods that switch on kind pick
 * their behaviour from it, and the others ignore it, so every instance behaves the same there.
 */
public final class DispatchHandler implements
    io.reactivex.functions.Consumer,
    functional.Mapper,
    androidx.camera.core.o_2.d,
    eventstore.EventStore.Operation,
    com.google.android.exoplayer2.f_2.a_2,
    mediautil.ListenerSet.Event,
    mediautil.ValueConsumer,
    id3.Id3Decoder.FramePredicate,
    extractor.ExtractorsFactory,
    MediaCodecUtil.f_2,
    app.licenses.LibraryVersionRegistrar.VersionNameProvider,
    inject.Deferred.DeferredHandler,
    reportjson.ReportJsonParser.ObjectParser,
    contracts.Pipeline.Stage.Step,
    reactive.Function,
    reactive.Action,
    tasks.ResultContinuation,
    io.realm.g0_2.a_2
{
    public static final DispatchHandler INSTANCE_0 = new DispatchHandler(0);
    public static final DispatchHandler INSTANCE_1 = new DispatchHandler(1);
    public static final DispatchHandler INSTANCE_2 = new DispatchHandler(2);
    public static final DispatchHandler INSTANCE_3 = new DispatchHandler(3);
    public static final DispatchHandler INSTANCE_4 = new DispatchHandler(4);
    public static final DispatchHandler INSTANCE_5 = new DispatchHandler(5);
    public static final DispatchHandler INSTANCE_6 = new DispatchHandler(6);
    public static final DispatchHandler INSTANCE_7 = new DispatchHandler(7);
    public static final DispatchHandler INSTANCE_8 = new DispatchHandler(8);
    public static final DispatchHandler INSTANCE_10 = new DispatchHandler(10);
    public static final DispatchHandler INSTANCE_11 = new DispatchHandler(11);
    public static final DispatchHandler INSTANCE_12 = new DispatchHandler(12);
    public static final DispatchHandler INSTANCE_13 = new DispatchHandler(13);
    public static final DispatchHandler INSTANCE_14 = new DispatchHandler(14);
    public static final DispatchHandler INSTANCE_15 = new DispatchHandler(15);
    public static final DispatchHandler INSTANCE_16 = new DispatchHandler(16);
    public static final DispatchHandler INSTANCE_18 = new DispatchHandler(18);
    public static final DispatchHandler INSTANCE_19 = new DispatchHandler(19);
    public static final DispatchHandler INSTANCE_20 = new DispatchHandler(20);
    public static final DispatchHandler INSTANCE_21 = new DispatchHandler(21);
    public static final DispatchHandler INSTANCE_22 = new DispatchHandler(22);
    public static final DispatchHandler INSTANCE_23 = new DispatchHandler(23);
    public static final DispatchHandler INSTANCE_24 = new DispatchHandler(24);
    public static final DispatchHandler INSTANCE_25 = new DispatchHandler(25);
    public static final DispatchHandler INSTANCE_26 = new DispatchHandler(26);
    public static final DispatchHandler INSTANCE_27 = new DispatchHandler(27);
    public static final DispatchHandler INSTANCE_28 = new DispatchHandler(28);
    public static final DispatchHandler INSTANCE_29 = new DispatchHandler(29);

    public final int kind;

    public DispatchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(final Object o) {
        // Any kind other than 11 and 24 treats the value as a Message, except 25, which treats it
        // as an error.
        switch (kind) {
            case 11: ((com.google.android.exoplayer2.drm.c_2.a_2)o).a(); return;
            case 24: {
                final ArrayList list = (ArrayList)o;
                // The chats are cached even when no user id is stored. The child listener is
                // registered only when an id exists.
                ChatCache.INSTANCE.setChats(list);
                String firebaseId = UserPrefs.INSTANCE.getFirebaseId2();
                if (firebaseId != null) {
                    ChatQuery myChatsRef = ChatRepository.INSTANCE.getUserChatsRef(firebaseId);
                    ChildListener childListener = ChatCache.childListener;
                    // Each call adds another registration, so accepting the chat list twice
                    // listens twice.
                    myChatsRef.addEventRegistration(new ChildEventRegistration(myChatsRef.repo, childListener, myChatsRef.getSpec()));
                }
                return;
            }
            case 25: {
                final Throwable t = (Throwable)o;
                MessageLoader loader = MessageLoader.INSTANCE;
                // Only logs the error together with the number of messages held by the loader.
                // Nothing is rethrown.
                t.printStackTrace();
                final StringBuilder sb = new StringBuilder();
                sb.append("error: ");
                sb.append(t);
                sb.append(", localTransfers: ");
                sb.append(MessageLoader.messagesById.size());
                Log.d("__PAGE", sb.toString());
                return;
            }
            default: {
                final Message message = (Message)o;
                MessageLoader loader = MessageLoader.INSTANCE;
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("listener removed ");
                sb2.append(AppUtils.currentThreadId());
                sb2.append(" ");
                sb2.append(message);
                Log.d("__PAGE", sb2.toString());
                MessageLoader.INSTANCE.removeListItem2(message);
                return;
            }
        }
    }

    @Override
    public Object apply(final Object o) {
        switch (kind) {
            case 0: return Boolean.TRUE;
            case 2: {
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                // Always throws, with the received value as the cause.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable)o);
            }
            // Returns whether the cursor advanced, so false at the end of the rows.
            case 3: return ((Cursor)o).moveToNext();
            default: {
                final MessageLoader.PageInfo pageInfo = (MessageLoader.PageInfo)o;
                MessageLoader loader = MessageLoader.INSTANCE;
                final StringBuilder sb = new StringBuilder();
                sb.append("updateListWithLocalItems id: ");
                sb.append(AppUtils.currentThreadId());
                Log.d("__PAGE", sb.toString());
                Observable localItems = Observable.fromIterable(pageInfo.getLocalItems());
                PageCallback addMessage = PageCallback.addMessage;
                io.reactivex.functions.Consumer<Object> emptyConsumer = ErrorHandlers.EMPTY_CONSUMER;
                reactive.Action emptyAction = ErrorHandlers.EMPTY_ACTION;
                // Each local item is passed to addMessage, then all are collected into one list
                // before being mapped with the page info.
                Observable loadedItems = localItems.doOnEach(addMessage, emptyConsumer, emptyAction, emptyAction).toList().toObservable();
                MappingFunction mapper = new MappingFunction(pageInfo, 28);
                return new MappedObservable<>(loadedItems, mapper);
            }
        }
    }

    @Override
    public Object parse(final JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 20: return ReportJsonParser.parseEntry(jsonReader);
            default: {
                final JsonEncoder encoder = ReportJsonParser.ENCODER;
                jsonReader.beginObject();
                String name = null;
                Integer n = null;
                FrameList c = null;
                // Fields may come in any order, and unknown ones are skipped so newer input still
                // parses.
                while (jsonReader.hasNext()) {
                    final String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "name": name = jsonReader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            continue;
                        case "importance": n = jsonReader.nextInt();
                            continue;
                        case "frames": c = ReportJsonParser.parseArray(jsonReader, SharedCallbacks.FRAME_PARSER);
                            continue;
                        default: jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                String string;
                // Each absent required field adds its name to the message, and any absent field
                // makes parsing fail with IllegalStateException. An explicit importance of 0
                // counts as present.
                if (name == null) {
                    string = " name";
                } else {
                    string = "";
                }
                if (n == null) {
                    string = android.support.v4.media.a_2.x(string, " importance");
                }
                if (c == null) {
                    string = android.support.v4.media.a_2.x(string, " frames");
                }
                if (!string.isEmpty()) {
                    throw new IllegalStateException(android.support.v4.media.a_2.x("Missing required properties:", string));
                }
                return new ThreadRecord(name, n, c, null);
            }
        }
    }

    @Override
    public String getVersionName(final Object o) {
        final Context context = (Context)o;
        // No installer package gives an empty string, never null.
        String a = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (a != null) {
            a = FirebaseCommonRegistrar.a(a);
        }
        else {
            a = "";
        }
        return a;
    }

    public Extractor[] createExtractors() {
        // A new array and extractor are built on every call, so callers never share extractor
        // state.
        return new Extractor[]{new StreamExtractor(1, 0, 112800)};
    }

    /**
     * Codec score: names starting with "OMX.google" or "c2.android" score 1, the MTK raw audio
     * decoder scores -1 below API 26, and every other codec scores 0.
     */
    @Override
    public int f(final Object o) {
        final Pattern pattern = MediaCodecUtil.a;
        final String a = ((com.google.android.exoplayer2.mediacodec.d)o).a;
        if (a.startsWith("OMX.google") || a.startsWith("c2.android")) {
            return 1;
        }
        if (Platform.SDK_INT < 26) {
            if (a.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
        }
        return 0;
    }

    @Override
    public com.google.android.exoplayer2.f_2 g(final Bundle bundle) {
        switch (kind) {
            case 4: return new com.google.android.exoplayer2.i_2(bundle.getInt(com.google.android.exoplayer2.i_2.b(0), 0), bundle.getInt(com.google.android.exoplayer2.i_2.b(1), 0), bundle.getInt(com.google.android.exoplayer2.i_2.b(2), 0));
            case 7: {
                Object creator = com.google.android.exoplayer2.q_2.g_2.q_3;
                // Absent longs default to Long.MIN_VALUE + 1 and absent floats to
                // -Float.MAX_VALUE, never to 0.
                long targetOffsetMs = bundle.getLong(com.google.android.exoplayer2.q_2.g_2.c(0), -9223372036854775807L);
                long minOffsetMs = bundle.getLong(com.google.android.exoplayer2.q_2.g_2.c(1), -9223372036854775807L);
                long maxOffsetMs = bundle.getLong(com.google.android.exoplayer2.q_2.g_2.c(2), -9223372036854775807L);
                float minSpeed = bundle.getFloat(com.google.android.exoplayer2.q_2.g_2.c(3), -3.4028235E38f);
                float maxSpeed = bundle.getFloat(com.google.android.exoplayer2.q_2.g_2.c(4), -3.4028235E38f);
                return new com.google.android.exoplayer2.q_2.g_2(targetOffsetMs, minOffsetMs, maxOffsetMs, minSpeed, maxSpeed);
            }
            case 8: {
                // The bundle must hold 1 under the first key, otherwise checkArgument fails before
                // anything is built.
                Checks.checkArgument(bundle.getInt(com.google.android.exoplayer2.u_2.b(0), -1) == 1);
                final float float1 = bundle.getFloat(com.google.android.exoplayer2.u_2.b(1), -1.0f);
                // A stored -1 is treated the same as a missing value and selects the no-argument
                // constructor.
                if (float1 == -1.0f) {
                    return new com.google.android.exoplayer2.u_2();
                }
                return new com.google.android.exoplayer2.u_2(float1);
            }
            case 9: {
                FixedList windows = com.google.android.exoplayer2.d0_2.b(com.google.android.exoplayer2.d0_2.d.F,
                        CompatUtils.getBinderCompat(bundle, com.google.android.exoplayer2.d0_2.t(0)));
                FixedList periods = com.google.android.exoplayer2.d0_2.b(com.google.android.exoplayer2.d0_2.b_2.s,
                        CompatUtils.getBinderCompat(bundle, com.google.android.exoplayer2.d0_2.t(1)));
                int[] intArray = bundle.getIntArray(com.google.android.exoplayer2.d0_2.t(2));
                // With no stored order, windows keep their list order. Three windows give {0, 1,
                // 2}.
                if (intArray == null) {
                    // default to the identity order
                    int size = ((ArrayFixedList) windows).size;
                    intArray = new int[size];
                    for (int i = 0; i < size; i++) {
                        intArray[i] = i;
                    }
                }
                return new com.google.android.exoplayer2.d0_2.c_2(windows, periods, intArray);
            }
            case 10: {
                com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.e0_2.a_2> creator = com.google.android.exoplayer2.e0_2.a_2.p;
                TrackGroup group = BundleUtil.fromNullableBundle(TrackGroup.CREATOR, bundle.getBundle(com.google.android.exoplayer2.e0_2.a_2.b(0)));
                // The group is required. The support and selection arrays fall back to zeros and
                // falses of the group's length.
                Objects.requireNonNull(group);
                int[] support = ArrayDefaults.firstNonNull(bundle.getIntArray(com.google.android.exoplayer2.e0_2.a_2.b(1)), new int[group.length]);
                int type = bundle.getInt(com.google.android.exoplayer2.e0_2.a_2.b(2), -1);
                boolean[] selected = ArrayDefaults.firstNonNull(bundle.getBooleanArray(com.google.android.exoplayer2.e0_2.a_2.b(3)),
                        new boolean[group.length]);
                return new com.google.android.exoplayer2.e0_2.a_2(group, support, type, selected);
            }
            case 16: {
                final Bundle trackBundle = bundle.getBundle(TrackSelectionOverrides.Override.keyForField(0));
                Objects.requireNonNull(trackBundle);
                final TrackGroup track = (TrackGroup)((SharedCallbacks)TrackGroup.CREATOR).g(trackBundle);
                final int[] intArray = bundle.getIntArray(TrackSelectionOverrides.Override.keyForField(1));
                TrackSelectionOverrides.Override override;
                // A missing array and an empty array differ: missing uses the one-argument
                // constructor, and empty passes an empty list.
                if (intArray == null) {
                    override = new TrackSelectionOverrides.Override(track);
                }
                else {
                    List list = intArray.length == 0 ? Collections.emptyList() : new IntArrays.IntList(intArray);
                    override = new TrackSelectionOverrides.Override(track, list);
                }
                return override;
            }
            case 15: {
                TrackGroupArray empty = TrackGroupArray.EMPTY;
                com.google.android.exoplayer2.f_2.a_2 creator = TrackGroup.CREATOR;
                // The key is "0", since 0 in base 36 is "0". A missing list falls back to
                // ArrayFixedList.EMPTY.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                IndexedIterator emptyIterator = FixedList.EMPTY_ITERATOR;
                TrackGroup[] groups = (TrackGroup[]) BundleUtil.fromBundleList(creator, parcelableArrayList, ArrayFixedList.EMPTY).toArray(new TrackGroup[0]);
                return new TrackGroupArray(groups);
            }
            // Missing fields default to 0 for the first three values and 1.0 for the last.
            default: return new VideoSize(bundle.getInt(VideoSize.keyForField(0), 0), bundle.getInt(VideoSize.keyForField(1), 0), bundle.getInt(VideoSize.keyForField(2), 0), bundle.getFloat(VideoSize.keyForField(3), 1.0f));
        }
    }

    @Override
    public void h(final io.realm.g0_2 realm) {
        CCApp app = CCApp.instance;
        realm.j();
        realm.v.c(RealmChat.class).b();
        realm.j();
        realm.v.c(RealmMessage.class).b();
    }

    @Override
    public Extractor[] createExtractorsFor(final Uri uri, final Map map) {
        // The URI and headers are ignored, so every source gets the same extractor set.
        return this.createExtractors();
    }

    @Override
    public void invoke(final Object o) {
        switch (kind) {
            case 5: final int m0 = com.google.android.exoplayer2.k_2.m0;
                ((com.google.android.exoplayer2.w_2.d)o).N(ExoPlaybackException.d(new ExoTimeoutException(1), 1003));
                return;
            default: ((com.google.android.exoplayer2.w_2.d)o).I();
        }
    }

    @Override
    public TaskResult fetchConfig(final Object o) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3)o;
        return TaskResults.forResult(null);
    }

    @Override
    public void onSurfaceRequested(final androidx.camera.core.r_2 request) {
        // The texture is created on name 0 and detached at once, so it is not tied to a GL context
        // here. The buffer size follows the requested resolution.
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.a.getWidth(), request.a.getHeight());
        surfaceTexture.detachFromGLContext();
        final Surface surface = new Surface(surfaceTexture);
        // The releaser is handed both objects so they can be freed once the consumer is done with
        // the surface.
        request.a(surface, CompatUtils.getSerialExecutor(), new SurfaceReleaser(surface, surfaceTexture));
    }

    @Override
    public void run() {
        MessageLoader loader = MessageLoader.INSTANCE;
        FormatUtils.debugLog("doAfterTerminate id: ", AppUtils.currentThreadId(), "__PAGE");
        // Clears the loader's loading flag and logs the thread id.
        MessageLoader.INSTANCE.setLoading(false);
    }

    // accepts the "COMM" and "MLLT" frame ids
    @Override
    public boolean matchesMagic(final int n, final int n2, final int n3, final int n4, final int n5) {
        Id3Decoder.FramePredicate requiredFrames = Mp3Reader.REQUIRED_FRAMES;
        // When n is 2 the fourth character is not checked, so three-character ids with the same
        // prefix also match.
        return (n2 == 67 && n3 == 79 && n4 == 77 && (n5 == 77 || n == 2)) || (n2 == 77 && n3 == 76 && n4 == 76 && (n5 == 84 || n == 2));
    }

    @Override
    public void onEvent(final inject.Provider provider) {
        final int state = OptionalProvider.DEFAULT_STATE;
    }
}
