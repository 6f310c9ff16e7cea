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

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.firebase.FirebaseCommonRegistrar;

import common.SharedCallbacks;
import app.camera.core.CompatUtils;
import components.OptionalProvider;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.firebase.database.Query;
import app.chat2.ChildListener;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.realm.RealmMessage;
import de.brivoza.app.model.firebase.chat.realm.RealmChat;
import de.brivoza.app.ui.CCApp;
import encoders.JsonEncoder;
import eventstore.EventStore;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import ints.IntArrays;
import app.format.FormatUtils;
import mediautil.BundleUtil;
import mediautil.Platform;
import mp3.Mp3Reader;
import persistence.Encoding;
import primitives.ArrayDefaults;
import release.SurfaceReleaser;
import report.FrameList;
import report.ThreadRecord;
import reportjson.ReportJsonParser;
import selection.TrackSelectionOverrides;
import io.reactivex.Observable;
import app.support.AppUtils;
import app.sync2.ChatCache;
import app.sync2.MessageLoader;
import app.sync2.PageCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import app.user.UserPrefs;
import com.google.android.exoplayer2.video.VideoSize;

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
    androidx.camera.core.Preview.SurfaceProvider,
    eventstore.EventStore.Operation,
    com.google.android.exoplayer2.Bundleable.Creator,
    com.google.android.exoplayer2.util.ListenerSet.Event,
    com.google.android.exoplayer2.util.Consumer,
    id3.Id3Decoder.FramePredicate,
    com.google.android.exoplayer2.extractor.ExtractorsFactory,
    MediaCodecUtil.f_2,
    app.licenses.LibraryVersionRegistrar.VersionNameProvider,
    com.google.firebase.inject.Deferred.DeferredHandler,
    reportjson.ReportJsonParser.ObjectParser,
    contracts.Pipeline.Stage.Step,
    io.reactivex.functions.Function,
    io.reactivex.functions.Action,
    com.google.android.gms.tasks.SuccessContinuation,
    io.realm.Realm.Transaction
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
                    Query myChatsRef = ChatRepository.INSTANCE.getUserChatsRef(firebaseId);
                    ChildListener childListener = ChatCache.childListener;
                    // Each call adds another registration, so accepting the chat list twice
                    // listens twice.
                    myChatsRef.addChildEventListener(childListener);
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
                // Each local item is passed to addMessage, then all are collected into one list
                // before being mapped with the page info.
                Observable loadedItems = localItems.doOnNext(addMessage).toList().toObservable();
                MappingFunction mapper = new MappingFunction(pageInfo, 28);
                return loadedItems.map(mapper);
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
                    string = string + " importance";
                }
                if (c == null) {
                    string = string + " frames";
                }
                if (!string.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + string);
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
        return new Extractor[]{new TsExtractor(1, 0, 112800)};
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
    public com.google.android.exoplayer2.Bundleable fromBundle(final Bundle bundle) {
        switch (kind) {
            case 4: return new com.google.android.exoplayer2.i_2(bundle.getInt(com.google.android.exoplayer2.i_2.b(0), 0), bundle.getInt(com.google.android.exoplayer2.i_2.b(1), 0), bundle.getInt(com.google.android.exoplayer2.i_2.b(2), 0));
            case 7: {
                // Absent longs default to Long.MIN_VALUE + 1 and absent floats to
                // -Float.MAX_VALUE, never to 0.
                return com.google.android.exoplayer2.MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            }
            case 8: {
                // The bundle must hold 1 under the first key, otherwise checkArgument fails before
                // anything is built.
                // A stored -1 is treated the same as a missing value and selects the no-argument
                // constructor.
                return com.google.android.exoplayer2.PercentageRating.CREATOR.fromBundle(bundle);
            }
            case 9: {
                // With no stored order, windows keep their list order. Three windows give {0, 1,
                // 2}.
                return com.google.android.exoplayer2.Timeline.CREATOR.fromBundle(bundle);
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
                // The key is "0", since 0 in base 36 is "0". A missing list falls back to
                // an empty array.
                return TrackGroupArray.CREATOR.fromBundle(bundle);
            }
            // Missing fields default to 0 for the first three values and 1.0 for the last.
            default: return VideoSize.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public void execute(final io.realm.Realm realm) {
        CCApp app = CCApp.instance;
        realm.delete(RealmChat.class);
        realm.delete(RealmMessage.class);
    }

    @Override
    public Extractor[] createExtractors(final Uri uri, final Map map) {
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
    public Task then(final Object o) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse fetchResponse = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse)o;
        return Tasks.forResult(null);
    }

    @Override
    public void onSurfaceRequested(final androidx.camera.core.SurfaceRequest request) {
        // The texture is created on name 0 and detached at once, so it is not tied to a GL context
        // here. The buffer size follows the requested resolution.
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
        surfaceTexture.detachFromGLContext();
        final Surface surface = new Surface(surfaceTexture);
        // The releaser is handed both objects so they can be freed once the consumer is done with
        // the surface.
        request.provideSurface(surface, CompatUtils.getSerialExecutor(), new SurfaceReleaser(surface, surfaceTexture));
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
    public boolean evaluate(final int n, final int n2, final int n3, final int n4, final int n5) {
        Id3Decoder.FramePredicate requiredFrames = Mp3Reader.REQUIRED_FRAMES;
        // When n is 2 the fourth character is not checked, so three-character ids with the same
        // prefix also match.
        return (n2 == 67 && n3 == 79 && n4 == 77 && (n5 == 77 || n == 2)) || (n2 == 77 && n3 == 76 && n4 == 76 && (n5 == 84 || n == 2));
    }

    @Override
    public void handle(final com.google.firebase.inject.Provider provider) {
        final int state = OptionalProvider.DEFAULT_STATE;
    }
}
