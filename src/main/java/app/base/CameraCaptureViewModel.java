/*
 * Builds CameraX output options for a hosting fragment's photos and videos, each written to a new
 * timestamp-named file in the app storage directory. Each builder call also records the chosen
 * file path in picturePath or videoPath. Those fields therefore hold the last target and stay
 * empty until a first call.
 */
package app.base;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.VideoCapture;
import androidx.fragment.app.Fragment;

import androidx.camera.core.CameraSelector;
import app.util.ResourceUtils;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraCaptureViewModel<T extends Fragment> extends FragmentViewModel<T> {

    public String picturePath = "";
    public String videoPath = "";

    /**
     * Starts on the front lens; createPhotoOptions reads it at call time, so a switch affects the
     * next photo.
     */
    public final AtomicBoolean isFrontCamera = new AtomicBoolean(true);

    public CameraCaptureViewModel(T fragment) {
        super(fragment);
    }

    public final VideoCapture.OutputFileOptions createVideoOptions() {
        VideoCapture.Metadata metadata = new VideoCapture.Metadata();
        // Named from the current milliseconds, e.g. 123 gives vid_123.mp4; two calls within the
        // same millisecond share a name.
        File file = new File(ResourceUtils.getStorageDirectory(), "vid_" + System.currentTimeMillis() + ".mp4");
        videoPath = file.getPath();
        return new VideoCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build();
    }

    public final ImageCapture.OutputFileOptions createPhotoOptions() {
        ImageCapture.Metadata metadata = new ImageCapture.Metadata();
        CameraSelector direction;
        if (isFrontCamera.get()) {
            direction = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else {
            direction = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        // Front camera pictures are mirrored horizontally
        metadata.setReversedHorizontal(Objects.equals(direction, CameraSelector.DEFAULT_FRONT_CAMERA));
        // Not set for either lens, unlike the horizontal flag.
        metadata.setReversedVertical(false);

        File file = new File(ResourceUtils.getStorageDirectory(), "pic_" + System.currentTimeMillis() + ".jpg");
        // Recorded before any capture runs, so it names the intended target whether or not the
        // capture succeeds.
        picturePath = file.getPath();
        return new ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build();
    }

}
