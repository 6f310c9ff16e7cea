/*
 * Flips a camera fragment between the default front and back cameras and rebinds the camera
 * provider so the new selector takes effect; it holds no state, so the one shared INSTANCE serves
 * every caller.
 */
package app.camera.capture;

import app.camera.CameraFragment;
import androidx.camera.core.CameraSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraSwitch extends Lambda<Unit> implements Function1<CameraFragment, Unit> {

    public static final CameraSwitch INSTANCE = new CameraSwitch();

    public CameraSwitch() {
        super(1);
    }

    @Override
    public Unit invoke(CameraFragment fragment) {
        Unit ui = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
        // Selectors are compared by equality against the two defaults only; any other selector is
        // left as it is, yet the provider is still rebound below.
        if (Intrinsics.areEqual(fragment.getCameraSelector(), CameraSelector.DEFAULT_FRONT_CAMERA)) {
            CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
            Intrinsics.checkNotNullExpressionValue(selector, "DEFAULT_BACK_CAMERA");
            fragment.setCameraSelector(selector);
        } else if (Intrinsics.areEqual(fragment.getCameraSelector(), CameraSelector.DEFAULT_BACK_CAMERA)) {
            CameraSelector selector = CameraSelector.DEFAULT_FRONT_CAMERA;
            Intrinsics.checkNotNullExpressionValue(selector, "DEFAULT_FRONT_CAMERA");
            fragment.setCameraSelector(selector);
        }
        // Runs on every call, including when neither default matched and nothing was switched.
        fragment.bindCameraProvider();
        return ui;
    }
}
