/*
 * Packs one of many small callbacks into a single Runnable. The kind set at construction selects
 * the branch that run takes, target is the object acted on, and argument is the value passed to
 * it; each branch casts both to the types it expects. The branches forward camera, player, job and
 * provider events to listeners, swap or release surfaces, and set up a camera preview with image
 * capture. Any Throwable from a branch, checked ones included, leaves run unchanged through
 * sneakyThrow.
 */
package androidx.collection;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import camerastate.DeviceStateCallbacks;
import camerastate.SessionStateCallbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.LiveDataObservable;
import components.EmptyValues;
import components.OptionalProvider;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import listeners.ValueNotifier;
import com.google.android.exoplayer2.util.Util;
import surfaces.TextureSurfaceHolder;
import app.camera.ui.TakePictureFragment;
import video.VideoListener;

import java.util.concurrent.Future;

/**
 * Fields are final, so a task cannot change after it is built. A kind outside 0 to 15 falls into
 * the camera setup branch, so target and argument must then be a camera provider future and a
 * TakePictureFragment.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0: ((CameraCaptureCallback)target).onCaptureFailed((CameraCaptureFailure)argument); return;
                case 1: {
                    CameraController controller = (CameraController) target;
                    String useCaseId = (String) argument;
                    controller.debugLog("Use case " + useCaseId + " INACTIVE", null);
                    // The use case is marked inactive before the session update, so that update
                    // works from the new attach state.
                    controller.attachState.setUseCaseInactive(useCaseId);
                    controller.updateCaptureSession();
                    return;
                }
                case 2: {
                    Surface surface = (Surface) target;
                    SurfaceTexture texture = (SurfaceTexture) argument;
                    // Releases the Surface first and then the SurfaceTexture handed in with it;
                    // neither can be used afterwards.
                    surface.release();
                    texture.release();
                    return;
                }
                case 3: ((SessionStateCallbacks.Adapter)target).callback.onReady((CameraCaptureSession)argument); return;
                case 4: ((DeviceStateCallbacks.Adapter)target).callback.onOpened((CameraDevice)argument); return;
                // Detaches the observer from the LiveData, so argument must be the same observer
                // that was registered.
                case 5: ((LiveDataObservable)target).liveData.removeObserver((LiveDataObservable.LiveDataObserver)argument); return;
                case 6: {
                    JobService service = (JobInfoSchedulerService) target;
                    JobParameters params = (JobParameters) argument;
                    int marker = JobInfoSchedulerService.l;
                    // Passing false tells JobScheduler that the job needs no reschedule; params
                    // must be the ones the service received for this job.
                    service.jobFinished(params, false);
                    return;
                }
                case 7: {
                    com.google.android.exoplayer2.audio.a_2.a_3 dispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) target;
                    DecoderCounters counters = (DecoderCounters) argument;
                    // lock only to see the latest counter values
                    synchronized (counters) {}
                    com.google.android.exoplayer2.audio.a_2 listener = dispatcher.b;
                    int sdk = Util.SDK_INT;
                    listener.r(counters);
                    return;
                }
                case 8: {
                    com.google.android.exoplayer2.audio.a_2.a_3 dispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) target;
                    Exception error = (Exception) argument;
                    com.google.android.exoplayer2.audio.a_2 listener = dispatcher.b;
                    int sdk = Util.SDK_INT;
                    listener.g(error);
                    return;
                }
                case 9: {
                    com.google.android.exoplayer2.drm.c_2.a_2 event = (com.google.android.exoplayer2.drm.c_2.a_2) target;
                    ((com.google.android.exoplayer2.drm.c_2) argument).l0(event.a, event.b);
                    return;
                }
                case 10: {
                    com.google.android.exoplayer2.source.m_2 period = (com.google.android.exoplayer2.source.m_2) target;
                    SeekMap seekMap = (SeekMap) argument;
                    // When C is set, the incoming map is not kept, and an unseekable map built on
                    // the same constant that the duration check below tests for takes its place.
                    // Otherwise the incoming map is stored as it is.
                    period.J = period.C == null ? seekMap : new SeekMap.Unseekable(-9223372036854775807L, 0L);
                    // K takes the incoming map's duration even when J was replaced.
                    period.K = seekMap.getDurationUs();
                    boolean unknownLength = false;
                    // L becomes true only when Q is -1 and the duration equals that constant. For
                    // example, Q of -1 with a known duration leaves L false and M at 1.
                    if (period.Q == -1L && seekMap.getDurationUs() == -9223372036854775807L) {
                        unknownLength = true;
                    }
                    period.L = unknownLength;
                    period.M = unknownLength ? 7 : 1;
                    com.google.android.exoplayer2.source.m_2.b_2 listener = period.r;
                    long durationUs = period.K;
                    // Seekability is read from the incoming map rather than from J.
                    boolean seekable = seekMap.isSeekable();
                    boolean isLive = period.L;
                    ((com.google.android.exoplayer2.source.n_2) listener).v(durationUs, seekable, isLive);
                    // x runs only while G is false.
                    if (!period.G) {
                        period.x();
                    }
                    return;
                }
                case 11:
                    androidx.activity.result.d.K(target);
                    throw null;
                case 12: {
                    VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) target;
                    Exception error = (Exception) argument;
                    VideoListener listener = dispatcher.listener;
                    int sdk = Util.SDK_INT;
                    listener.onCodecError(error);
                    return;
                }
                case 13: {
                    TextureSurfaceHolder holder = (TextureSurfaceHolder) target;
                    SurfaceTexture newTexture = (SurfaceTexture) argument;
                    SurfaceTexture oldTexture = holder.texture;
                    Surface oldSurface = holder.surface;
                    // A new Surface is built on the incoming texture and stored together with it
                    // before any listener hears of it.
                    Surface surface = new Surface(newTexture);
                    holder.texture = newTexture;
                    holder.surface = surface;
                    for (TextureSurfaceHolder.Listener listener : holder.listeners) {
                        listener.onSurfaceChanged(surface);
                    }
                    // The old texture and surface are released only after every listener has been
                    // given the new surface. The null checks cover a holder that had none yet.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
                case 14: {
                    OptionalProvider provider = (OptionalProvider) target;
                    Provider value = (Provider) argument;
                    // A second provide is refused: any delegate other than
                    // EmptyValues.EMPTY_PROVIDER means one was already set.
                    if (provider.delegate != EmptyValues.EMPTY_PROVIDER) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    Deferred.DeferredHandler handler;
                    // The handler is taken and cleared, and the delegate is set, together under
                    // the provider's lock. That way the handler is handed to only one caller, and
                    // onEvent runs after the lock is released.
                    synchronized (provider) {
                        handler = provider.handler;
                        provider.handler = null;
                        provider.delegate = value;
                    }
                    handler.onEvent(value);
                    return;
                }
                case 15: ((ValueNotifier.Listener)target).onValue((String)argument); return;
                default: {
                    Future cameraFuture = (ListenableFuture) target;
                    TakePictureFragment fragment = (TakePictureFragment) argument;
                    int marker = TakePictureFragment.INSTANCE_MARKER;
                    // get blocks until the provider future completes; its checked exceptions leave
                    // through the outer catch and sneakyThrow.
                    androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider) cameraFuture.get();
                    int widthPixels = fragment.getResources().getDisplayMetrics().widthPixels;
                    int heightPixels = fragment.getResources().getDisplayMetrics().heightPixels;
                    // The ratio is the long side over the short side, so orientation does not
                    // change it. For 1080 by 2340 it is about 2.167, which is 0.389 from 16:9
                    // against 0.833 from 4:3, so the result is 1; a tie goes to 4:3.
                    double ratio = (double) Math.max(widthPixels, heightPixels) / Math.min(widthPixels, heightPixels);
                    // 0 selects 4:3, 1 selects 16:9, whichever is closer to the display ratio
                    int aspectRatio;
                    if (Math.abs(ratio - 1.3333333333333333) <= Math.abs(ratio - 1.7777777777777777)) {
                        aspectRatio = 0;
                    } else {
                        aspectRatio = 1;
                    }
                    androidx.camera.core.ImageCapture.Builder captureBuilder = new androidx.camera.core.ImageCapture.Builder();
                    captureBuilder.setTargetAspectRatio(aspectRatio);
                    captureBuilder.setTargetRotation(fragment.getBinding().previewView.getDisplay().getRotation());
                    captureBuilder.setCaptureMode(1);
                    // Each side is 1.5 times the display side, capped at 1440 wide and 2560 high.
                    // A 720 by 1280 display gives 1080 by 1920, while 1080 by 2340 gives 1440 by
                    // 2560.
                    Size size = new Size((int) Math.min(1440.0F, widthPixels * 1.5F),
                            (int) Math.min(2560.0F, heightPixels * 1.5F));
                    captureBuilder.setMaxResolution(size);
                    fragment.captureUseCase = captureBuilder.build();
                    androidx.camera.core.Preview.Builder previewBuilder = new androidx.camera.core.Preview.Builder();
                    previewBuilder.setTargetAspectRatio(aspectRatio);
                    previewBuilder.setTargetRotation(fragment.getBinding().previewView.getDisplay().getRotation());
                    androidx.camera.core.Preview preview = previewBuilder.build();
                    // Clears every earlier binding on the provider, so only this preview and
                    // capture pair ends up bound.
                    cameraProvider.unbindAll();
                    try {
                        androidx.lifecycle.LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                        // Binding uses the view's lifecycle, so the camera follows the view; the
                        // check covers a fragment with no view.
                        if (lifecycleOwner == null) {
                            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                        }
                        fragment.boundCamera = cameraProvider.bindToLifecycle(lifecycleOwner, fragment.cameraSelector, preview, fragment.captureUseCase);
                        // The preview gets its surface provider only after the binding call has
                        // returned.
                        preview.setSurfaceProvider(fragment.getBinding().previewView.getSurfaceProvider());
                    } catch (Exception e) {
                        Log.e("TakePictureFragment", "Use case binding failed", e);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw only tells the compiler that this path ends
            // here.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as those of Future.get() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, and T is inferred as RuntimeException
        // at the call, so the original throwable is thrown unchanged without any throws clause.
        throw (T) thrown;
    }
}
