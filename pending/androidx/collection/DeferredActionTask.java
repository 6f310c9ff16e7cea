/*
 * Holds three untyped arguments and a kind number, and when run makes one deferred call chosen by
 * kind. The calls are: applying a zoom state through a callback holder, swapping a live data
 * observer, forwarding an audio input format change, forwarding media load data to a source
 * listener, or sending a storage task snapshot to a listener. Arguments are cast by kind, so
 * callers must pair each kind with matching types. Kinds other than 0 to 3 all take the storage
 * dispatch.
 */
package androidx.collection;

import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.Util;
import storage.StorageTask;
import storage.TaskListenerManager;

public final class DeferredActionTask implements Runnable {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredActionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CallbackHolder) first).applyZoomState((CallbackToFutureAdapter.Completer) second, (ZoomState) third);
                break;
            case 1:
                LiveDataObservable observable = (LiveDataObservable) first;
                LiveDataObservable.LiveDataObserver previous = (LiveDataObservable.LiveDataObserver) second;
                LiveDataObservable.LiveDataObserver next = (LiveDataObservable.LiveDataObserver) third;
                // The previous observer is removed before the new one is added, so the live data
                // never feeds both. Passing null as the previous observer just adds the new one.
                // Observers added with observeForever stay until removed, so the next swap is what
                // detaches this one.
                if (previous != null) {
                    observable.liveData.removeObserver(previous);
                }
                observable.liveData.observeForever(next);
                break;
            case 2:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher audioDispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) first;
                com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format) second;
                DecoderReuseEvaluation reuseInfo = (DecoderReuseEvaluation) third;
                com.google.android.exoplayer2.audio.AudioRendererEventListener audioListener = audioDispatcher.b;
                int sdkInt = Util.SDK_INT;
                // Both the one-argument and the two-argument format callbacks are invoked, in that
                // order, with the same format. The second also receives the decoder reuse
                // evaluation.
                audioListener.onAudioInputFormatChanged(format);
                audioDispatcher.b.onAudioInputFormatChanged(format, reuseInfo);
                break;
            case 3:
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher sourceDispatcher = (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) first;
                com.google.android.exoplayer2.source.MediaSourceEventListener sourceListener = (com.google.android.exoplayer2.source.MediaSourceEventListener) second;
                MediaLoadData loadData = (MediaLoadData) third;
                // The window index and media period id come from the dispatcher, not the task, so
                // every load event from one dispatcher carries the same pair.
                sourceListener.B(sourceDispatcher.windowIndex, sourceDispatcher.mediaPeriodId, loadData);
                break;
            default:
                TaskListenerManager manager = (TaskListenerManager) first;
                Object listener = second;
                StorageTask.Snapshot snapshot = (StorageTask.Snapshot) third;
                manager.dispatcher.dispatch(listener, snapshot);
                break;
        }
    }
}
