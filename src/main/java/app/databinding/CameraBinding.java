/*
 * Binds a camera screen's views to a CameraViewModel. Observable changes set bits in mDirtyFlags,
 * and executeBindings later reads and clears those bits and updates only the views whose mask
 * matches. Taps on four views reach onItemClick through PositionClickListener. Bits 0x1 to 0x10
 * stand for the view model and its processing, timerText, recordingActive and flashOn observables,
 * matching registration indices 0 to 4, and 0x20 forces a full pass. Until setViewModel is called,
 * every view shows its null-model state.
 */
package app.databinding;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.camera.capture.CameraBind;
import app.camera.capture.CameraSwitch;
import app.camera.capture.CameraViewModel;
import app.camera.capture.FlashToggle;
import app.camera.capture.RecordingToggle;
import de.brivoza.app.util.CameraUtilKt;
import app.util.CharLimit;
import androidx.appcompat.content.res.AppCompatResources;
import app.support.AppUtils;
import app.ui.listeners.PositionClickListener;
import app.ui.listeners.PositionClickListener.ClickCallback;

import de.brivoza.app.R;
import de.brivoza.app.ui.CCApp;
import de.brivoza.app.util.view.camera.CircleRectView;
import de.brivoza.app.util.view.camera.FocusRectView;

import java.util.Objects;

public class CameraBinding extends CameraBaseBinding implements ClickCallback {
	/**
	 * Maps layout ids that carry no binding tag to slots in the bindings array. Slots 8 to 10 are
	 * filled from these ids, while slots 0 to 7 come from tagged views.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * The initializer sets every bit, but the constructor's invalidateAll overwrites it with 0x20
	 * before any pass runs. Every read and write below happens while holding the binding's own
	 * monitor.
	 */
	public long mDirtyFlags = -1L;
	public final View.OnClickListener flashClickListener;
	public final View.OnClickListener shutterClickListener;
	public final View.OnClickListener galleryClickListener;
	public final FrameLayout backContainer;
	public final TextView titleText;
	public final ImageView flashIcon;
	public final ImageView switchIcon;
	public final View.OnClickListener switchClickListener;
	public final FrameLayout bottomContainer;
	
	static {
		sViewsWithIds.put(R.id.tab, 8);
		sViewsWithIds.put(R.id.cameraPreview, 9);
		sViewsWithIds.put(R.id.focusView, 10);
	}
	
	public CameraBinding(DataBindingComponent bindingComponent, View root) {
		// Eleven slots cover indices 0 to 10, which the private constructor reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}
	
	// Receives the views already mapped from the layout
	private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 passed up is the number of observable registrations, matching indices 0 to 4 used
		// by updateRegistration and onFieldChange.
		super(bindingComponent, root, 5, (CircleRectView) bindings[5], (FloatingActionButton) bindings[4],
				(PreviewView) bindings[9], (FrameLayout) bindings[0], (FocusRectView) bindings[10],
				(TabLayout) bindings[8]);
		// The binding tags were needed only for mapBindings to find the views, so they are cleared
		// from each mapped view.
		focusCircle.setTag(null);
		captureButton.setTag(null);
		overlayContainer.setTag(null);
		backContainer = (FrameLayout) bindings[1];
		backContainer.setTag(null);
		titleText = (TextView) bindings[2];
		titleText.setTag(null);
		flashIcon = (ImageView) bindings[3];
		flashIcon.setTag(null);
		switchIcon = (ImageView) bindings[6];
		switchIcon.setTag(null);
		bottomContainer = (FrameLayout) bindings[7];
		bottomContainer.setTag(null);
		// Storing the binding on the root under R.id.dataBinding lets DataBindingUtil.getBinding
		// find it again from the view.
		root.setTag(R.id.dataBinding, this);
		// Each listener carries the position that onItemClick switches on: 1 flash, 2 shutter, 3
		// gallery, 4 switch. executeBindings attaches them on a full pass.
		switchClickListener = new PositionClickListener(this, 4);
		shutterClickListener = new PositionClickListener(this, 2);
		galleryClickListener = new PositionClickListener(this, 3);
		flashClickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}
	
