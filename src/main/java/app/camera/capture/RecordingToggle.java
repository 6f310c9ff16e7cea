/*
 * Starts or stops a video recording, depending on recordingActive. Starting records the start
 * time, plays the record button's animation and turns the torch on in video mode when flash is
 * wanted and supported. It then starts VideoCapture if one is bound, arms the three-minute limit,
 * schedules RecordingTimer and marks recording active. Stopping is allowed only from two seconds
 * after the start: it calls startRecordingAnimation, flips processing, clears the handler so the
 * timer stops, and marks recording inactive.
 */
package app.camera.capture;

import androidx.camera.core.CameraControl;
import androidx.camera.core.VideoCapture;

import de.brivoza.app.R;
import de.brivoza.app.util.view.camera.CircleRectView;

import app.camera.CameraFragment;
import androidx.camera.core.Camera;
import device.CameraFeatures;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecordingToggle extends Lambda<Unit> implements Function1<CameraFragment, Unit> {

    public final CameraViewModel viewModel;

    public RecordingToggle(CameraViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(CameraFragment fragment) {
        Unit ui = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
        if (!viewModel.recordingActive.get()) {
            viewModel.recordingStartMillis = System.currentTimeMillis();
            final CircleRectView btnVideoRecording = (CircleRectView) fragment.findCachedView(
                    R.id.btnVideoRecording
            );
            btnVideoRecording.refreshUpdateListeners();
            // Both animators get fresh ranges on every start, before the set is played.
            btnVideoRecording.firstAnimator.setFloatValues(1.0f, 1.7f);
            btnVideoRecording.secondAnimator.setFloatValues(28.0f, 0.0f);
            btnVideoRecording.playAnimatorSet.start();
            // Any failure while starting is printed, and the timer and recordingActive are then
            // left unset.
            try {
                final CameraViewModel vm = fragment.getViewModel();
                // The torch is only switched on when all three hold, so true is passed; this path
                // never turns it off.
                boolean b = vm.isVideoMode() && CameraFeatures.isFlashSupported() && vm.flashOn.get();
                if (b) {
                    final Camera cam = fragment.getCamera();
                    if (cam != null) {
                        final CameraControl control = cam.getCameraControl();
                        if (control != null) {
                            control.enableTorch(b);
                        }
                    }
                }
                final VideoCapture videoCapture = fragment.getVideoCapture();
                // With no VideoCapture bound nothing records, yet the limit timer, the clock and
                // the active flag are still set below.
                if (videoCapture != null) {
                    final VideoCapture.OutputFileOptions videoOptions = fragment.getViewModel().createVideoOptions();
                    videoCapture.startRecording(
                            videoOptions,
                            fragment.getCameraExecutor(), fragment.getVideoCaptureListener()
                    );
                }
                fragment.getViewModel().startTimeLimit();
            } catch (Exception e) {
                e.printStackTrace();
                return ui;
            }
            // First tick after one second; each RecordingTimer then reposts itself.
            viewModel.handler.postDelayed(new RecordingTimer(viewModel), 1000);
            viewModel.recordingActive.set(!viewModel.recordingActive.get());
        } else if (viewModel.recordingStartMillis + 2000 <= System.currentTimeMillis()) {
            fragment.startRecordingAnimation();
            viewModel.processing.set(!viewModel.processing.get());
            // Removes every pending handler callback, which ends the RecordingTimer loop.
            viewModel.handler.removeCallbacksAndMessages(null);
            viewModel.recordingActive.set(!viewModel.recordingActive.get());
        }
        return ui;
    }
}
