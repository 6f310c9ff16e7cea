/*
 * Binds a profile layout to a ProfileViewModel: a progress layout, an image view, four texts, five
 * containers and two rows that act as buttons. Each observable the model exposes is registered
 * under its own local field id and owns one bit of mDirtyFlags. Bit 0x1 stands for the model
 * itself and 0x100 for a full rebind. onFieldChange sets the bits, and executeBindings takes and
 * clears them, then re-reads and re-applies only the values whose own bit, model bit or
 * full-rebind bit is set. Taps return through onItemClick with source ids 1 to 7 and call the
 * model's dialog methods or hand it an action for withFragment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.FragmentViewModel;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.R;
import de.brivoza.app.util.view.ProgressFrameLayout;
import app.animation.ImageBindingsKt;
import app.util.CharLimit;
import app.profile2.OpenClaimAction;
import app.profile2.OpenSettingsAction;
import app.profile2.OpenShopAction;
import app.profile2.OpenStatisticsAction;
import app.profile2.ProfileViewModel;
import app.profile2.ShareAppAction;
import androidx.appcompat.content.res.AppCompatResources;
import app.state.ContactInfo;
import app.support.AppUtils;

public class MessageItemBinding2 extends ProgressBinding implements PositionClickListener.ClickCallback {
  /**
   * Bits: 0x1 model, 0x2 scheduler, 0x4 description, 0x8 displayName, 0x10 ratingText, 0x20
   * cityName, 0x40 genderFlag, 0x80 balanceText and 0x100 full rebind. The constructor's
   * invalidateAll replaces the -1 start value with 0x100.
   */
  public long mDirtyFlags = -1L;

  /**
   * Set through setProgressModel, which also moves the local field 0 observer and requests a
   * rebind. A direct assignment does neither.
   */
  public ProfileViewModel progressViewModel;
  
  @NonNull
  public final FrameLayout firstContainer;
  
  @NonNull
  public final EmojiTextView firstText;
  
  @NonNull
  public final TextView firstText2;
  
  @NonNull
  public final LinearLayout firstRow;
  
  @NonNull
  public final TextView firstText3;
  
  @NonNull
  public final LinearLayout secondRow;
  
  @NonNull
  public final FrameLayout secondContainer;
  
  @NonNull
  public final EmojiTextView secondText;
  
  @NonNull
  public final FrameLayout thirdContainer;
  
  @NonNull
  public final FrameLayout fourthContainer;
  
  @NonNull
  public final FrameLayout fifthContainer;
  
  @Nullable
  public final android.view.View.OnClickListener onRowClick;
  
  @Nullable
  public final android.view.View.OnClickListener onSecondRowClick;
  
  @Nullable
  public final android.view.View.OnClickListener onFirstClick;
  
  @Nullable
  public final android.view.View.OnClickListener onSecondClick;
  
  @Nullable
  public final android.view.View.OnClickListener onThirdClick;
  
  @Nullable
  public final android.view.View.OnClickListener onFourthClick;
  
  @Nullable
  public final android.view.View.OnClickListener onFifthClick;
  
  public MessageItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 13 slots. Slot 0 is the progress layout and slot 1 the content view. Slots
    // 2 to 9 hold the texts, the rows and the fourth and fifth containers, and slots 10 to 12 hold
    // the first three containers, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
  }
  
  private MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 is the number of observed local fields, ids 0 to 7 in onFieldChange.
    super(bindingComponent, root, 8
        , (ProgressFrameLayout) bindings[0], (View) bindings[1]);
    this.progressLayout.setTag(null);
    this.contentView.setTag(null);
    this.firstContainer = (FrameLayout) bindings[10];
    this.firstContainer.setTag(null);
    this.secondContainer = (FrameLayout) bindings[11];
    this.secondContainer.setTag(null);
    this.thirdContainer = (FrameLayout) bindings[12];
    this.thirdContainer.setTag(null);
    this.firstText = (EmojiTextView) bindings[2];
    this.firstText.setTag(null);
    this.secondText = (EmojiTextView) bindings[3];
    this.secondText.setTag(null);
    this.firstRow = (LinearLayout) bindings[4];
    this.firstRow.setTag(null);
    this.firstText3 = (TextView) bindings[5];
    this.firstText3.setTag(null);
    this.secondRow = (LinearLayout) bindings[6];
    this.secondRow.setTag(null);
    this.firstText2 = (TextView) bindings[7];
    this.firstText2.setTag(null);
    this.fourthContainer = (FrameLayout) bindings[8];
    this.fourthContainer.setTag(null);
    this.fifthContainer = (FrameLayout) bindings[9];
    this.fifthContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source ids: 1 first row, 2 second row, 3 fourth container, 4 fifth container, 5 first
    // container, 6 second container, 7 third container. The views are paired with these listeners
    // in executeBindings, and both places must change together.
    this.onRowClick = new PositionClickListener(this, 1);
    this.onThirdClick = new PositionClickListener(this, 7);
    this.onFirstClick = new PositionClickListener(this, 5);
    this.onFourthClick = new PositionClickListener(this, 3);
    this.onSecondRowClick = new PositionClickListener(this, 2);
    this.onSecondClick = new PositionClickListener(this, 6);
    this.onFifthClick = new PositionClickListener(this, 4);
    // Starts with a full rebind, so the first pass reads every value and attaches all listeners.
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id matches the updateRegistration call for the same observable, and the
    // casts rely on that pairing. An id changed here must change there too.
    switch (localFieldId) {
      case 0 :
        return onChangeProgressModel((ProfileViewModel) object, fieldId);
      case 1 :
        return onChangeProgressModelSchedulerProgressMode((ContactInfo) object, fieldId);
      case 2 :
        return onChangeProgressModelDescription((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeProgressModelDisplayName((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeProgressModelRatingText((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeProgressModelCityName((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeProgressModelGenderFlag((ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeProgressModelBalanceText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  
  private boolean onChangeProgressModel(ProfileViewModel progressModel, int fieldId) {
    // In this and each handler below, only field id 0 sets the bit and returns true. Any other id
    // returns false and requests no rebind.
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeProgressModelSchedulerProgressMode(ContactInfo progressModelSchedulerProgressMode, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeProgressModelDescription(ObservableField<String> progressModelDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeProgressModelRatingText(ObservableField<String> progressModelRatingText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeProgressModelCityName(ObservableField<String> progressModelCityName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 32L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeProgressModelDisplayName(ObservableField<String> progressModelDisplayName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeProgressModelGenderFlag(ObservableBoolean progressModelGenderFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 64L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeProgressModelBalanceText(ObservableField<String> progressModelBalanceText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 128L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final void onItemClick(int sourceId, View view) {
    switch (sourceId) {
      // Every case reads progressViewModel once and does nothing when it is null, so taps before
      // setProgressModel are ignored. Cases 1 and 2 open dialogs on the model. Cases 3 to 7 pass a
      // singleton action to withFragment.
      case 1: {
        ProfileViewModel progressModel = this.progressViewModel;
        boolean progressModelNotNull = (progressModel != null);
        if (progressModelNotNull) {
          progressModel.showRatingDialog();
        }
        break;
      }
      case 2: {
        ProfileViewModel progressModel1 = this.progressViewModel;
        boolean progressModelNotNull1 = (progressModel1 != null);
        if (progressModelNotNull1) {
          progressModel1.showBalanceDialog();
        }
        break;
      }
      case 3: {
        FragmentViewModel progressModel2 = this.progressViewModel;
        boolean progressModelNotNull2 = (progressModel2 != null);
        if (progressModelNotNull2) {
          progressModel2.withFragment(OpenClaimAction.INSTANCE);
        }
        break;
      }
      case 4: {
        FragmentViewModel progressModel3 = this.progressViewModel;
        boolean progressModelNotNull3 = (progressModel3 != null);
        if (progressModelNotNull3) {
          progressModel3.withFragment(OpenShopAction.INSTANCE);
        }
        break;
      }
      case 5: {
        FragmentViewModel progressModel4 = this.progressViewModel;
        boolean progressModelNotNull4 = (progressModel4 != null);
        if (progressModelNotNull4) {
          progressModel4.withFragment(OpenStatisticsAction.INSTANCE);
        }
        break;
      }
      case 6: {
        FragmentViewModel progressModel5 = this.progressViewModel;
        boolean progressModelNotNull5 = (progressModel5 != null);
        if (progressModelNotNull5) {
          progressModel5.withFragment(ShareAppAction.INSTANCE);
        }
        break;
      }
      case 7: {
        FragmentViewModel progressModel6 = this.progressViewModel;
        boolean progressModelNotNull6 = (progressModel6 != null);
        if (progressModelNotNull6) {
          progressModel6.withFragment(OpenSettingsAction.INSTANCE);
        }
        break;
      }
    }
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the bits under the lock lets a change during this pass set new bits
      // and start another pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ProfileViewModel progressModel = this.progressViewModel;
    int progressModelGenderFlagViewVISIBLEViewGONE = 0;
    ContactInfo progressModelSchedulerProgressMode = null;
    String progressModelDescription;
    int progressModelGenderFlagViewVISIBLEViewGONE2;
    Drawable androidxAppcompatContentResViewAppcompatResourcesdrawableRectGenderFlagresGenderFlag2;
    String progressModelDisplayName;
    String progressModelRatingText;
    String progressModelCityName;
    String progressModelBalanceText;
    CharLimit progressModelHandler;
    // 0x1ff covers all nine bits. When none is set, every value stays null or 0, and no view is
    // touched because each apply step below checks its own mask.
    if ((dirtyFlags & 0x1ffL) != 0L) {
      // 0x103 is the model, scheduler or full-rebind bit. Re-registering local field 1 here moves
      // the observer when the model is replaced and drops it when the model is null.
      if ((dirtyFlags & 0x103L) != 0L) {
        if (progressModel != null) {
          progressModelSchedulerProgressMode = progressModel.scheduler;
        } else {
          progressModelSchedulerProgressMode = null;
        }
        updateRegistration(1, progressModelSchedulerProgressMode);
      } else {
        progressModelSchedulerProgressMode = null;
      }
      
      // Description and genderFlag share one block (0x145) because the image needs both: the
      // description string and a drawable chosen by the flag. A change to either re-reads and
      // re-registers both.
      if ((dirtyFlags & 0x145L) != 0L) {
        ObservableField progressModelDescriptionObservableField;
        ObservableBoolean progressModelGenderFlagObservableBoolean;
        if (progressModel != null) {
          progressModelDescriptionObservableField = progressModel.description;
          progressModelGenderFlagObservableBoolean = progressModel.genderFlag;
        } else {
          progressModelDescriptionObservableField = null;
          progressModelGenderFlagObservableBoolean = null;
        }
        updateRegistration(2, progressModelDescriptionObservableField);
        updateRegistration(6, progressModelGenderFlagObservableBoolean);
        progressModelDescription = progressModelDescriptionObservableField != null ? (String) progressModelDescriptionObservableField.get() : null;
        boolean progressModelGenderFlag;
        if (progressModelGenderFlagObservableBoolean != null) {
          progressModelGenderFlag = progressModelGenderFlagObservableBoolean.get();
        } else {
          progressModelGenderFlag = false;
        }
        if ((dirtyFlags & 0x141L) != 0L) {
          dirtyFlags |= progressModelGenderFlag ? 1024L : 512L;
        }
        
        if ((dirtyFlags & 0x145L) != 0L) {
          dirtyFlags |= progressModelGenderFlag ? 16384L : 8192L;
        }
        
        long visibilityDirtyFlags = dirtyFlags & 0x141L;
        if (visibilityDirtyFlags != 0L) {
          // the first and fourth containers show when the flag is set, the fifth when it is not
          boolean progressModelGenderFlagInverted = !progressModelGenderFlag;
          int progressModelGenderFlagViewVISIBLEViewGONE3 = progressModelGenderFlag ? View.VISIBLE : View.GONE;
          if (visibilityDirtyFlags != 0L) {
            dirtyFlags |= progressModelGenderFlagInverted ? 4096L : 2048L;
          }
          // Trace for flag false: inverted is true, so the first value stays 0 (View.VISIBLE) and
          // is copied to the fifth container's value, while the first and fourth get GONE. For
          // flag true the first value turns to GONE before the copy, so the fifth is hidden.
          if (!progressModelGenderFlagInverted) {
            progressModelGenderFlagViewVISIBLEViewGONE = View.GONE;
          }
          progressModelGenderFlagViewVISIBLEViewGONE2 = progressModelGenderFlagViewVISIBLEViewGONE;
          progressModelGenderFlagViewVISIBLEViewGONE = progressModelGenderFlagViewVISIBLEViewGONE3;
        } else {
          // Reached when only description changed. 0x141 is clear in that case, so these defaults
          // are not applied to any view.
          progressModelGenderFlagViewVISIBLEViewGONE2 = 0;
        }
        
        // A true flag picks rect_woman_background. A false flag, or no model, picks
        // rect_man_background.
        androidxAppcompatContentResViewAppcompatResourcesdrawableRectGenderFlagresGenderFlag2 = (progressModelGenderFlag) ? AppCompatResources.getDrawable(this.contentView.getContext(), R.drawable.rect_woman_background) : AppCompatResources.getDrawable(this.contentView.getContext(), R.drawable.rect_man_background);
      } else {
        progressModelDescription = null;
        androidxAppcompatContentResViewAppcompatResourcesdrawableRectGenderFlagresGenderFlag2 = null;
        progressModelGenderFlagViewVISIBLEViewGONE2 = 0;
      }
      
      // Each text value below is read and re-registered when its own bit, the model bit or the
      // full-rebind bit is set. A missing model or field gives null text. Example: cityName
      // changes, so bit 0x20 is set, 0x121 matches and only secondText is set again.
      if ((dirtyFlags & 0x109L) != 0L) {
        ObservableField progressModelDisplayNameObservableField;
        if (progressModel != null) {
          progressModelDisplayNameObservableField = progressModel.displayName;
        } else {
          progressModelDisplayNameObservableField = null;
        }
        updateRegistration(3, progressModelDisplayNameObservableField);
        if (progressModelDisplayNameObservableField != null) {
          progressModelDisplayName = (String) progressModelDisplayNameObservableField.get();
        } else {
          progressModelDisplayName = null;
        }
      } else {
        progressModelDisplayName = null;
      }
      
      if ((dirtyFlags & 0x111L) != 0L) {
        ObservableField progressModelRatingTextObservableField;
        if (progressModel != null) {
          progressModelRatingTextObservableField = progressModel.ratingText;
        } else {
          progressModelRatingTextObservableField = null;
        }
        updateRegistration(4, progressModelRatingTextObservableField);
        if (progressModelRatingTextObservableField != null) {
          progressModelRatingText = (String) progressModelRatingTextObservableField.get();
        } else {
          progressModelRatingText = null;
        }
      } else {
        progressModelRatingText = null;
      }
      
      if ((dirtyFlags & 0x121L) != 0L) {
        ObservableField progressModelCityNameObservableField;
        if (progressModel != null) {
          progressModelCityNameObservableField = progressModel.cityName;
        } else {
          progressModelCityNameObservableField = null;
        }
        updateRegistration(5, progressModelCityNameObservableField);
        if (progressModelCityNameObservableField != null) {
          progressModelCityName = (String) progressModelCityNameObservableField.get();
        } else {
          progressModelCityName = null;
        }
      } else {
        progressModelCityName = null;
      }
      
      if ((dirtyFlags & 0x181L) != 0L) {
        ObservableField progressModelBalanceTextObservableField;
        if (progressModel != null) {
          progressModelBalanceTextObservableField = progressModel.balanceText;
        } else {
          progressModelBalanceTextObservableField = null;
        }
        updateRegistration(7, progressModelBalanceTextObservableField);
        if (progressModelBalanceTextObservableField != null) {
          progressModelBalanceText = (String) progressModelBalanceTextObservableField.get();
        } else {
          progressModelBalanceText = null;
        }
      } else {
        progressModelBalanceText = null;
      }
      
      // handler is a plain field and not an observable, so it is picked up only when the model is
      // replaced or on a full rebind.
      if ((dirtyFlags & 0x101L) != 0L && progressModel != null) {
        progressModelHandler = progressModel.handler;
      } else {
        progressModelHandler = null;
      }
    } else {
      progressModelHandler = null;
      progressModelDescription = null;
      androidxAppcompatContentResViewAppcompatResourcesdrawableRectGenderFlagresGenderFlag2 = null;
      progressModelDisplayName = null;
      progressModelRatingText = null;
      progressModelCityName = null;
      progressModelBalanceText = null;
      progressModelGenderFlagViewVISIBLEViewGONE = 0;
      progressModelGenderFlagViewVISIBLEViewGONE2 = 0;
    }
    
    if ((dirtyFlags & 0x103L) != 0L) {
      // The scheduler goes through getProgressModeCode, and updateProgress applies the result to
      // the progress layout. With no model the scheduler passed in is null.
      AppUtils.updateProgress(this.progressLayout, AppUtils.getProgressModeCode(progressModelSchedulerProgressMode));
    }
    
    if ((dirtyFlags & 0x101L) != 0L) {
      AppUtils.setSnackbarView(this.progressLayout, progressModelHandler);
    }
    
    if ((dirtyFlags & 0x145L) != 0L) {
      // contentView is cast to ImageView, so the view in slot 1 must be one at runtime or this
      // throws.
      ImageBindingsKt.bindImage((ImageView) this.contentView, progressModelDescription, androidxAppcompatContentResViewAppcompatResourcesdrawableRectGenderFlagresGenderFlag2);
    }
    
    // bit 0x100 is only set by invalidateAll, so the listeners are attached on a full rebind
    if ((0x100L & dirtyFlags) != 0L) {
      this.firstContainer.setOnClickListener(this.onFirstClick);
      this.secondContainer.setOnClickListener(this.onSecondClick);
      this.thirdContainer.setOnClickListener(this.onThirdClick);
      this.firstRow.setOnClickListener(this.onRowClick);
      this.secondRow.setOnClickListener(this.onSecondRowClick);
      this.fourthContainer.setOnClickListener(this.onFourthClick);
      this.fifthContainer.setOnClickListener(this.onFifthClick);
    } 
    
    // With no model the flag counts as false, so the first and fourth containers are hidden and
    // the fifth is shown.
    if ((dirtyFlags & 0x141L) != 0L) {
      this.firstContainer.setVisibility(progressModelGenderFlagViewVISIBLEViewGONE);
      this.fourthContainer.setVisibility(progressModelGenderFlagViewVISIBLEViewGONE);
      this.fifthContainer.setVisibility(progressModelGenderFlagViewVISIBLEViewGONE2);
    } 
    
    // Text mapping: firstText shows displayName, secondText cityName, firstText3 ratingText and
    // firstText2 balanceText.
    if ((0x109L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.firstText, progressModelDisplayName);
    }
    
    if ((0x121L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.secondText, progressModelCityName);
    }
    
    if ((0x111L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.firstText3, progressModelRatingText);
    }
    
    if ((dirtyFlags & 0x181L) != 0L) {
      TextViewBindingAdapter.setText(this.firstText2, progressModelBalanceText);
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
      // Assigns rather than ORs. No pending bit is lost, because 0x100 alone matches every apply
      // mask and the full pass re-reads all values.
      this.mDirtyFlags = 256L;
    } 
    requestRebind();
  }
  
  @Override
  public void setProgressModel(@Nullable ProfileViewModel progressModel) {
    updateRegistration(0, progressModel);
    this.progressViewModel = progressModel;
    synchronized (this) {
    this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
}
