package device;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import de.brivoza.app.ui.CCApp;

/**
 * What the device's cameras offer, read from the camera service.
 */
public final class CameraFeatures {

    private CameraFeatures() {
    }

    /**
     * True when one of the device's cameras has a flash unit. A camera service that cannot be
     * read counts as no flash.
     */
    public static boolean isFlashSupported() {
        CameraManager manager = (CameraManager) CCApp.getAppContext().getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean available = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(available)) {
                    return true;
                }
            }
        } catch (CameraAccessException e) {
            return false;
        }
        return false;
    }
}
