/*
 * Holds the capture screen's observable state (media mode, recording, processing, flash, timer
 * text) and steers a camera fragment from it. Work on the fragment is handed to withFragment as
 * function objects that receive the fragment: mode changes, returning a photo or video result, and
 * the three-minute limit message all travel this way. Recording timing is shared with
 * RecordingToggle and RecordingTimer, which read recordingStartMillis and post to the main-thread
 * handler; release clears that handler so pending timer ticks are dropped.
 */
package app.camera.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import androidx.camera.core.CameraControl;

import de.brivoza.app.R;

import app.base.CameraCaptureViewModel;
import app.camera.CameraFragment;
import app.camera.FocusTapListener;
import app.camera.SelectPhotoTabListener;
import app.camera.SelectVideoTabListener;
import androidx.camera.core.Camera;
import io.reactivex.disposables.Disposables;
import androidx.camera.core.CameraInfo;
import app.rx.Helpers;
import app.camera.touch.CameraTouchHelper;
import app.util.CharLimit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraViewModel extends CameraCaptureViewModel<CameraFragment> {

    public int selectedMode = -1;
    /**
     * isVideoMode treats 1 as video; ModeChangeAction treats 0 one way and every other value the
     * other way.
     */
    public final ObservableInt mediaMode = new ObservableInt(0);
    public final ObservableBoolean recordingActive = new ObservableBoolean(false);
    /**
     * Raised by CameraBind before each photo, flipped by RecordingToggle when a recording stops,
     * and lowered by finishWithVideo.
     */
    public final ObservableBoolean processing = new ObservableBoolean(false);
    /**
     * Wanted torch state; reapplied to the camera on each mode change and when a recording starts
     * in video mode.
     */
    public final ObservableBoolean flashOn = new ObservableBoolean(false);
    public final ObservableField<String> timerText = new ObservableField<>("");

    /**
     * Wall-clock start of the current recording in ms: RecordingTimer measures from it, and
     * RecordingToggle refuses to stop within 2000 ms of it.
     */
    public long recordingStartMillis;
    /**
     * Starts as an empty disposable so the first startTimeLimit call can dispose it without a null
     * check.
     */
    public Disposable timerSubscription = Disposables.empty();
    public final CharLimit messages = new CharLimit(9);
    /**
     * Bound to the main looper, so RecordingTimer ticks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CameraViewModel(CameraFragment fragment) {
        super(fragment);
    }

    @Override
    public void release() {
        super.release();
        // Removes every pending callback, including RecordingTimer's self-reposting tick, which
        // would otherwise keep rescheduling itself after release.
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isVideoMode() {
        return mediaMode.get() == 1;
    }

    /**
     * Does nothing when picturePath is empty; otherwise sets an OK result carrying media type 0,
     * the path, the front-camera flag and the flash flag, then finishes the activity.
     */
    public void finishWithPhoto() {
        if (!picturePath.isEmpty()) {
            final class PhotoResult extends Lambda implements Function1 {
                PhotoResult() {
                    super(1);
                }

                @Override
                public Unit invoke(Object receiver) {
                    CameraFragment f = (CameraFragment) receiver;
                    Intrinsics.checkNotNullParameter(f, "$this$onUI");
                    Unit ui = Unit.INSTANCE;
                    // Read when the action runs, not when it was created, so the result reflects
                    // state at that moment.
                    String path = picturePath;
                    boolean isFront = isFrontCamera.get();
                    boolean selectedFlash = flashOn.get();
                    Intrinsics.checkNotNullParameter(path, "path");
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_MEDIA_TYPE", 0);
                    intent.putExtra("EXTRA_PATH", path);
                    intent.putExtra("EXTRA_CAMERA_TYPE", isFront);
                    intent.putExtra("EXTRA_FLASH_TYPE", selectedFlash);
                    Activity activity = f.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK.
                        activity.setResult(-1, intent);
                    }

                    // If the fragment has no activity at this point, neither the result nor the
                    // finish happens.
                    activity = f.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }

                    return ui;
                }
            }
            withFragment(new PhotoResult());
        }
    }

    /**
     * Same flow as finishWithPhoto but with media type 1 and no flash extra; only when videoPath
     * is non-empty does it also lower processing.
     */
    public void finishWithVideo() {
        if (!videoPath.isEmpty()) {
            final class VideoResult extends Lambda implements Function1 {
                VideoResult() {
                    super(1);
                }

                @Override
                public Unit invoke(Object receiver) {
                    CameraFragment f = (CameraFragment) receiver;
                    Intrinsics.checkNotNullParameter(f, "$this$onUI");
                    Unit ui = Unit.INSTANCE;
                    String path = videoPath;
                    boolean isFront = isFrontCamera.get();
                    Intrinsics.checkNotNullParameter(path, "path");
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_MEDIA_TYPE", 1);
                    intent.putExtra("EXTRA_PATH", path);
                    intent.putExtra("EXTRA_CAMERA_TYPE", isFront);
                    Activity activity = f.getActivity();
                    if (activity != null) {
                        activity.setResult(-1, intent);
                    }

                    activity = f.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }

                    return ui;
                }
            }
            withFragment(new VideoResult());
            processing.set(false);
        }
    }


    /**
     * Stores the mode, notifies bindings even when it did not change, and clears recordingActive
     * if it was set. Then it has the fragment reconfigure the torch and touch listeners for the
     * mode.
     */
    public void setMediaMode(int mode) {
        if (mode != this.mediaMode.get()) {
            this.mediaMode.set(mode);
        }
        this.notifyChange();
        // Only flips the flag from true to false; no recorder call is made here.
        if (this.recordingActive.get()) {
            this.recordingActive.set(!this.recordingActive.get());
        }
        this.withFragment(new ModeChangeAction(mode, this));
    }

    /**
     * Arms one three-minute timer that shows the max-size message on the main thread; any earlier
     * timer is disposed first, so a second call restarts the count instead of adding a timer.
     */
    public void startTimeLimit() {
        timerSubscription.dispose();
        Observable<Long> observable = Observable.timer(3L, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observable, "timer(3, TimeUnit.MINUTE…dSchedulers.mainThread())");
        final class TimeLimitReached extends Lambda implements Function1 {
            TimeLimitReached() {
                super(1);
            }

            @Override
            public Unit invoke(Object elapsed) {
                withFragment(MaxSizeReached.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        Disposable disposable = Helpers.subscribeBy(observable, new TimeLimitReached());
        // Kept in disposables so it is cleared with the model's other subscriptions, and in
        // timerSubscription so the next call can cancel it.
        this.disposables.add(disposable);
        this.timerSubscription = disposable;
    }

    /**
     * Applies a mode change on the fragment. It hides the focus view and, when the bound camera
     * reports camera info, reapplies the torch from flashOn. Mode 0 also resets the touch helper
     * and installs the select-video-tab and focus-tap listeners. Any other mode only swaps in the
     * select-photo-tab listener and keeps the current tap listener.
     */
    public static final class ModeChangeAction extends Lambda implements Function1 {
        public final int mode;
        public final CameraViewModel viewModel;

        public ModeChangeAction(int mode, CameraViewModel viewModel) {
            super(1);
            this.mode = mode;
            this.viewModel = viewModel;
        }

        @Override
        public Unit invoke(Object receiver) {
            CameraFragment fragment = (CameraFragment) receiver;
            Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
            boolean cameraActive = false;
            if (this.mode == 0) {
                boolean torchOn = this.viewModel.flashOn.get();
                fragment.findCachedView(R.id.focusView).setVisibility(View.GONE);
                fragment.resetTouchHelper();
                Camera camera = fragment.getCamera();
                if (camera != null) {
                    CameraInfo state = camera.getCameraInfo();
                    if (state != null) {
                        cameraActive = true;
                    }
                }

                if (cameraActive) {
                    Camera boundCamera = fragment.getCamera();
                    if (boundCamera != null) {
                        CameraControl control = boundCamera.getCameraControl();
                        if (control != null) {
                            control.enableTorch(torchOn);
                        }
                    }
                }

                CameraTouchHelper touchHelper = fragment.getCameraTouchHelper();
                if (touchHelper == null) {
                    // Throws when the helper is missing, so the listener calls below never run on
                    // null.
                    Intrinsics.throwUninitializedPropertyAccessException("cameraTouchHelper");
                }

                touchHelper.setModeListener(new SelectVideoTabListener(fragment));
                touchHelper.setTapListener(new FocusTapListener(fragment));
            } else {
                boolean torchOn = this.viewModel.flashOn.get();
                fragment.findCachedView(R.id.focusView).setVisibility(View.GONE);
                Camera camera = fragment.getCamera();
                if (camera != null) {
                    CameraInfo state = camera.getCameraInfo();
                    if (state != null) {
                        cameraActive = true;
                    }
                }

                if (cameraActive) {
                    Camera boundCamera = fragment.getCamera();
                    if (boundCamera != null) {
                        CameraControl control = boundCamera.getCameraControl();
                        if (control != null) {
                            control.enableTorch(torchOn);
                        }
                    }
                }

                CameraTouchHelper touchHelper = fragment.getCameraTouchHelper();
                if (touchHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraTouchHelper");
                }

                touchHelper.setModeListener(new SelectPhotoTabListener(fragment));
            }

            return Unit.INSTANCE;
        }
    }
}
