/*
 * Abstract binding for the camera fragment layout: it holds the preview, capture button, focus
 * circle, overlay container and mode tabs, and leaves how a CameraViewModel is applied to a
 * concrete subclass's setViewModel. setVariable maps bindable id 37 to that setter, and inflate
 * builds the layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.camera.capture.CameraViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.brivoza.app.R;
import de.brivoza.app.util.view.camera.CircleRectView;
import de.brivoza.app.util.view.camera.FocusRectView;

public abstract class CameraBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    @Nullable
    public CameraViewModel viewModel;
    @NonNull
    public final CircleRectView focusCircle;
    @NonNull
    public final FloatingActionButton captureButton;
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final TabLayout tabLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CameraBaseBinding(Object bindingComponent, View root
        , final int localFieldCount
        , final CircleRectView focusCircle
        , final FloatingActionButton captureButton
        , final PreviewView previewView
        , final FrameLayout overlayContainer
        , final FocusRectView rectFView
        , final TabLayout modeTabs
    ) {
        // localFieldCount is the number of observable slots the subclass uses; the views are kept
        // as given so callers can reach them directly.
        super(bindingComponent, root, localFieldCount);
        this.focusCircle = focusCircle;
        this.captureButton = captureButton;
        this.cameraPreview = previewView;
        this.overlayContainer = overlayContainer;
        this.tabLayout = modeTabs;
    }

    public abstract void setViewModel(@Nullable CameraViewModel viewModel);

    // 37 is the id the subclass notifies when the view model changes
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller can tell this binding has no such variable; for
        // id 37 a value that is not a CameraViewModel fails the cast.
        if (variableId != 37) {
            return false;
        }
        setViewModel((CameraViewModel) variable);
        return true;
    }

    public static CameraBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding class the library maps to fragment_camera and
        // returns it as this type; attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_camera, root, attachToRoot);
    }
}
