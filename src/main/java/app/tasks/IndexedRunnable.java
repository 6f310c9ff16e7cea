package app.tasks;

import app.camera.CameraFragment;

/**
 * Runs one of several actions on the captured target, posted to the UI thread; {@code kind}
 * selects which one. A target of another type than the kind expects fails with
 * ClassCastException.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                // The photo was saved; the camera screen returns it as its result.
                CameraFragment cameraFragment = (CameraFragment) this.target;
                cameraFragment.getViewModel().finishWithPhoto();
                return;
            }
            default: {
                // 13: the video was saved; the camera screen returns it as its result.
                CameraFragment cameraFragment = (CameraFragment) this.target;
                cameraFragment.getViewModel().finishWithVideo();
                return;
            }
        }
    }
}
