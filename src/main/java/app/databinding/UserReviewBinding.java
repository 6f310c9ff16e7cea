/*
 * Binds a review item to a ReviewViewModel presenter and a UserReview. It shows the reviewer's
 * name and an avatar whose background depends on the presenter's isProvider field. It also wires
 * like and dislike buttons and hooks the container to the presenter's throttler. Only the
 * presenter and its throttler are observed; the review is a plain variable, re-read after
 * setReview or a full rebind. Setters and field changes set bits in mDirtyFlags, and
 * executeBindings takes and clears them to update the affected views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.R;
import de.brivoza.app.model.firebase.review.UserReview;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import app.animation.ImageBindingsKt;
import androidx.appcompat.content.res.AppCompatResources;
import app.review2.ReviewViewModel;
import app.state.ObservableFlag;
import app.support.AppUtils;

public class UserReviewBinding extends ReviewBinding implements PositionClickListener.ClickCallback {
  /**
   * Maps the main_container id to slot 5 of the bindings array, so mapBindings finds that view and
   * the constructor can pass it to the superclass.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.main_container, 5);
  }
  
  /**
   * Bits: 1 presenter, 2 throttler, 4 review and 8 full rebind. The constructor's invalidateAll
   * replaces the -1 start value with 8.
   */
  public long mDirtyFlags = -1L;
  
  @NonNull
  public final EmojiTextView nameText;
  
  @NonNull
  public final Button dislikeButton;
  
  @NonNull
  public final Button likeButton;
  
  @Nullable
  public final android.view.View.OnClickListener onDislikeClick;
  
  @Nullable
  public final android.view.View.OnClickListener onLikeClick;
  
  public UserReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 the container, 1 the avatar, 2 the name, 3 the dislike button, 4 the like
    // button and 5 the main container found through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  
  private UserReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[0], (LinearLayout) bindings[5], (View) bindings[1]);
    this.container.setTag(null);
    this.nameText = (EmojiTextView) bindings[2];
    this.nameText.setTag(null);
    this.dislikeButton = (Button) bindings[3];
    this.dislikeButton.setTag(null);
    this.likeButton = (Button) bindings[4];
    this.likeButton.setTag(null);
    this.avatar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source id 1 is dislike and 2 is like, matching the cases in onItemClick.
    this.onDislikeClick = new PositionClickListener(this, 1);
    this.onLikeClick = new PositionClickListener(this, 2);
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the presenter, registered in setPresenter, and 1 is its throttler,
    // registered in executeBindings. In each handler only field id 0 sets a bit and returns true.
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((ReviewViewModel) object, fieldId);
      case 1 :
        return onChangePresenterThrottler((ObservableFlag) object, fieldId);
    } 
    return false;
  }
  
  private boolean onChangePresenter(ReviewViewModel Presenter, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
      this.mDirtyFlags |= 1L;
      }
      return true;
    } 
    return false;
  }
  
  private boolean onChangePresenterThrottler(ObservableFlag presenterThrottler, int fieldId) {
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
    // Each case does nothing when no presenter is set. Dislike passes false to sendLike and like
    // passes true.
    switch (sourceId) {
      case 1: {
        ReviewViewModel Presenter = this.presenter;
        boolean PresenterNotNull = (Presenter != null);
        if (PresenterNotNull) {
          Presenter.sendLike(false);
        } 
        return;
      }
      case 2: {
        ReviewViewModel Presenter1 = this.presenter;
        boolean PresenterNotNull1 = (Presenter1 != null);
        if (PresenterNotNull1) {
          Presenter1.sendLike(true);
        } 
        return;
      }
    } 
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Clearing the bits under the lock lets a change during this pass start another pass instead
      // of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ReviewViewModel Presenter = this.presenter;
    boolean PresenterIsProvider = false;
    UserReview Review = this.review;
    String ReviewName = null;
    Drawable PresenterAvatarBackground;
    ObservableFlag PresenterThrottler;
    if ((0xfL & dirtyFlags) != 0L) {
      // 0xd means presenter, review or full rebind. isProvider is a plain field and not
      // observed, so a change to it shows only after one of those. Example: no presenter counts as
      // false, the inverse is true, and rect_woman_background is used; isProvider true gives
      // rect_man_background.
      long backgroundDirtyFlags = dirtyFlags & 0xdL;
      if (backgroundDirtyFlags != 0L) {
        boolean PresenterNotProvider = !(Presenter != null ? Presenter.isProvider : PresenterIsProvider);
        if (backgroundDirtyFlags != 0L) {
          dirtyFlags |= PresenterNotProvider ? 32L : 16L;
        } 
        
        PresenterAvatarBackground = (PresenterNotProvider) ? AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.rect_woman_background) : AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.rect_man_background);
      } else {
        PresenterAvatarBackground = null;
      }
      
      // 0xb is the presenter, throttler or full-rebind bit. Re-registering local field 1 moves the
      // observer to the new presenter's throttler, or drops it when there is no presenter.
      if ((dirtyFlags & 0xbL) != 0L) {
        if (Presenter != null) {
          PresenterThrottler = Presenter.throttler;
        } else {
          PresenterThrottler = null;
        }
        updateRegistration(1, PresenterThrottler);
      } else {
        PresenterThrottler = null;
      }
    } else {
      PresenterThrottler = null;
      PresenterAvatarBackground = null;
    } 
    
    long avatarDirtyFlags = dirtyFlags & 0xdL;
    String ReviewAvatar;
    // 0xd includes the presenter bit because the avatar call also takes the background, which
    // depends on the presenter. Example: after setPresenter alone (bit 1) the avatar is rebound
    // with the new background, but 1 & 0xc is 0, so the name is neither read nor set.
    if (avatarDirtyFlags != 0L) {
      ReviewAvatar = Review != null ? Review.getAvatar() : null;
      // With no review the name stays null, and the text is cleared whenever 0xc is set.
      if ((dirtyFlags & 0xcL) != 0L && Review != null) {
        ReviewName = Review.getName();
      } 
    } else {
      ReviewAvatar = null;
    }
    
    if ((dirtyFlags & 0xbL) != 0L) {
      AppUtils.bindAnimatorViews(this.container, PresenterThrottler);
    } 
    
    if ((dirtyFlags & 0xcL) != 0L) {
      TextViewBindingAdapter.setText(this.nameText, ReviewName);
    } 
    
    // Bit 8 comes only from invalidateAll, so the button listeners are attached on a full rebind.
    if ((8L & dirtyFlags) != 0L) {
      this.dislikeButton.setOnClickListener(this.onDislikeClick);
      this.likeButton.setOnClickListener(this.onLikeClick);
    } 
    
    if (avatarDirtyFlags != 0L) {
      // avatar must be a SquareByWidthImageView at runtime, otherwise this cast throws.
      ImageBindingsKt.bindImage((SquareByWidthImageView) this.avatar, ReviewAvatar, PresenterAvatarBackground);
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
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  public void setPresenter(@Nullable ReviewViewModel Presenter) {
    updateRegistration(0, Presenter);
    this.presenter = Presenter;
    synchronized (this) {
    this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  
  @Override
  public void setReview(@Nullable UserReview review) {
    this.review = review;
    synchronized (this) {
    this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
