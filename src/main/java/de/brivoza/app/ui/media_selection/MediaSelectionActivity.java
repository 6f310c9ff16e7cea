/*
 * Hosts a photo or video selection screen for a captured media file and lets the user return to
 * the camera for more. onCreate reads the path and camera settings from the intent and passes them
 * to showSelectionFragment. That method shows the photo fragment (tag PhotoSelectionFragment) or
 * the video fragment (tag VideoSelectionFragment), creating it if needed or feeding the new file
 * into its view model, and hides the other. openCamera starts CameraActivity with request code 8,
 * and onActivityResult sends the returned file through the same showSelectionFragment path. Back
 * presses are routed through the photo fragment's selection state.
 */
package de.brivoza.app.ui.media_selection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.camera.CameraFragment;
import app.media.capture.MediaOfferViewModel;
import app.media.capture.SaveSelectedPathAction;
import app.media.capture.ShowCameraErrorHandler;
import app.media.capture.UpdateProgressHandler;
import de.brivoza.app.R;
import de.brivoza.app.ui.camera.media.CameraActivity;
import gallery.selection.MediaPriceViewModel;
import de.brivoza.app.util.CameraUtilKt;
import photoselection.PhotoSelectionFragment;
import app.review.RateReviewFragment;
import app.settings.SettingsFragment;
import app.util.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class MediaSelectionActivity extends RateReviewFragment {
    public static final int REQUEST_CODE_CAMERA = 0;

    /**
     * resultCode -1 is Activity.RESULT_OK; cancelled or failed captures and other request codes
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == -1) {
            boolean isAdmin = false;
            // 8 matches the request code used by openCamera.
            if(requestCode == 8) {
                isAdmin = getIntent().getBooleanExtra("EXTRA_IS_ADMIN", false);
                CameraFragment.CameraResult result = CameraFragment.parseResult(data);
                // With no parsable result from the camera there is nothing to add.
                if(result == null) {
                    return;
                }

                String str = result.path;
                // mediaType 0 is a photo; any other value is treated as video.
                String type = result.mediaType == 0 ? "PhotoSelectionFragment" : "VideoSelectionFragment";
                showSelectionFragment(str, type, result.isFront, result.isFlashOn, isAdmin);
            }
        }
    }

    /**
     * Without a photo fragment, back is handled normally. With one whose adapter is not selecting,
     * the selected media files are deleted and the screen goes back. While selecting, back only
     * passes the bottom holder and toolbar heights to the view model and does not leave.
     */
    @Override
    public void onBackPressed() {
        PhotoSelectionFragment fragment = (PhotoSelectionFragment) getSupportFragmentManager().findFragmentByTag("PhotoSelectionFragment");
        if(fragment == null) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            Function0<Unit> r1 = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    MediaSelectionActivity.this.getOnBackPressedDispatcher().onBackPressed();
                    return Unit.INSTANCE;
                }
            };
            if(!fragment.getAdapter().selecting) {
                ResourceUtils.deleteFiles(fragment.getViewModel().selectedMedia);
                r1.invoke();
            } else {
                MediaPriceViewModel viewModel = fragment.getViewModel();
                LinearLayout linearLayout = (LinearLayout) fragment.findCachedView(R.id.holder_bottom);
                int measuredHeight = linearLayout.getMeasuredHeight();
                Toolbar toolbar = (Toolbar) fragment.findCachedView(R.id.toolbar);
                viewModel.setBottomHeights(measuredHeight, toolbar.getMeasuredHeight());
            }
        }
    }

    public MediaSelectionActivity() {
        new LinkedHashMap();
    }

    /**
     * EXTRA_PATH is required on every creation, including recreation; without it
     * IllegalArgumentException is thrown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        String path = getIntent().getStringExtra("EXTRA_PATH");
        if(path != null) {
            // After recreation the fragment manager restores the fragments, so they are only set
            // up on a fresh start.
            if(savedInstanceState == null) {
                // A missing media type yields -1, which selects the video fragment.
                int type = getIntent().getIntExtra("EXTRA_MEDIA_TYPE", -1);
                // Defaults when extras are missing: front camera true, flash off, not admin.
                showSelectionFragment(path, type == 0 ? "PhotoSelectionFragment" : "VideoSelectionFragment", getIntent().getBooleanExtra("EXTRA_CAMERA_TYPE", true), getIntent().getBooleanExtra("EXTRA_FLASH_TYPE", false), getIntent().getBooleanExtra("EXTRA_IS_ADMIN", false));
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Path not found");
    }

    /**
     * The result arrives in onActivityResult under request code 8.
     */
    public final void openCamera(int mediaType, boolean isFront, boolean isFlashOn) {
        Intent intent = new Intent(this, CameraActivity.class).putExtra("EXTRA_MEDIA_TYPE", mediaType).putExtra("EXTRA_CAMERA_TYPE", isFront).putExtra("EXTRA_FLASH_TYPE", isFlashOn);
        startActivityForResult(intent, 8);
    }

    /**
     * Rejects any tag other than the two fragment tags. A missing fragment is created with its
     * extras and added in its own transaction through addFragment. An existing photo fragment gets
     * the path appended to selectedMedia, so photos accumulate, while an existing video fragment
     * has its single filePath replaced. The chosen fragment is then shown and the other hidden in
     * one transaction.
     */
    public final void showSelectionFragment(String path, String tag, boolean isFront, boolean isFlashOn, boolean isAdmin) {
        PhotoSelectionFragment photoSelectionFragment;
        if(TextUtils.equals(tag, "PhotoSelectionFragment") || TextUtils.equals(tag, "VideoSelectionFragment")) {
            boolean isImage = Intrinsics.areEqual(tag, "PhotoSelectionFragment");
            PhotoSelectionFragment photoSelectionFragment2 = (PhotoSelectionFragment) getSupportFragmentManager().findFragmentByTag("PhotoSelectionFragment");
            SettingsFragment videoFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("VideoSelectionFragment");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if(isImage) {
                if(photoSelectionFragment2 == null) {
                    photoSelectionFragment = new PhotoSelectionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_PATH", path);
                    bundle.putBoolean("EXTRA_FLASH_TYPE", isFlashOn);
                    bundle.putBoolean("EXTRA_CAMERA_TYPE", isFront);
                    bundle.putBoolean("EXTRA_IS_ADMIN", isAdmin);
                    photoSelectionFragment.setArguments(bundle);
                    // addFragment commits on its own; the show below runs in the outer
                    // transaction.
                    addFragment(photoSelectionFragment, "PhotoSelectionFragment");
                } else {
                    MediaPriceViewModel viewModel = photoSelectionFragment2.getViewModel();
                    viewModel.selectedMedia.add(path);
                    viewModel.isFront = isFront;
                    viewModel.isFlashOn = isFlashOn;
                    viewModel.refresh();
                    photoSelectionFragment = photoSelectionFragment2;
                }
                transaction.show(photoSelectionFragment);
                if(videoFragment != null) {
                    transaction.hide(videoFragment);
                }
            } else {
                if(videoFragment == null) {
                    videoFragment = new SettingsFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("EXTRA_PATH", path);
                    bundle2.putBoolean("EXTRA_CAMERA_TYPE", isFront);
                    bundle2.putBoolean("EXTRA_IS_ADMIN", isAdmin);
                    videoFragment.setArguments(bundle2);
                    addFragment(videoFragment, "VideoSelectionFragment");
                } else {
                    MediaOfferViewModel videoSelectionViewModel = videoFragment.getViewModel();
                    videoSelectionViewModel.filePath = path;
                    videoSelectionViewModel.isAutoPlay = isFront;
                    // An empty path skips the thumbnail step but still keeps the new filePath.
                    if(!TextUtils.isEmpty(path)) {
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, 2);
                        // A null thumbnail means the video could not be read; an error message is
                        // shown and no duration is requested.
                        if(bitmap == null) {
                            videoSelectionViewModel.coinStepper.showMessage(R.string.camera_error_video);
                        } else {
                            if(isFront) {
                                // Mirror the thumbnail horizontally for the front camera
                                float centerX = ((float) bitmap.getWidth()) / 2.0f;
                                float centerY = ((float) bitmap.getHeight()) / 2.0f;
                                Matrix matrix = new Matrix();
                                // Example: width 100 gives centerX 50, so a pixel at x 10 lands at
                                // x 90; the vertical scale of 1 leaves rows unchanged.
                                matrix.postScale(-1.0f, 1.0f, centerX, centerY);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            }
                            // Both calls hand their outcome to callbacks built on
                            // videoSelectionViewModel: the saved thumbnail's path or an error, and
                            // the video's duration.
                            CameraUtilKt.saveImageFromBitmap(bitmap, new SaveSelectedPathAction(videoSelectionViewModel), new ShowCameraErrorHandler(videoSelectionViewModel));
                            CameraUtilKt.getVideoDuration(path, new UpdateProgressHandler(videoSelectionViewModel));
                        }
                    }
                }
                transaction.show(videoFragment);
                if(photoSelectionFragment2 != null) {
                    transaction.hide(photoSelectionFragment2);
                }
            }
            transaction.commit();
            return;
        }
        throw new IllegalArgumentException("tag must be either PhotoSelectionFragment.TAG or VideoSelectionFragment.TAG");
    }

    /**
     * Adds the fragment to the container under tag and returns the commit id; commit schedules the
     * change rather than running it at once.
     */
    public final int addFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, fragment, tag);
        return transaction.commit();
    }
}
