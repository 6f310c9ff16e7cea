/*
 * Binds a ProfileViewModel to a progress layout, an image view, four text views and seven tappable
 * containers, keeping them in step with the model's observable fields. setProgressModel, or a
 * change reported through onFieldChange, sets bits in mDirtyFlags and leads to a rebind.
 * executeBindings then takes and clears those bits under the object lock and redoes only the view
 * updates whose mask matches. The registrations made there route later field changes back into
 * onFieldChange. Each container gets a PositionClickListener whose numeric id onItemClick turns
 * into a model call.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import app.animation.ImageBindingsKt;
import app.base.FragmentViewModel;
import app.state.ContactInfo;
import app.profile2.OpenClaimAction;
import app.profile2.OpenSettingsAction;
import app.profile2.OpenShopAction;
import app.profile2.OpenStatisticsAction;
import app.profile2.ProfileViewModel;
import app.profile2.ShareAppAction;
import app.support.AppUtils;
import app.util.CharLimit;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.R;
import de.brivoza.app.util.view.ProgressFrameLayout;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

public class MessageItemBinding4 extends ProgressBinding implements PositionClickListener.ClickCallback {

   public final EmojiTextView bodyView;
   
   public final View.OnClickListener deleteClickListener;
   
   public final FrameLayout deleteContainer;
   
   public final FrameLayout errorContainer;
   
   public final View.OnClickListener forwardClickListener;
   
   public final View.OnClickListener leftActionClickListener;
   
   public final FrameLayout leftActionContainer;
   
   public final View.OnClickListener reportClickListener;
   
   public final View.OnClickListener retryClickListener;
   
   public final FrameLayout retryContainer;
   
   public final FrameLayout rightActionContainer;
   
   public final View.OnClickListener statusClickListener;
   
   public final TextView statusView;
   
   public final LinearLayout statusContainer;
   
   public final View.OnClickListener timeClickListener;
   
   public final TextView timeView;
   
   public final LinearLayout timeContainer;
   
   public final EmojiTextView titleView;
   
   // Bit 0x100 requests a full rebind; the lower bits mark changed observed fields.
   public long mDirtyFlags = -1L;

   /**
    * Set only by setProgressModel and read by both executeBindings and onItemClick. While it is
    * null, clicks do nothing and every bound value falls back to null or false.
    */
   public ProfileViewModel mProgressViewModel;
   
   public MessageItemBinding4(DataBindingComponent bindingComponent, View view) {
      // mapBindings fills a 13-slot array from the view tree. Slots 0 and 1 go to the superclass
      // as the progress layout and content view, and slots 2 to 12 go to the fields below.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, null));
   }
   
   private MessageItemBinding4(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
      // The 8 is passed on as the count of observed local field ids; this class uses ids 0 to 7.
      super(bindingComponent, view, 8, (ProgressFrameLayout)mapBindings[0], (View)mapBindings[1]);
      
      progressLayout.setTag(null);
      contentView.setTag(null);
      leftActionContainer = (FrameLayout)mapBindings[10];
      leftActionContainer.setTag(null);
      rightActionContainer = (FrameLayout)mapBindings[11];
      rightActionContainer.setTag(null);
      deleteContainer = (FrameLayout)mapBindings[12];
      deleteContainer.setTag(null);
      titleView = (EmojiTextView)mapBindings[2];
      titleView.setTag(null);
      bodyView = (EmojiTextView)mapBindings[3];
      bodyView.setTag(null);
      timeContainer = (LinearLayout)mapBindings[4];
      timeContainer.setTag(null);
      timeView = (TextView)mapBindings[5];
      timeView.setTag(null);
      statusContainer = (LinearLayout)mapBindings[6];
      statusContainer.setTag(null);
      statusView = (TextView)mapBindings[7];
      statusView.setTag(null);
      retryContainer = (FrameLayout)mapBindings[8];
      retryContainer.setTag(null);
      errorContainer = (FrameLayout)mapBindings[9];
      errorContainer.setTag(null);
      // Stores this binding on the root view under R.id.dataBinding so it can be found again from
      // that view.
      view.setTag(R.id.dataBinding, this);
      
      // Each listener carries an id that onItemClick switches on, and executeBindings attaches the
      // listeners to containers. For example, a tap on timeContainer uses timeClickListener with
      // id 1 and ends in showRatingDialog.
      deleteClickListener = new PositionClickListener(this, 7);
      leftActionClickListener = new PositionClickListener(this, 5);
      reportClickListener = new PositionClickListener(this, 3);
      forwardClickListener = new PositionClickListener(this, 6);
      retryClickListener = new PositionClickListener(this, 4);
      statusClickListener = new PositionClickListener(this, 2);
      timeClickListener = new PositionClickListener(this, 1);
      // Replaces the initial -1 flags with only the full-rebind bit 0x100 and schedules the first
      // executeBindings.
      invalidateAll();
   }
   
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean b = true;
      // Local ids map to dirty bits 1 << id: 0 is the model, 1 scheduler, 2 description, 3
      // cityName, 4 displayName, 5 balanceText, 6 genderFlag and 7 ratingText. Only a notification
      // with fieldId 0 marks the bit and returns true. Any other fieldId or unknown local id
      // returns false and leaves the flags unchanged.
      switch (localFieldId) {
         default:
            b = false;
            break;
         
         case 0: {
            ProfileViewModel model = (ProfileViewModel) object;
            if (fieldId != 0) {
               b = false;
            } else {
               // The lock guards mDirtyFlags, which executeBindings reads and clears under the
               // same monitor.
               synchronized (this) {
                  mDirtyFlags |= 0x1L;
               }
            }
            break;
         }

         case 1: {
            ContactInfo mInfo = (ContactInfo) object;
            if (fieldId != 0) {
               b = false;
            } else {
               synchronized (this) {
                  mDirtyFlags |= 0x2L;
               }
            }
            break;
         }

         case 2: {
            ObservableField field = (ObservableField) object;
            if (fieldId != 0) {
               b = false;
            } else {
               synchronized (this) {
                  mDirtyFlags |= 0x4L;
               }
            }
            break;
         }

         case 3: {
            ObservableField field = (ObservableField) object;
            if (fieldId != 0) {
               b = false;
            } else {
               synchronized (this) {
                  mDirtyFlags |= 0x8L;
               }
            }
            break;
         }

         case 4: {
            ObservableField field = (ObservableField) object;
            if (fieldId != 0) {
               b = false;
            } else {
               synchronized (this) {
                  mDirtyFlags |= 0x10L;
               }
            }
            break;
         }

         case 5: {
            ObservableField field = (ObservableField) object;
            if (fieldId != 0) {
               b = false;
            } else {
               synchronized (this) {
                  mDirtyFlags |= 0x20L;
               }
            }
            break;
         }
         case 6: {
            ObservableBoolean field = (ObservableBoolean) object;
            if (fieldId != 0) {
               b = false;
            } else {
               synchronized (this) {
                  mDirtyFlags |= 0x40L;
               }
            }
            break;
         }

         case 7: {
            ObservableField field = (ObservableField) object;
            if (fieldId != 0) {
               b = false;
            } else {
               synchronized (this) {
                  mDirtyFlags |= 0x80L;
               }
            }
            break;
         }

      }
      return b;
   }
   
   @Override
   public final void onItemClick(int sourceId, View view) {
      ProfileViewModel model3, model2;
      FragmentViewModel model;


      // Each case reads mProgressViewModel afresh and does nothing when it is null. Ids 1 and 2
      // open dialogs, ids 3 to 7 hand an action object to withFragment, and ids outside 1 to 7 are
      // ignored.
      switch (sourceId)
      {
         case 1:
            model3 = mProgressViewModel;
            if ((model3==null ? 0 : 1) != 0) {
               model3.showRatingDialog();
            }
            break;

         case 2:
            model2 = mProgressViewModel;
            if ((model2==null ? 0 : 1) != 0) {
               model2.showBalanceDialog();
            }
            break;

         case 3:
            // This assignment compiles because ProfileViewModel is assignable to
            // FragmentViewModel, the type through which withFragment is called.
            model = mProgressViewModel;
            if ((model==null ? 0 : 1) != 0) {
               model.withFragment(OpenClaimAction.INSTANCE);
            }
            break;

         case 4:
            model = mProgressViewModel;
            if ((model==null ? 0 : 1) != 0) {
               model.withFragment(OpenShopAction.INSTANCE);
            }
            break;

         case 5:
            model = mProgressViewModel;
            if ((model==null ? 0 : 1) != 0) {
               model.withFragment(OpenStatisticsAction.INSTANCE);
            }
            break;

         case 6:
            model = mProgressViewModel;
            if ((model==null ? 0 : 1) != 0) {
               model.withFragment(ShareAppAction.INSTANCE);
            }
            break;

         case 7:
            model = mProgressViewModel;
            if ((model==null ? 0 : 1) != 0) {
               model.withFragment(OpenSettingsAction.INSTANCE);
            }
            break;
      }
   }


   @Override
   public void executeBindings() {
      long num;
      // Snapshot and clear in one locked step, so a change flagged while the bindings below run
      // sets fresh bits for the next pass instead of being wiped.
      synchronized (this) {
         num = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      // With a null model every derived value stays null or false, so views are still updated:
      // empty texts, the man background, left and retry containers GONE and the error container
      // VISIBLE.
      ProfileViewModel model = mProgressViewModel;
      int correctGenderFlag = 0;
      ContactInfo mInfo = null;
      String descriptionValue;
      int wrongGenderFlag;
      Drawable contactImage;
      String cityNameValue;
      String displayNameValue;
      String balanceTextValue;
      String handlerValue;
      CharLimit charLimit;

      // 0x1ff covers all nine bits this class sets. Each block below tests its own mask, which
      // always includes 0x100 (full rebind) and 0x1 (new model) plus the bit of the field it
      // reads. For example, if only cityName changed, num is 0x8, which meets 0x109 and no other
      // mask, so only titleView is refreshed.
      if ((num & 0x1ffL) != 0L)
      {
         // Bit 0x2 marks a change inside the scheduler ContactInfo. Re-registering slot 1 points
         // it at the current model's scheduler, or at null when there is no model.
         if ((num & 0x103L) != 0L)
         {
            if (model != null) {
               mInfo = model.scheduler;
            } else {
               mInfo = null;
            }
            updateRegistration(1, mInfo);
         } else {
            mInfo = null;
         }

         // Description and genderFlag are read together because the image call needs both: the
         // text and a background chosen by the flag.
         if ((num & 0x145L) != 0L)
         {
            ObservableField description;
            ObservableBoolean ratingText;
            if (model != null) {
               description = model.description;
               ratingText = model.genderFlag;
            } else {
               description = null;
               ratingText = null;
            }
            updateRegistration(2, description);
            updateRegistration(6, ratingText);
            // A missing field yields null text, and the flag falls back to false.
            descriptionValue = description != null ? (String) description.get() : null;
            boolean correctGender;
            if (ratingText != null) {
               correctGender = ratingText.get();
            } else {
               correctGender = false;
            }

            if ((num & 0x141L) != 0L)
            {
               num |= correctGender ? 0x400L : 0x200L;
            }

            if ((num & 0x145L) != 0L)
            {
               num |= correctGender ? 0x4000L : 0x2000L;
            }

            // Worked example: genderFlag true gives correctGenderFlag VISIBLE and wrongGenderFlag
            // GONE, while false gives GONE and 0, which equals View.VISIBLE. The pair is applied
            // only under this same 0x141 mask, so when only description changed (0x4) the zero
            // defaults are never used.
            long genderFlags = num & 0x141L;
            if (genderFlags != 0L)
            {
               boolean wrongGender = !correctGender;
               int visibility = correctGender ? View.VISIBLE : View.GONE;
               if (genderFlags != 0L) {
                  num |= wrongGender ? 0x1000L : 0x800L;
               }
               if (!wrongGender) {
                  correctGenderFlag = View.GONE;
               }
               wrongGenderFlag = correctGenderFlag;
               correctGenderFlag = visibility;
            } else {
               wrongGenderFlag = 0;
            }

            Context context;
            int backgroundRes;
            // The drawable is looked up from contentView's context each time this block runs, and
            // the man background is chosen whenever the flag is false or absent.
            if (correctGender) {
               context = contentView.getContext();
               backgroundRes = R.drawable.rect_woman_background;
            } else {
               context = contentView.getContext();
               backgroundRes = R.drawable.rect_man_background;
            }
            contactImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, backgroundRes);
         } else {
            descriptionValue = null;
            contactImage = null;
            wrongGenderFlag = 0;
         }

         // The next four blocks share one pattern: re-register the field's slot, then read its
         // string, or null if the model or the field is absent.
         if ((num & 0x109L) != 0L)
         {
            ObservableField cityName;
            if (model != null) {
               cityName = model.cityName;
            } else {
               cityName = null;
            }
            updateRegistration(3, cityName);
            if (cityName != null) {
               cityNameValue = (String) cityName.get();
            } else {
               cityNameValue = null;
            }
         } else {
            cityNameValue = null;
         }

         if ((num & 0x111L) != 0L)
         {
            ObservableField displayName;
            if (model != null) {
               displayName = model.displayName;
            } else {
               displayName = null;
            }
            updateRegistration(4, displayName);
            if (displayName != null) {
               displayNameValue = (String) displayName.get();
            } else {
               displayNameValue = null;
            }
         } else {
            displayNameValue = null;
         }

         if ((num & 0x121L) != 0L)
         {
            ObservableField balanceText;
            if (model != null) {
               balanceText = model.balanceText;
            } else {
               balanceText = null;
            }
            updateRegistration(5, balanceText);
            if (balanceText != null) {
               balanceTextValue = (String) balanceText.get();
            } else {
               balanceTextValue = null;
            }
         } else {
            balanceTextValue = null;
         }

         if ((num & 0x181L) != 0L)
         {
            ObservableField handler;
            if (model != null) {
               handler = model.ratingText;
            } else {
               handler = null;
            }
            updateRegistration(7, handler);
            if (handler != null) {
               handlerValue = (String) handler.get();
            } else {
               handlerValue = null;
            }
         } else {
            handlerValue = null;
         }

         // handler is not observed and has no slot, so it refreshes only when the model itself
         // changes or on a full rebind (mask 0x101).
         if ((num & 0x101L) != 0L && model != null) {
            charLimit = model.handler;
         } else {
            charLimit = null;
         }
      } else {
         // With no relevant bit set every value stays at its default, and none of the guarded
         // updates below runs because each of their masks lies inside 0x1ff.
         charLimit = null;
         descriptionValue = null;
         contactImage = null;
         cityNameValue = null;
         displayNameValue = null;
         balanceTextValue = null;
         handlerValue = null;
         correctGenderFlag = 0;
         wrongGenderFlag = 0;
      }

      if ((num & 0x103L) != 0L)
      {
         // Progress mode is derived from the scheduler and pushed into progressLayout whenever the
         // model or its scheduler changes; a null scheduler is handed on as is.
         AppUtils.updateProgress(progressLayout, AppUtils.getProgressModeCode(mInfo));
      }

      if ((num & 0x101L) != 0L)
      {
         AppUtils.setSnackbarView(progressLayout, charLimit);
      }

      if ((num & 0x145L) != 0L)
      {
         // contentView must be a SquareByWidthImageView here, or this cast throws
         // ClassCastException.
         ImageBindingsKt.loadImage((SquareByWidthImageView)contentView, descriptionValue, contactImage);
      }

      // Listeners never change, so they are attached only on a full rebind. The mapping follows
      // the ids: retryContainer gets reportClickListener (id 3, claim), errorContainer gets
      // retryClickListener (id 4, shop), and deleteContainer gets id 7 (settings).
      if ((num & 0x100L) != 0L)
      {
         leftActionContainer.setOnClickListener(leftActionClickListener);
         rightActionContainer.setOnClickListener(forwardClickListener);
         deleteContainer.setOnClickListener(deleteClickListener);
         timeContainer.setOnClickListener(timeClickListener);
         statusContainer.setOnClickListener(statusClickListener);
         retryContainer.setOnClickListener(reportClickListener);
         errorContainer.setOnClickListener(retryClickListener);
      }

      if ((num & 0x141L) != 0L)
      {
         // The left-action and retry containers share one visibility, and the error container
         // takes the opposite one.
         leftActionContainer.setVisibility(correctGenderFlag);
         retryContainer.setVisibility(correctGenderFlag);
         errorContainer.setVisibility(wrongGenderFlag);
      }

      if ((num & 0x109L) != 0L)
      {
         // titleView shows cityName, bodyView shows balanceText, timeView shows displayName and
         // statusView shows ratingText; a null value is passed to the adapter unchanged.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, cityNameValue);
      }

      if ((num & 0x121L) != 0L)
      {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(bodyView, balanceTextValue);
      }

      if ((num & 0x111L) != 0L)
      {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(timeView, displayNameValue);
      }

      if ((num & 0x181L) != 0L)
      {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(statusView, handlerValue);
      }
   }
   
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit counts as pending, including the full-rebind bit alone.
         if(mDirtyFlags != 0) {
            return true;
         }
         return false;
      }
   }
   
   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning rather than OR-ing drops the individual field bits, which 0x100 makes
         // redundant because every mask contains it.
         mDirtyFlags = 0x100L;
      }
      requestRebind();
   }
   
   @Override
   public void setProgressModel(ProfileViewModel aProgressModel) {
      // Registering slot 0 first makes later changes of the model object arrive as bit 0x1. That
      // bit re-runs every model-derived block, but not the listener wiring, which needs 0x100.
      updateRegistration(0, aProgressModel);
      mProgressViewModel = aProgressModel;
      synchronized(this) {
         mDirtyFlags |= 0x1L;
      }
      // Tells property listeners of this binding that variable id 37 changed, then schedules
      // executeBindings.
      notifyPropertyChanged(37);
      requestRebind();
   }
}
