/*
 * Reacts to the recording limit: it shows the max-size error through the fragment's view model and
 * calls the fragment's startRecordingAnimation. It is stateless, so startTimeLimit reuses the
 * single INSTANCE.
 */
package app.camera.capture;

import de.brivoza.app.R;

import app.camera.CameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaxSizeReached extends Lambda<Unit> implements Function1<CameraFragment, Unit> {

    public static final MaxSizeReached INSTANCE = new MaxSizeReached();

    public MaxSizeReached() { super(1); }

    @Override
    public Unit invoke(CameraFragment fragment) {
        Unit ui = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
        fragment.getViewModel().messages.showMessage(R.string.camera_error_max_size);
        fragment.startRecordingAnimation();
        return ui;
    }
}
