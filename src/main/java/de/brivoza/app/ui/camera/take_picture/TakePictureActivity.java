/*
 * Hosts a TakePictureFragment and lets the volume keys take a photo. onCreate forwards the
 * EXTRA_MODE value from the intent to the fragment's arguments, using -1 if it is missing. The
 * fragment is added under the tag "TakePictureFragment", which onKeyUp uses to find it.
 */
package de.brivoza.app.ui.camera.take_picture;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import de.brivoza.app.R;

import app.review.RateReviewFragment;
import app.camera.ui.TakePictureFragment;
import app.camera2.CameraBinder;
import app.camera2.CameraViewModel;

import java.util.LinkedHashMap;

public final class TakePictureActivity extends RateReviewFragment {

    public TakePictureActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        int intExtra = getIntent().getIntExtra("EXTRA_MODE", -1);
        // Only on first creation; after recreation the restored fragment is reused, so there is no
        // duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            TakePictureFragment takePictureFragment = new TakePictureFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_MODE", intExtra);
            takePictureFragment.setArguments(bundle);
            transaction.add(R.id.container, takePictureFragment, "TakePictureFragment");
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
        // Only volume keys trigger a capture; each is consumed even when no fragment is found.
        if (keyCode != 24 && keyCode != 25) {
            return super.onKeyUp(keyCode, keyEvent);
        }
        // Volume keys act as the shutter button
        TakePictureFragment takePictureFragment = (TakePictureFragment) getSupportFragmentManager().findFragmentByTag("TakePictureFragment");
        if (takePictureFragment != null) {
            CameraViewModel viewModel = takePictureFragment.getViewModel();
            // A release during processing is dropped, so rapid presses cannot start overlapping
            // captures.
            if (!viewModel.processing.get()) {
                viewModel.withFragment(new CameraBinder(viewModel));
            }
        }
        return true;
    }
}
