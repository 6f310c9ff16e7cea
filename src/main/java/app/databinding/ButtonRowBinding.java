/*
 * Binds a row made of an action button, a label and a content layout to an AvatarInfoViewModel.
 * Setting the view model, or a change to its busy flag, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose inputs changed. The label is hidden while busy, and the view model's messenger is
 * handed to the content layout. Taps on the button and on the label come back through onItemClick
 * as source ids 1 and 2.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.avatar.AvatarCameraOpener;
import app.avatar.AvatarInfoCloseAction;
import app.avatar.AvatarInfoViewModel;
import app.base.ContextViewModel;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.R;
import app.util.CharLimit;
import app.support.AppUtils;

public class ButtonRowBinding extends ButtonLayoutBinding implements PositionClickListener.ClickCallback {
  /**
   * Bits: 1 is the view model itself, 2 is its busy flag and 4 is a full rebind. The constructor's
   * call to invalidateAll replaces the -1 start value with 4.
   */
  public long mDirtyFlags = -1L;
  
  @NonNull
  public final TextView label;
  
  @Nullable
  public final android.view.View.OnClickListener onPrimaryClick;
  
  @Nullable
  public final android.view.View.OnClickListener onSecondaryClick;
  
  public ButtonRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots from the view tree: slot 0 is the LinearLayout, slot 1 the
    // Button and slot 2 the label TextView, matching the casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  
  private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (Button) bindings[1], (LinearLayout) bindings[0]);
    this.actionButton.setTag(null);
    this.contentLayout.setTag(null);
    this.label = (TextView) bindings[2];
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The button's listener reports source id 1 and the label's reports 2, which are the cases
    // handled in onItemClick.
    this.onPrimaryClick = new PositionClickListener(this, 1);
    this.onSecondaryClick = new PositionClickListener(this, 2);
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the view model, registered in setViewModel, and 1 is its busy flag,
    // registered in executeBindings. Returning true makes the framework rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AvatarInfoViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelBusy((ObservableBoolean) object, fieldId);
    } 
    return false;
  }
  
  private boolean onChangeViewModel(AvatarInfoViewModel viewModel, int fieldId) {
    // Only field id 0 marks the bit. Any other property id returns false and requests no rebind.
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 1L;
      }
      return true;
    } 
    return false;
  }
  
  private boolean onChangeViewModelBusy(ObservableBoolean viewModelBusy, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 2L;
      }
      return true;
    } 
    return false;
  }
  
  @Override
  public final void onItemClick(int sourceId, View view) {
    // Each case reads the view model once and does nothing if it is null, so a tap before
    // setViewModel is ignored.
    switch (sourceId) {
      case 1: {
        ContextViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          viewModel.withContext(AvatarCameraOpener.INSTANCE);
        } 
        return;
      }
      case 2: {
        ContextViewModel viewModel1 = this.viewModel;
        boolean viewModelNotNull1 = (viewModel1 != null);
        if (viewModelNotNull1) {
          viewModel1.withContext(AvatarInfoCloseAction.INSTANCE);
        } 
        return;
      }
    } 
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing the bits under the lock means a change that arrives during this pass
      // sets fresh bits and causes another pass, instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AvatarInfoViewModel viewModel = this.viewModel;
    CharLimit ViewModelMessengerHandler = null;
    int ViewModelBusyViewVISIBLEViewGONE = 0;
    // 0x7 covers the view model, busy and full-rebind bits. Replacing the view model therefore
    // re-reads busy and moves the local field 1 observer to the new busy field, or drops it when
    // the model is null.
    long busyDirtyFlags = dirtyFlags & 0x7L;
    if (busyDirtyFlags != 0L) {
      ObservableBoolean ViewModelBusyObservableBoolean;
      if (viewModel != null) {
        ViewModelBusyObservableBoolean = viewModel.busy;
      } else {
        ViewModelBusyObservableBoolean = null;
      }
      updateRegistration(1, ViewModelBusyObservableBoolean);
      boolean ViewModelBusy;
      if (ViewModelBusyObservableBoolean != null) {
        ViewModelBusy = ViewModelBusyObservableBoolean.get();
      } else {
        ViewModelBusy = false;
      }
      if (busyDirtyFlags != 0L) {
        dirtyFlags |= ViewModelBusy ? 16L : 8L;
      } 
      
      // Visibility starts at 0, which is View.VISIBLE. Example: busy true gives GONE, while busy
      // false or no view model leaves the label visible.
      if (ViewModelBusy) {
        ViewModelBusyViewVISIBLEViewGONE = View.GONE;
      }
      
      // The messenger is a plain field and is not observed, so it is read only for bits 1 or 4
      // (0x5). With dirty bits 2 alone, 2 & 0x5 is 0 and the content layout is left as it was.
      if ((dirtyFlags & 0x5L) != 0L && viewModel != null) {
        ViewModelMessengerHandler = viewModel.messenger;
      }
    }
    
    // Bit 4 comes only from invalidateAll, so click listeners are attached on a full rebind.
    if ((0x4L & dirtyFlags) != 0L) {
      this.actionButton.setOnClickListener(this.onPrimaryClick);
      this.label.setOnClickListener(this.onSecondaryClick);
    } 
    
    if ((dirtyFlags & 0x5L) != 0L) {
      AppUtils.setSnackbarView(this.contentLayout, ViewModelMessengerHandler);
    } 
    
    if ((dirtyFlags & 0x7L) != 0L) {
      this.label.setVisibility(ViewModelBusyViewVISIBLEViewGONE);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    } 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public void setViewModel(@Nullable AvatarInfoViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
    this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
}
