/*
 * A stateless singleton function that the chat applies to its fragment when the camera button is
 * pressed. It checks, in order, that the fragment still has a context, that a camera exists and
 * that every permission is granted, and only then opens the camera; each check that fails stops
 * the run with Unit.
 */
package app.browse;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.chat3.ChatFragment;
import de.brivoza.app.R;
import de.brivoza.app.ui.camera.media.CameraActivity;
import de.brivoza.app.util.CameraUtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The camera button: without a camera an error shows; without the permissions they are asked for
 * (the answer arrives in the fragment's onRequestPermissionsResult); otherwise the camera opens
 * for a result under request code 8.
 */
public final class CameraPermissionAction extends Lambda implements Function1 {
    public static final CameraPermissionAction INSTANCE = new CameraPermissionAction();

    public static final String[] PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    public CameraPermissionAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ChatFragment chatFragment = (ChatFragment) obj;
        Intrinsics.checkNotNullParameter(chatFragment, "$this$onUI");
        Context context = chatFragment.getContext();
        // A fragment no longer attached has no context, so nothing is shown or asked.
        if (context == null) {
            return Unit.INSTANCE;
        }
        if (!CameraUtilKt.isCameraAvailable()) {
            chatFragment.getViewModel().errorEvents.show(R.string.chat_error_no_camera);
            return Unit.INSTANCE;
        }
        // One missing permission is enough to ask for the whole array again under request code 1,
        // granted ones included.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                chatFragment.requestPermissions(PERMISSIONS, 1);
                return Unit.INSTANCE;
            }
        }
        // The camera's answer comes back to the fragment's onActivityResult under request code 8.
        chatFragment.startActivityForResult(CameraActivity.createIntent(context, -1, true, false), 8);
        return Unit.INSTANCE;
    }
}
