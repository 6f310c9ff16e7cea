/*
 * Builds one stream profile per available camera id when constructed, keyed by that id. The
 * profiles read from the platform CamcorderProfile lookups. The camera factory is the given object
 * when it already is one; otherwise a new one is made with the main-thread handler.
 */
package androidx.collection;

import android.content.Context;
import android.media.CamcorderProfile;

import androidx.camera.core.CameraUnavailableException;

import cameraexecutor.MainHandler;
import cameraimpl.SurfaceManager;
import cameramanager.CameraFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CameraConfigProvider implements SurfaceManager {

    public final ProfileSource profileSource;

    public final Map<String, CameraStreamProfile> streamProfiles;

    public CameraConfigProvider(Context context, Object cameraManagerCompat,
                         Set<String> availableCameraIds) throws CameraUnavailableException {
        // The default source passes each query straight to the static CamcorderProfile methods.
        // Every profile built here therefore reads the device's own recording profiles.
        ProfileSource defaultSource = new ProfileSource() {
            @Override
            public boolean hasProfile(int cameraId, int quality) {
                return CamcorderProfile.hasProfile(cameraId, quality);
            }

            @Override
            public CamcorderProfile get(int cameraId, int quality) {
                return CamcorderProfile.get(cameraId, quality);
            }
        };
        this.streamProfiles = new HashMap<>();
        this.profileSource = defaultSource;
        CameraFactory associatedCamera = cameraManagerCompat instanceof CameraFactory
                ? (CameraFactory) cameraManagerCompat
                : CameraFactory.from(context, MainHandler.getInstance());
        Objects.requireNonNull(context);
        // Each id gets its own profile object, all sharing the one factory and source. Duplicate
        // ids collapse into a single map entry, and an empty set leaves the map empty.
        for (String cameraId : availableCameraIds) {
            streamProfiles.put(cameraId, new CameraStreamProfile(context,
                    cameraId, associatedCamera, profileSource));
        }
    }
}
