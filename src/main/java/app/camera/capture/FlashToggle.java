/*
 * Toggles the torch from the capture screen behind two checks. If CameraFeatures reports no flash
 * support, an error message is shown and nothing changes. Otherwise the toggle happens only when
 * the package manager also reports a camera flash, and is silently skipped if it does not.
 */
package app.camera.capture;

import android.content.Context;
import android.content.pm.PackageManager;

import de.brivoza.app.R;

import app.camera.CameraFragment;
import device.CameraFeatures;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlashToggle extends Lambda<Unit> implements Function2<CameraFragment, Context, Unit> {

    public final CameraViewModel viewModel;

    public FlashToggle(CameraViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(CameraFragment fragment, Context context) {
        Unit ui = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
        Intrinsics.checkNotNullParameter(context, "context");
        if (!CameraFeatures.isFlashSupported()) {
            viewModel.messages.showMessage(R.string.camera_error_flash_availability);
        } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // The stored flag is flipped first, and the torch is then set from the updated value.
            viewModel.flashOn.set(!viewModel.flashOn.get());
            fragment.enableTorch(viewModel.flashOn.get());
        }
        return ui;
    }
}
