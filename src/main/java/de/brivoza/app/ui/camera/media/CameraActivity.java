/*
 * Hosts a CameraFragment for photo or video capture and lets the volume keys work as the shutter.
 * createIntent packs the media type, camera type and flash flag as extras. onCreate copies them
 * into the fragment's arguments and adds the fragment under the tag "CameraFragment". The key
 * handlers find it by that tag on volume-key release. In photo mode a release takes a picture; in
 * video mode it toggles recording.
 */
package de.brivoza.app.ui.camera.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import de.brivoza.app.R;

import app.review.BaseActivity;
import app.camera.CameraFragment;
import app.camera.capture.CameraBind;
import app.camera.capture.CameraViewModel;
import app.camera.capture.RecordingToggle;

import java.util.LinkedHashMap;

public final class CameraActivity extends BaseActivity {

    public CameraActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Builds the launch intent; the extra keys must match the ones onCreate reads.
     */
    public static final Intent createIntent(Context context, int mediaType, boolean cameraType, boolean isFlashOn) {
        Intent putExtra = new Intent(context, CameraActivity.class).putExtra("EXTRA_MEDIA_TYPE", mediaType).putExtra("EXTRA_CAMERA_TYPE", cameraType).putExtra("EXTRA_FLASH_TYPE", isFlashOn);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, CameraAc…RA_FLASH_TYPE, isFlashOn)");
        return putExtra;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Missing extras default to media type -1, camera type true and flash off.
        int intExtra = getIntent().getIntExtra("EXTRA_MEDIA_TYPE", -1);
        boolean booleanExtra = getIntent().getBooleanExtra("EXTRA_CAMERA_TYPE", true);
        boolean flashExtra = getIntent().getBooleanExtra("EXTRA_FLASH_TYPE", false);
        CameraFragment cameraFragment = new CameraFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_MEDIA_TYPE", intExtra);
        bundle.putBoolean("EXTRA_CAMERA_TYPE", booleanExtra);
        bundle.putBoolean("EXTRA_FLASH_TYPE", flashExtra);
        cameraFragment.setArguments(bundle);
        // After recreation the FragmentManager restores the earlier fragment, so adding again
        // would stack a second CameraFragment under the same tag.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container_photo, cameraFragment, "CameraFragment");
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Volume keys are consumed here and handled on key up
        if (keyCode == 24 || keyCode == 25) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Non-volume keys go to the default handling; volume keys always return true, so the
        // system volume never changes here, even with no fragment found.
        if (keyCode != 24 && keyCode != 25) {
            return super.onKeyUp(keyCode, keyEvent);
        }
        // Volume keys act as the shutter button
        CameraFragment cameraFragment = (CameraFragment) getSupportFragmentManager().findFragmentByTag("CameraFragment");
        if (cameraFragment != null) {
            // Media mode 0 counts as photo mode.
            boolean isPhotoMode = cameraFragment.getViewModel().mediaMode.get() == 0;
            if (isPhotoMode) {
                CameraViewModel viewModel = cameraFragment.getViewModel();
                // A photo press is ignored while the view model is still processing the previous
                // capture.
                if (!viewModel.processing.get()) {
                    viewModel.withFragment(new CameraBind(viewModel));
                }
            } else if (cameraFragment.getViewModel().isVideoMode()) {
                CameraViewModel viewModel = cameraFragment.getViewModel();
                // Unlike photo mode, recording is toggled without checking processing.
                viewModel.withFragment(new RecordingToggle(viewModel));
            }
        }
        return true;
    }
}