	@Override
	public boolean onFieldChange(int arg0, Object arg1,
								 int arg2) {
		boolean rebind = false;
		// The index is the registration slot given to updateRegistration, so each case knows which
		// observable changed and which bit to set. Returning true asks the framework to schedule a
		// rebind.
		switch (arg0) {
			case 0:
				rebind = onChangeViewModel(
						(CameraViewModel) arg1, arg2);
				break;
			case 1:
				rebind = onChangeViewModelProcessing(
						(ObservableBoolean) arg1, arg2);
				break;
			case 2:
				rebind = onChangeViewModelTimerText(
						(ObservableField<String>) arg1, arg2);
				break;
			case 3:
				rebind = onChangeViewModelRecordingActive(
						(ObservableBoolean) arg1, arg2);
				break;
			case 4:
				rebind = onChangeViewModelFlashOn((ObservableBoolean) arg1,
						arg2);
				break;
			default:
				break;
		}
		return rebind;
	}
	
	private boolean onChangeViewModel(
			CameraViewModel clsViewModel, int arg1) {
		// Only notifications with field id 0 mark the view model dirty. Any other id returns false
		// and schedules nothing.
		if (arg1 != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x1L;
			return true;
		}
	}
	
	private boolean onChangeViewModelProcessing(
			ObservableBoolean cbProcessing, int arg1) {
		// The same id-0 rule applies to the other observables, each setting its own bit: here 0x2,
		// which drives the bottom container.
		if (arg1 != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x2L;
			return true;
		}
	}
	
	private boolean onChangeViewModelTimerText(
			ObservableField<String> cafTimerText, int arg1) {
		if (arg1 != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x4L;
			return true;
		}
	}
	
	private boolean onChangeViewModelRecordingActive(
			ObservableBoolean cbRecordingActive, int arg1) {
		if (arg1 != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x8L;
			return true;
		}
	}
	
	private boolean onChangeViewModelFlashOn(ObservableBoolean cbFlashOn,
											 int arg1) {
		if (arg1 != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x10L;
			return true;
		}
	}
	
