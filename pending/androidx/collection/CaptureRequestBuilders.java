/*
 * Turns a capture config into a camera2 capture request. Each deferrable surface is mapped to its
 * configured Surface, and the request is created from the config's template. Every option is
 * copied as a request key, and JPEG orientation and quality are set when present. The mapped
 * surfaces become the targets, and the config's tag is attached.
 */
package androidx.collection;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import cameracore.Logger;
import cameraimpl.CaptureConfig;
import cameraimpl.Config;
import cameraoptions.OptionsBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Generates new {@link CaptureRequest} instances.
 */
public class CaptureRequestBuilders {

    /**
     * Returns null when there is no camera device, or when the config lists no surfaces. A surface
     * missing from the map throws IllegalArgumentException before any request is created.
     */
    public static CaptureRequest buildRequest(
            CaptureConfig captureConfig,
            CameraDevice cameraDevice,
            Map<DeferrableSurface, Surface> surfaceToStreamMap)
            throws CameraAccessException {
        if (cameraDevice == null) {
            return null;
        }
        List<DeferrableSurface> deferrableSurfaces = captureConfig.getSurfaces();
        List<Surface> configuredSurfaces = new ArrayList<>();
        for (DeferrableSurface deferrableSurface : deferrableSurfaces) {
            Surface configuredSurface = surfaceToStreamMap.get(deferrableSurface);
            if (configuredSurface != null) {
                configuredSurfaces.add(configuredSurface);
            } else {
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            }
        }
        if (configuredSurfaces.isEmpty()) {
            return null;
        }
        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(captureConfig.templateType);

        applyParameters(builder, captureConfig.options);

        // These are set after the generic options, so they replace any value already placed on the
        // same key.
        if (captureConfig.options.containsOption(CaptureConfig.JPEG_ORIENTATION)) {
            builder.set(
                    CaptureRequest.JPEG_ORIENTATION,
                    captureConfig.options.retrieveOption(CaptureConfig.JPEG_ORIENTATION));
        }

        if (captureConfig.options.containsOption(CaptureConfig.JPEG_QUALITY)) {
            // The camera2 JPEG_QUALITY key takes a Byte, so the stored number is narrowed with
            // byteValue; a quality of 90 stays 90.
            builder.set(
                    CaptureRequest.JPEG_QUALITY,
                    captureConfig.options.retrieveOption(CaptureConfig.JPEG_QUALITY).byteValue());
        }

        for (Surface surface : configuredSurfaces) {
            builder.addTarget(surface);
        }

        // The tag travels with the request into its capture results, letting callbacks tell which
        // config produced them.
        builder.setTag(captureConfig.tag);

        return builder.build();
    }

    /**
     * Copies each option of the config onto the builder, using the option's token as the
     * CaptureRequest key. A key the builder rejects with IllegalArgumentException is logged and
     * skipped, so one unsupported key does not stop the remaining options.
     */
    public static void applyParameters(
            CaptureRequest.Builder builder,
            Config config) {
        OptionsBundle optionsBundle = OptionsBundle.Builder.from(config).build();
        for (Config.Option<?> option : (Set<Config.Option<?>>) android.support.v4.media.a_2.f(optionsBundle)) {
            @SuppressWarnings("unchecked") // Options/values are being copied directly
            Config.Option<Object> objectOpt = (Config.Option<Object>) option;
            CaptureRequest.Key<Object> key = (CaptureRequest.Key<Object>) option.getToken();
            try {
                builder.set(key, android.support.v4.media.a_2.g(optionsBundle, objectOpt));
            } catch (IllegalArgumentException exception) {
                Logger.warn("CaptureRequestBuilder", "CaptureRequest.Key is not supported: " + key);
            }
        }
    }
}
