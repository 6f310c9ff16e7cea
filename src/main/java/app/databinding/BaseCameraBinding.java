/*
 * Abstract data-binding base for the camera layout: the constructor keeps six of the passed views
 * in public final fields, a subclass supplies setPresenter, and setVariable routes the presenter
 * variable to it. The static inflate builds a binding from the fragment_take_picture layout
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.camera2.CameraViewModel;
import de.brivoza.app.R;
import de.brivoza.app.util.view.camera.FocusRectView;

public abstract class BaseCameraBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE;
	public CameraViewModel presenter;
	public final FloatingActionButton captureButton;
	public final PreviewView cameraPreview;
	public final FrameLayout focusContainer;
	public final LinearLayout tabLayoutContainer;
	public final Button switchButton;
	public final FrameLayout progressOverlay;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	/**
	 * The subclass passes views that are already resolved, and localFieldCount goes to
	 * ViewDataBinding, which sizes its table of observable registrations from it.
	 */
	public BaseCameraBinding(Object bindingComponent, View view, int localFieldCount,
			FloatingActionButton captureButton, PreviewView cameraPreview, FrameLayout previewContainer,
			FocusRectView focusView, FrameLayout overlayContainer, LinearLayout controlsLayout,
			Button actionButton, FrameLayout progressOverlay, Toolbar toolbar) {
		super(bindingComponent, view, localFieldCount);
		this.captureButton = captureButton;
		this.cameraPreview = cameraPreview;
		this.focusContainer = previewContainer;
		this.tabLayoutContainer = controlsLayout;
		this.switchButton = actionButton;
		this.progressOverlay = progressOverlay;
	}
	
	public abstract void setPresenter(CameraViewModel viewModel);

	// 37 is the id the subclass notifies when the presenter changes
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any other id returns false, telling the caller this binding does not take that variable.
		// A matching id whose value is not a CameraViewModel fails the cast with
		// ClassCastException.
		if (variableId != 37) {
			return false;
		}
		setPresenter((CameraViewModel) variable);
		return true;
	}

	public static BaseCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_take_picture, root, attachToRoot);
	}
}
