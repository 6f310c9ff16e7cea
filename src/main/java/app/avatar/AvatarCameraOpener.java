/*
 * Opens the camera from AvatarInfoActivity. With a camera and a granted CAMERA permission, it
 * starts TakePictureActivity in mode 1. If the permission is missing, it only requests it. Without
 * a camera, it shows the no-camera message through the view model's messenger. One stateless
 * INSTANCE serves every call.
 */
package app.avatar;

import android.Manifest;
import android.content.Intent;

import app.user.UserPrefs;
import de.brivoza.app.util.CameraUtilKt;

import de.brivoza.app.R;
import de.brivoza.app.ui.camera.avatar_info.AvatarInfoActivity;
import de.brivoza.app.ui.camera.take_picture.TakePictureActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AvatarCameraOpener extends Lambda implements Function1 {
    public static final AvatarCameraOpener INSTANCE = new AvatarCameraOpener();

    @Override
    public Object invoke(Object o) {
        AvatarInfoActivity activity = (AvatarInfoActivity) o;
        if (CameraUtilKt.isCameraAvailable()) {
            String[] permissions = {Manifest.permission.CAMERA};
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is
                // granted, so any other value marks it as missing.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                // ask for the camera permission before opening the camera
                androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 0);
            } else {
                int mode = 1;
                Intent i = new Intent(activity, TakePictureActivity.class)
                        .putExtra("EXTRA_MODE", mode);
                // Request code 15 tags this launch for the activity's result handling;
                // ProfilePictureLauncher uses the same code with mode 0.
                activity.startActivityForResult(i, 15);
                // When isProvider() is false, the info screen closes right after the camera
                // starts; otherwise it stays in the back stack.
                if (!UserPrefs.INSTANCE.isProvider()) {
                    activity.finish();
                }
            }
        } else {
            activity.getViewModel().messenger.show(R.string.chat_error_no_camera);
        }
        return kotlin.Unit.INSTANCE;
    }

    public AvatarCameraOpener() {
        super(1);
    }
}