	@Override
	public final void onItemClick(int arg0, View arg1) {
		boolean viewModelJavaLangObjectNull = false;
		switch (arg0) {
			case 1: {
				// Flash is toggled only while no recording is active.
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					if (!(viewModel.recordingActive.get()))
						viewModel.withFragmentAndContext(new FlashToggle(viewModel));
				}
				break;
			}
			case 2: {
				// Capture is ignored while processing is set, so repeated taps during processing
				// post no further CameraBind.
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					if (!(viewModel.processing.get()))
						viewModel.withFragment(new CameraBind(viewModel));
				}
				break;
			}
			case 3: {
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					Objects.requireNonNull(viewModel);
					viewModel.withFragment(new RecordingToggle(viewModel));
				}
				break;
			}
			case 4: {
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					// Nothing happens while recording. For example, isFrontCamera true on a device
					// with FEATURE_CAMERA flips to back and posts CameraSwitch, and true without
					// it shows the no-back-camera message. False with a front camera available
					// flips to front, and false without one shows the no-front-camera message.
					if (!(viewModel.recordingActive.get())) {
						boolean frontCamera = viewModel.isFrontCamera.get();
						if (frontCamera || CameraUtilKt.isFrontCameraAvailable()) {
							
							if (frontCamera) {
								CCApp app = CCApp.NO_INSTANCE;
								// FEATURE_CAMERA is the platform flag for a camera facing away
								// from the screen, so it decides whether leaving the front camera
								// is possible.
								boolean isBackCamera = CCApp.getInstance()
										.getPackageManager()
										.hasSystemFeature(PackageManager.FEATURE_CAMERA);
								if (isBackCamera) {
									viewModel.isFrontCamera.set(!frontCamera);
									viewModel.withFragment(CameraSwitch.INSTANCE);
								} else {
									CharLimit messages = viewModel.messages;
									messages.showMessage(R.string.camera_error_no_back_camera);
								}
							} else {
								viewModel.isFrontCamera.set(!frontCamera);
								viewModel.withFragment(CameraSwitch.INSTANCE);
							}
						} else {
							CharLimit messages = viewModel.messages;
							messages.showMessage(R.string.camera_error_no_front_camera);
						}
					}
				}
				break;
			}
		}
	}
	
	@Override
	public void executeBindings() {
		// The flags are copied and cleared under the lock, so a change arriving during this pass
		// sets fresh bits and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The field is read once, so the whole pass works on one view model.
		CameraViewModel viewModel = this.viewModel;
		boolean viewModelFlashOnGet = false;
		String viewModelTimerTextGet;
		int viewModelMediaModeVisibility;
		Drawable flashIconDrawable;
		int viewModelProcessingVisibility;
		int viewModelIsVideoModeVisibility;
		CharLimit viewModelMessages;
		int viewModelRecordingActiveVisibility;
		// 0x3f covers all six low bits. Every setter below is gated by a subset of them, so when
		// none is set no view is touched.
		if ((dirtyFlags & 0x3fL) != 0) {
			// This stays GONE unless recordingActive is read as true, so a null model hides the
			// back container.
			viewModelRecordingActiveVisibility = View.GONE;
			// 0x23 means processing, the view model or a full pass. For example, a processing
			// change sets 0x2 and lands here.
			if ((dirtyFlags & 0x23L) != 0) {
				ObservableBoolean viewModelProcessing = null;
				if (viewModel != null) {
					viewModelProcessing = viewModel.processing;
				}
				// Re-registering slot 1 with the current observable drops the listener on the old
				// one when the view model was replaced. Passing null only unregisters.
				updateRegistration(1, viewModelProcessing);
				boolean viewModelProcessingGet = false;
				if (viewModelProcessing != null) {
					viewModelProcessingGet = viewModelProcessing.get();
				}
				// high bits only record which branch was taken
				if ((dirtyFlags & 0x23L) != 0) {
					dirtyFlags |= viewModelProcessingGet ? 0x800L : 0x400L;
				}
				// True processing shows the bottom container. False, or a null model, hides it.
				viewModelProcessingVisibility = viewModelProcessingGet ? View.VISIBLE : View.GONE;
			} else {
				// Placeholder: the only setter that uses it is gated by the same 0x23 mask, so
				// this value is never applied.
				viewModelProcessingVisibility = 0;
			}
			// 0x25 covers timerText, the view model and a full pass. A null model or null
			// observable sets the title text to null.
			if ((dirtyFlags & 0x25L) != 0) {
				ObservableField<String> viewModelTimerText = null;
				if (viewModel != null) {
					viewModelTimerText = viewModel.timerText;
				}
				updateRegistration(2, viewModelTimerText);
				if (viewModelTimerText != null) {
					viewModelTimerTextGet = viewModelTimerText.get();
				} else {
					viewModelTimerTextGet = null;
				}
			} else {
				viewModelTimerTextGet = null;
			}
			// 0x21 has no observable of its own. isVideoMode, mediaMode and messages are re-read
			// only when the view model is replaced or on a full pass, so their changes alone do
			// not refresh these views.
			if ((dirtyFlags & 0x21L) != 0) {
				boolean viewModelIsVideoMode;
				boolean viewModelMediaModeIsFirst;
				if (viewModel != null) {
					viewModelIsVideoMode = viewModel.isVideoMode();
					// The capture button is visible only when mediaMode holds 0. Any other value
					// hides it.
					viewModelMediaModeIsFirst = viewModel.mediaMode.get() == 0;
					viewModelMessages = viewModel.messages;
				} else {
					viewModelMessages = null;
					viewModelMediaModeIsFirst = false;
					viewModelIsVideoMode = false;
				}
				if ((dirtyFlags & 0x21L) != 0) {
					dirtyFlags |= viewModelIsVideoMode ? 0x8000L : 0x4000L;
				}
				if ((dirtyFlags & 0x21L) != 0) {
					dirtyFlags |= viewModelMediaModeIsFirst ? 0x2000L : 0x1000L;
				}
				viewModelIsVideoModeVisibility = viewModelIsVideoMode ? View.VISIBLE : View.GONE;
				viewModelMediaModeVisibility = viewModelMediaModeIsFirst ? View.VISIBLE : View.GONE;
			} else {
				viewModelIsVideoModeVisibility = 0;
				viewModelMessages = null;
				viewModelMediaModeVisibility = 0;
			}
			// 0x29 covers recordingActive, the view model and a full pass. The back container is
			// visible only while recording.
			if ((dirtyFlags & 0x29L) != 0) {
				ObservableBoolean viewModelRecordingActive = null;
				if (viewModel != null) {
					viewModelRecordingActive = viewModel.recordingActive;
				}
				updateRegistration(3, viewModelRecordingActive);
				boolean viewModelRecordingActiveGet = false;
				if (viewModelRecordingActive != null) {
					viewModelRecordingActiveGet = viewModelRecordingActive.get();
				}
				if ((dirtyFlags & 0x29L) != 0) {
					dirtyFlags |= viewModelRecordingActiveGet ? 0x200L : 0x100L;
				}
				if (viewModelRecordingActiveGet) {
					viewModelRecordingActiveVisibility = View.VISIBLE;
				}
			} else {
				viewModelRecordingActiveVisibility = 0;
			}
			// For example, a flashOn change sets 0x10 alone: 0x10 & 0x31 is nonzero, so the icon
			// is swapped, while the 0x23, 0x25, 0x21 and 0x29 tests are zero and those views are
			// left untouched. The drawable is resolved against flashIcon's context.
			if ((dirtyFlags & 0x31L) != 0) {
				ObservableBoolean viewModelFlashOn = null;
				if (viewModel != null) {
					viewModelFlashOn = viewModel.flashOn;
				}
				updateRegistration(4, viewModelFlashOn);
				if (viewModelFlashOn != null) {
					viewModelFlashOnGet = viewModelFlashOn.get();
				}
				if ((dirtyFlags & 0x31L) != 0) {
					dirtyFlags |= viewModelFlashOnGet ? 0x80L : 0x40L;
				}
				flashIconDrawable = AppCompatResources.getDrawable(flashIcon.getContext(),
						viewModelFlashOnGet ? de.brivoza.app.R.drawable.ic_flash_on : de.brivoza.app.R.drawable.ic_flash_off);
			} else {
				flashIconDrawable = null;
			}
		} else {
			flashIconDrawable = null;
			viewModelIsVideoModeVisibility = 0;
			viewModelTimerTextGet = null;
			viewModelRecordingActiveVisibility = 0;
			viewModelProcessingVisibility = 0;
			viewModelMessages = null;
			viewModelMediaModeVisibility = 0;
		}
		// Only a full pass attaches the four listeners. The listener fields are final, so later
		// passes have nothing to re-attach.
		if ((dirtyFlags & 0x20L) != 0) {
			this.focusCircle.setOnClickListener(galleryClickListener);
			this.captureButton.setOnClickListener(shutterClickListener);
			this.flashIcon.setOnClickListener(flashClickListener);
			this.switchIcon.setOnClickListener(switchClickListener);
		}
		if ((dirtyFlags & 0x21L) != 0) {
			this.focusCircle.setVisibility(viewModelIsVideoModeVisibility);
			this.captureButton.setVisibility(viewModelMediaModeVisibility);
			AppUtils.setSnackbarView(
					this.overlayContainer,
					viewModelMessages);
		}
		if ((dirtyFlags & 0x29L) != 0) {
			this.backContainer.setVisibility(viewModelRecordingActiveVisibility);
		}
		if ((dirtyFlags & 0x25L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, viewModelTimerTextGet);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			this.flashIcon.setImageDrawable(flashIconDrawable);
		}
		if ((dirtyFlags & 0x23L) != 0) {
			this.bottomContainer.setVisibility(viewModelProcessingVisibility);
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		// Any set bit counts as pending, including 0x20 alone right after invalidateAll.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This replaces the flags instead of OR-ing into them. 0x20 is part of every mask in
			// executeBindings, so this bit alone recomputes and applies every view.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}
	
	@Override
	public void setViewModel(
			CameraViewModel viewModel) {
		// The model is registered in slot 0, so its property changes reach onFieldChange case 0.
		// The 0x1 bit set below is in every mask except the listener-only 0x20 test, so every
		// value-driven view is refreshed.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(37);
		requestRebind();
	}
}
