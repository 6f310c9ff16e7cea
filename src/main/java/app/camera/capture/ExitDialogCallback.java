/*
 * Handles the answer from the different-media dialog. True hands off to finishWithPhoto, which
 * returns the photo only if a picture path exists. False finishes the hosting activity with no
 * result set here.
 */
package app.camera.capture;

import android.app.Activity;

import app.camera.CameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitDialogCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final CameraFragment fragment;
    public final CameraViewModel viewModel;

    public ExitDialogCallback(CameraViewModel viewModel, CameraFragment fragment) {
        super(1);
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean result) {
        Unit ui = Unit.INSTANCE;
        // Unboxing the Boolean means a null answer throws here.
        if (result) {
            viewModel.finishWithPhoto();
        } else {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return ui;
    }
}
