// Stand-in for CameraX's androidx.camera.core.CameraInfo (camera-core is not served here).
package androidx.camera.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the bound lens offers. The flash unit is the one the host device declares
 * (android.hardware.camera.flash).
 */
public final class CameraInfo {
    private final Context context;

    CameraInfo(Context context) {
        this.context = context;
    }

    public boolean hasFlashUnit() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
