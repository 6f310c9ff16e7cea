/*
 * Handles the answer from the finish dialog. True goes to finishWithVideo, which returns the video
 * and lowers processing only if a video path exists. False finishes the activity without setting a
 * result.
 */
package app.camera.capture;

import android.app.Activity;

import app.camera.CameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishDialogCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final CameraFragment fragment;
    public final CameraViewModel viewModel;

    public FinishDialogCallback(CameraViewModel viewModel, CameraFragment fragment) {
        super(1);
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean result) {
        Unit ui = Unit.INSTANCE;
        // Unboxing the Boolean means a null answer throws here.
        if (result) {
            viewModel.finishWithVideo();
        } else {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return ui;
    }
}
