/*
 * Turns flash off at setup when the device reports a camera flash. It clears flashOn and switches
 * the fragment's torch off together, so the stored state and the hardware agree. On devices
 * without the feature nothing happens, and flashOn keeps its previous value.
 */
package app.camera.capture;

import android.content.Context;
import android.content.pm.PackageManager;

import app.camera.CameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlashInitializer extends Lambda<Unit> implements Function2<CameraFragment, Context, Unit> {

    public final CameraViewModel viewModel;

    public FlashInitializer(CameraViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(CameraFragment fragment, Context context) {
        Unit ui = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
        Intrinsics.checkNotNullParameter(context, "context");
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            viewModel.flashOn.set(false);
            fragment.enableTorch(false);
        }
        return ui;
    }
}
