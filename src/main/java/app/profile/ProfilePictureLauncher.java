/*
 * Opens the camera from the edit profile screen. With a camera and a granted CAMERA permission, it
 * starts TakePictureActivity in mode 0 under request code 15. If the permission is missing, it
 * only requests it; without a camera, it shows the no-camera message through aboutLengthFilter.
 */
package app.profile;

import android.Manifest;
import android.content.Intent;

import de.brivoza.app.util.CameraUtilKt;

import de.brivoza.app.R;
import de.brivoza.app.ui.camera.take_picture.TakePictureActivity;
import de.brivoza.app.ui.edit_profile.EditProfileActivity;

import java.util.ArrayList;

public final class ProfilePictureLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ProfilePictureLauncher INSTANCE = new ProfilePictureLauncher();

    @Override
    public Object invoke(Object o) {
        EditProfileActivity context = (EditProfileActivity) o;
        int mode = 0;
        if (CameraUtilKt.isCameraAvailable()) {
            String[] permissions = {Manifest.permission.CAMERA};
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                // A result other than 0 (PERMISSION_GRANTED) marks the permission as missing.
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != 0) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                // ask for the camera permission before opening the camera
                androidx.core.app.ActivityCompat.requestPermissions(context, permissions, 0);
            } else {
                Intent i = new Intent(context, TakePictureActivity.class)
                        .putExtra("EXTRA_MODE", mode);
                // Unlike AvatarCameraOpener, the screen stays open after the camera starts,
                // whatever the user type.
                context.startActivityForResult(i, 15);
            }
        } else {
            context.viewModel.aboutLengthFilter.show(R.string.chat_error_no_camera);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ProfilePictureLauncher() {
        super(1);
    }
}
