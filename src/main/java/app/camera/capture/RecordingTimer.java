/*
 * One tick of the recording clock: writes elapsed time to timerText and reposts itself a second
 * later until the handler's callbacks are removed.
 */
package app.camera.capture;

public final class RecordingTimer implements Runnable {

    public final CameraViewModel viewModel;

    public RecordingTimer(CameraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        final long currentMillis = System.currentTimeMillis();
        // Integer division drops milliseconds, e.g. 125400 ms gives 125 s, shown as 02:05; minutes
        // wrap every hour via % 3600.
        final long duration = (currentMillis - viewModel.recordingStartMillis) / 1000;
        // Elapsed recording time as mm:ss, refreshed every second
        viewModel.timerText.set(String.format("%02d:%02d", duration % 3600 / 60, duration % 60));
        viewModel.handler.postDelayed(this, 1000L);
    }
}
