// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle is not
// served here). The stand-in device has a front and a back lens and opens no hardware.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * The process-wide provider. Use cases are bound to a camera per lifecycle owner and lens; they
 * are unbound by unbindAll or when that lifecycle is destroyed. Binding happens on the main thread.
 */
public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Context context;
    private final List<Binding> bindings = new ArrayList<>();

    private ProcessCameraProvider(Context context) {
        this.context = context;
    }

    /** The future is already complete: the stand-in device needs no initialisation. */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider(context.getApplicationContext());
        }
        return Futures.immediateFuture(instance);
    }

    /** Binding again with the same owner and lens adds the use cases to the same camera. */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        Binding binding = null;
        for (Binding b : bindings) {
            if (b.lifecycleOwner == lifecycleOwner && b.cameraSelector == cameraSelector) {
                binding = b;
            }
        }
        if (binding == null) {
            binding = new Binding(lifecycleOwner, cameraSelector, new Camera(context));
            bindings.add(binding);
            lifecycleOwner.getLifecycle().addObserver(binding);
        }
        for (UseCase useCase : useCases) {
            binding.camera.attach(useCase);
        }
        return binding.camera;
    }

    public void unbindAll() {
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.release();
        }
    }

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner lifecycleOwner;
        final CameraSelector cameraSelector;
        final Camera camera;

        Binding(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, Camera camera) {
            this.lifecycleOwner = lifecycleOwner;
            this.cameraSelector = cameraSelector;
            this.camera = camera;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        }

        void release() {
            camera.detachAll();
            bindings.remove(this);
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
