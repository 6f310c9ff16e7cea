/*
 * Hosts a CameraX preview with a photo tab and a video tab, and turns tab choice, focus taps and
 * capture results into view model state. onCreateView builds the view model, the binding and a
 * touch helper on the preview. onViewCreated then adds the tabs, seeds the view model from the
 * EXTRA_MEDIA_TYPE argument, creates cameraExecutor and requests the camera provider, whose ready
 * task runs on the main thread. Switching to video first checks RECORD_AUDIO and may detour
 * through onRequestPermissionsResult before rebinding. The focus animator is shared with
 * FocusTapListener, and the static parseResult reads a result Intent into a CameraResult.
 */
package app.camera;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;

import de.brivoza.app.R;
import de.brivoza.app.util.view.camera.CircleRectView;

import app.camera.capture.CameraViewModel;

import app.databinding.CameraBaseBinding;

import app.camera.touch.CameraTouchHelper;

import animation.AnimatorEndListener;
import animation.AnimatorHolder;

import de.brivoza.app.util.CameraUtilKt;

import app.format.FormatUtils;

import de.brivoza.app.util.extension.FragmentExtensionsKt;

import app.tasks.IndexedPairRunnable;
import app.tasks.IndexedRunnable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraFragment extends Fragment {
    public static final int defaultMediaType = 0;
    /**
     * Both stay null until onCreateView; getBinding and getViewModel throw instead of returning
     * null if read earlier.
     */
    public CameraBaseBinding binding;
    public CameraViewModel viewModel;
    /**
     * Created in onViewCreated and shut down in onDestroyView, so onDestroyView needs
     * onViewCreated to have run.
     */
    public ExecutorService cameraExecutor;
    public ImageCapture imageCapture;
    /**
     * enableTorch checks camera for null, and the recording end listener checks videoCapture, so
     * both readers accept an unset value.
     */
    public Camera camera;
    public VideoCapture videoCapture;
    public CameraTouchHelper cameraTouchHelper;
    public AnimatorHolder focusAnimator;
    /**
     * Maps a view id to the view found for it in the current root; cleared in onDestroyView so
     * that views from a destroyed layout are not handed out again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Defaults to the front lens; setCameraSelector replaces it.
     */
    public CameraSelector lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA;
    /**
     * Cancel and normal end are handled the same way: the focus rectangle is hidden and the shared
     * animator reference is dropped, so the next tap starts from an empty field.
     */
    public AnimatorEndListener focusAnimatorListener = new AnimatorEndListener() {
        @Override
        public void onAnimationCancel(Animator animator) {
            CameraFragment.this.findCachedView(R.id.focusView).setVisibility(View.GONE);
            CameraFragment.this.focusAnimator = null;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            CameraFragment.this.findCachedView(R.id.focusView).setVisibility(View.GONE);
            CameraFragment.this.focusAnimator = null;
        }
    };
    /**
     * Attached to each new focus animator by FocusTapListener and detached again in
     * cancelFocusAnimation.
     */
    public final ValueAnimator.AnimatorUpdateListener focusUpdateListener = new AnimationUpdateListener(this, 0);
    /**
     * On success the follow-up is posted to the UI thread only while the fragment still has an
     * activity; once detached, getActivity returns null and the result is ignored.
     */
    public final ImageCapture.OnImageSavedCallback imageCaptureListener = new ImageCapture.OnImageSavedCallback() {
        @Override
        public void onImageSaved(ImageCapture.OutputFileResults output) {
            Intrinsics.checkNotNullParameter(output, "outputFileResults");
            Activity activity = CameraFragment.this.getActivity();
            if (activity != null) {
                CameraFragment fragment = CameraFragment.this;
                activity.runOnUiThread(new IndexedRunnable(fragment, 12));
            }
        }

        // Failures are only printed; nothing is shown to the user. Processing is cleared, so the
        // next capture click is taken.
        @Override
        public void onError(ImageCaptureException exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            exception.printStackTrace();
            CameraFragment.this.getViewModel().processing.set(false);
            return;
        }
    };
    /**
     * Errors are only logged under the "CameraFragment" tag together with their cause; a saved
     * video is handled on the UI thread, and only while an activity is attached.
     */
    public final VideoCapture.OnVideoSavedCallback videoCaptureListener = new VideoCapture.OnVideoSavedCallback() {
        @Override
        public void onError(int videoCaptureError, String message, Throwable cause) {
            Intrinsics.checkNotNullParameter(message, "message");
            Log.e("CameraFragment", message, cause);
            return;
        }

        @Override
        public void onVideoSaved(VideoCapture.OutputFileResults outputFileResults) {
            Intrinsics.checkNotNullParameter(outputFileResults, "outputFileResults");
            Activity activity = CameraFragment.this.getActivity();
            if (activity != null) {
                CameraFragment fragment = CameraFragment.this;
                activity.runOnUiThread(new IndexedRunnable(fragment, 13));
            }
        }
    };

    /**
     * ProcessCameraProvider.getInstance returns a future; the binding task is queued as its
     * listener on the main executor, so it runs on the UI thread once the provider is ready. It is
     * called from onViewCreated, from tab selection and after a permission grant, and each call
     * registers another listener.
     */
    public final void bindCameraProvider() {
        Executor executor;
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        IndexedPairRunnable task = new IndexedPairRunnable(cameraProviderFuture, this, 21);
        executor = ContextCompat.getMainExecutor(requireContext());
        cameraProviderFuture.addListener(task, executor);
    }

    /**
     * The running animation is cancelled while its listeners are still attached. Then
     * focusAnimatorListener is detached, then the holder's dispatch listener once no other
     * listener is left, then the update listener, and finally everything on the underlying
     * animator. The field is nulled even when no animation was running, so the method can also be
     * called from onPause with nothing in progress.
     */
    public final void cancelFocusAnimation() {
        AnimatorHolder animatorHolder = focusAnimator;
        if (animatorHolder != null) {
            animatorHolder.cancel();
            AnimatorEndListener listener = focusAnimatorListener;
            animatorHolder.listeners.remove(listener);
            if (animatorHolder.listeners.isEmpty()) {
                animatorHolder.animator.removeListener(animatorHolder.dispatchListener);
            }
            animatorHolder.removeUpdateListener(focusUpdateListener);
            animatorHolder.animator.removeAllListeners();
        }
        focusAnimator = null;
    }

    public final void enableTorch(boolean isEnabled) {
        Camera mCamera;
        CameraInfo cameraInfo;
        boolean hasFlash = true;
        mCamera = camera;
        // The torch is switched only when there is a camera, it reports CameraInfo and that info
        // has a flash unit. For example, on a lens without a flash unit the call does nothing.
        if (mCamera == null || (cameraInfo = mCamera.getCameraInfo()) == null || !cameraInfo.hasFlashUnit()) {
            hasFlash = false;
        }
        if (hasFlash) {
            Camera mCamera3 = camera;
            if (mCamera3 != null) {
                CameraControl cameraControl = mCamera3.getCameraControl();
                if (cameraControl != null) {
                    cameraControl.enableTorch(isEnabled);
                }
            }
        }
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException naming "binding" when called before
     * onCreateView.
     */
    public final CameraBaseBinding getBinding() {
        CameraBaseBinding mViewBinding = binding;
        if (mViewBinding != null) {
            return mViewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final CameraViewModel getViewModel() {
        CameraViewModel cameraViewModel = viewModel;
        if (cameraViewModel != null) {
            return cameraViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Drops the focus and gesture listeners held by the touch helper; it throws when onCreateView
     * never created the helper.
     */
    public final void resetTouchHelper() {
        CameraTouchHelper mCameraTouchHelper = cameraTouchHelper;
        if (mCameraTouchHelper != null) {
            mCameraTouchHelper.focusListener = null;
            if (mCameraTouchHelper != null) {
                mCameraTouchHelper.gestureListener = null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cameraTouchHelper");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cameraTouchHelper");
            throw null;
        }
    }

    /**
     * Stopping the recording is tied to the button's end animation instead of happening right
     * away. The timer subscription is disposed, a listener that calls stopRecording is installed,
     * the running play set is cancelled, and the end set animates scale 1.7 to 1.0 and corner
     * radius 0 to 28. These end values match the resting shape that onPause restores.
     */
    public final void startRecordingAnimation() {
        getViewModel().timerSubscription.dispose();
        ((CircleRectView) findCachedView(R.id.btnVideoRecording)).setListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    VideoCapture videoCapture = CameraFragment.this.videoCapture;
                    if (videoCapture != null) {
                        videoCapture.stopRecording();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        });
        CircleRectView circleRectView = (CircleRectView) findCachedView(R.id.btnVideoRecording);
        CircleRectView circleRectView2 = circleRectView;
        circleRectView2.playAnimatorSet.cancel();
        circleRectView2.firstAnimator.setFloatValues(new float[]{1.7f, 1.0f});
        circleRectView2.secondAnimator.setFloatValues(new float[]{0.0f, 28.0f});
        circleRectView2.endAnimatorSet.start();
        return;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CameraBaseBinding mViewBinding;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A new view model is created for each view, and onDestroyView releases it.
        viewModel = new CameraViewModel(this);
        mViewBinding = CameraBaseBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(mViewBinding, "inflate(inflater, container, false)");
        binding = mViewBinding;

        PreviewView previewView = getBinding().cameraPreview;
        Intrinsics.checkNotNullExpressionValue(previewView, "binding.cameraPreview");
        // The touch helper is bound to the preview surface, which is where taps are read from.
        cameraTouchHelper = new CameraTouchHelper(previewView);

        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Teardown order: the touch helper's listeners go first, then the executor is shut down,
        // then the view model is released, then the base class runs, and the view cache is cleared
        // last.
        resetTouchHelper();
        ExecutorService excutorService;
        excutorService = cameraExecutor;
        if (excutorService != null) {
            // shutdown lets queued camera tasks finish but accepts no new ones.
            excutorService.shutdown();
            getViewModel().release();
            super.onDestroyView();
            viewCache.clear();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any focus animation is stopped, and the recording button is put back to its resting
        // shape (scale 1.0, corner 28). It is redrawn, and every update and end listener is
        // stripped from its animators so that none of them fire while paused.
        cancelFocusAnimation();
        CircleRectView circleRectView = (CircleRectView) findCachedView(R.id.btnVideoRecording);
        circleRectView.updateRect(1.0f);
        circleRectView.cornerRadius = 28.0f;
        circleRectView.invalidate();
        circleRectView.secondAnimator.removeAllUpdateListeners();
        circleRectView.firstAnimator.removeAllUpdateListeners();
        circleRectView.endAnimatorSet.removeAllListeners();
        circleRectView.playAnimatorSet.removeAllListeners();
        return;
    }

    /**
     * The request code is not checked. Any denied entry (-1) shows the audio message, and so does
     * an empty grantResults, which an interrupted request delivers. Otherwise it is a grant: video
     * tab, media mode 1, rebind.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        // For example, grantResults {0} selects the video tab and rebinds, while {0, -1} or {}
        // shows the audio message.
        if (grantResults.length > 0 && !ArraysKt.contains(grantResults, -1)) {
            // Selecting the video tab here also runs the tab listener, which now finds
            // RECORD_AUDIO granted.
            getBinding().tabLayout.selectTab(getBinding().tabLayout.getTabAt(1), true);
            getViewModel().setMediaMode(1);
            bindCameraProvider();
            return;
        }
        getViewModel().messages.show(R.string.camera_permissions_audio);
    }

    /**
     * Video mode (1) is kept if the video tab is selected; every other case becomes photo mode (0).
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getBinding().tabLayout.getSelectedTabPosition() == 1) {
            getViewModel().setMediaMode(1);
            return;
        }
        getViewModel().setMediaMode(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TabLayout.OnTabSelectedListener tabListener;
        TabLayout tabLayout;
        TabLayout tabLayout2;
        TabLayout tabLayout3;
        TabLayout.Tab tab;
        Intrinsics.checkNotNullParameter(view, "view");

        // Lets this fragment contribute items to the options menu.
        setHasOptionsMenu(true);

        Bundle args = getArguments();

        // A missing arguments bundle is treated as empty, so getInt returns its default 0 and the
        // photo tab stays selected.
        Bundle emtpy = args == null ? new Bundle() : args;

        int argInt = emtpy.getInt("EXTRA_MEDIA_TYPE");
        tabLayout = getBinding().tabLayout;
        tab = getBinding().tabLayout.newTab();
        tab.setText(R.string.common_photo);
        // addTab is told to select the tab only when the list is empty, so the photo tab added
        // first becomes selected and the video tab does not.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        tabLayout2 = getBinding().tabLayout;
        tab = getBinding().tabLayout.newTab();
        tab.setText(R.string.common_video);
        tabLayout2.addTab(tab, tabLayout2.getTabCount() == 0);
        // This selection happens before the tab listener is attached, so it neither checks the
        // audio permission nor binds the camera.
        if (argInt == 1) {
            getBinding().tabLayout.selectTab(getBinding().tabLayout.getTabAt(1), true);
        }

        tabLayout3 = getBinding().tabLayout;
        tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab2) {
                Intrinsics.checkNotNullParameter(tab2, "tab");

                // Position 0 is photo mode. Any other position needs RECORD_AUDIO, and
                // checkSelfPermission returning 0 means granted.
                if (tab2.getPosition() == 0) {
                    CameraFragment.this.getViewModel().setMediaMode(0);
                } else {
                    boolean z = ContextCompat.checkSelfPermission(CameraFragment.this.requireContext(), "android.permission.RECORD_AUDIO") == 0;
                    if (!z) {
                        // Without the permission, the photo tab is reselected, which re-enters
                        // this listener with position 0, sets photo mode and binds. The permission
                        // is then requested, and this call returns without binding a second time.
                        CameraFragment.this.getBinding().tabLayout.selectTab(CameraFragment.this.getBinding().tabLayout.getTabAt(0), true);
                        CameraFragment.this.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 2);
                        return;
                    }
                    CameraFragment.this.getViewModel().setMediaMode(1);
                }
                // The camera is rebound after each accepted mode change so that the use cases
                // match the new mode.
                CameraFragment.this.bindCameraProvider();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        tabLayout3.addOnTabSelectedListener(tabListener);
        CameraViewModel vm = getViewModel();
        // The raw argument is stored, so a value other than 0 or 1 reaches the view model
        // unchanged.
        vm.selectedMode = argInt;
        vm.flashOn.set(false);
        // The front camera is assumed first and switched off only when none is available. Flash
        // always starts off.
        vm.isFrontCamera.set(true);

        if (!CameraUtilKt.isFrontCameraAvailable()) {
            vm.isFrontCamera.set(false);
        }

        // The binding gets the view model after its state is seeded, and executePendingBindings at
        // the end applies the changes at once instead of on the next frame.
        getBinding().setViewModel(getViewModel());

        // onDestroyView() requires this executor to exist.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        cameraExecutor = newSingleThreadExecutor;

        // Camera binding is requested only after the executor exists.
        bindCameraProvider();

        getBinding().executePendingBindings();
    }

    /**
     * Returns null for a null intent, for a missing media type (read with a default of -1) or for
     * a missing path. A missing camera flag defaults to front and a missing flash flag to off. For
     * example, an intent carrying only EXTRA_PATH yields null.
     */
    public static final CameraResult parseResult(Intent intent) {
        CameraResult result = null;
        if (intent == null) {
            return null;
        }
        int mediaType = intent.getIntExtra("EXTRA_MEDIA_TYPE", -1);
        boolean isFront = intent.getBooleanExtra("EXTRA_CAMERA_TYPE", true);
        String path = intent.getStringExtra("EXTRA_PATH");
        boolean isFlashOn = intent.getBooleanExtra("EXTRA_FLASH_TYPE", false);
        return mediaType != -1 && path != null ? new CameraResult(mediaType, path, isFront, isFlashOn) : result;
    }

    /**
     * Immutable value holding one capture result; equals and hashCode both use all four fields.
     */
    public static final class CameraResult {
        public final int mediaType;

        public final String path;

        public final boolean isFront;

        public final boolean isFlashOn;

        public CameraResult(int mediaType, String path, boolean isFront, boolean isFlashOn) {
            this.mediaType = mediaType;
            this.path = path;
            this.isFront = isFront;
            this.isFlashOn = isFlashOn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CameraResult)) {
                return false;
            }
            CameraResult cameraResult = (CameraResult) other;
            if (this.mediaType != cameraResult.mediaType) {
                return false;
            }
            // Intrinsics.areEqual treats two null paths as equal.
            if (!Intrinsics.areEqual(this.path, cameraResult.path)) {
                return false;
            }
            if (this.isFront != cameraResult.isFront) {
                return false;
            }
            if (this.isFlashOn != cameraResult.isFlashOn) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is built by chaining: mediaType times 31 is combined with path through
            // FormatUtils.combineHash. The isFront bit is added and the sum multiplied by 31, and
            // then the isFlashOn bit is added. For example, mediaType 1 starts the chain at 31.
            int mediaType = this.mediaType * 31;
            int path = FormatUtils.combineHash(this.path, mediaType, 31);
            int mIsFront = this.isFront ? 1 : 0;
            int result = (path + mIsFront) * 31;
            int isFlashOn = this.isFlashOn ? 1 : 0;
            return result + isFlashOn;
        }

        @Override
        public String toString() {
            return "CameraResult(mediaType=" + this.mediaType + ", path=" + this.path + ", isFront=" + this.isFront + ", isFlashOn=" + this.isFlashOn + ")";
        }
    }

    public final ImageCapture getImageCapture() {
        return imageCapture;
    }

    public final ImageCapture.OnImageSavedCallback getImageCaptureListener() {
        return imageCaptureListener;
    }

    public final VideoCapture getVideoCapture() {
        return videoCapture;
    }

    public final VideoCapture.OnVideoSavedCallback getVideoCaptureListener() {
        return videoCaptureListener;
    }

    public final ExecutorService getCameraExecutor() {
        return cameraExecutor;
    }

    public final Camera getCamera() {
        return camera;
    }

    public final CameraSelector getCameraSelector() {
        return lensFacing;
    }

    public final void setCameraSelector(CameraSelector cameraSelector) {
        lensFacing = cameraSelector;
    }

    public final CameraTouchHelper getCameraTouchHelper() {
        return cameraTouchHelper;
    }

    /**
     * A cached view is returned directly. On a miss, the lookup uses the current root view and
     * caches only non-null results. When there is no view (before onCreateView or after
     * destruction), null is returned and nothing is cached. Callers such as onPause cast and use
     * the result directly, so they require a live view.
     */
    public View findCachedView(int id) {
        View rootView = viewCache.get(id);
        if (rootView == null) {
            rootView = getView();
            if (rootView != null) {

                rootView = rootView.findViewById(id);
                if (rootView != null) {
                    viewCache.put(id, rootView);
                }
            } else {
                rootView = null;
            }
        }

        return rootView;
    }
}
