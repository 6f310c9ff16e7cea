package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.camera2.CameraViewModel;
import de.brivoza.app.util.view.camera.FocusRectView;

/**
 * Holds the camera screen views. focusView, overlayContainer and toolbar are accepted but not
 * stored. The CameraViewModel here is the app.camera2 type, not the app.camera.capture one.
 */
public abstract class BaseCameraBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE;
	public CameraViewModel viewModel;
	public final FloatingActionButton captureButton;
	public final PreviewView cameraPreview;
	public final FrameLayout previewContainer;
	public final LinearLayout controlsLayout;
	public final Button actionButton;
	public final FrameLayout contentContainer;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	/**
	 * localFieldCount is passed through to ViewDataBinding as the number of observed slots.
	 */
	public BaseCameraBinding(Object bindingComponent, View view, int localFieldCount,
			FloatingActionButton captureButton, PreviewView cameraPreview, FrameLayout previewContainer,
			FocusRectView focusView, FrameLayout overlayContainer, LinearLayout controlsLayout,
			Button actionButton, FrameLayout contentContainer, Toolbar toolbar) {
		super(bindingComponent, view, localFieldCount);
		this.captureButton = captureButton;
		this.cameraPreview = cameraPreview;
		this.previewContainer = previewContainer;
		this.controlsLayout = controlsLayout;
		this.actionButton = actionButton;
		this.contentContainer = contentContainer;
	}
	
	public abstract void setViewModel(CameraViewModel viewModel);
}
