/*
 * Abstract data binding for the browsed-user profile layout, giving typed access to its message
 * and profile buttons and its container. Callers set the user, texts, the gender flag and click
 * callbacks through the abstract setters, and the concrete subclass stores each value in the
 * matching public field and redraws the views from it. The static inflate creates the layout
 * through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

import de.brivoza.app.model.api.browsed.BrowsedUser;

public abstract class BrowsedUserBinding extends ViewDataBinding {
  public BrowsedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button messageButton, Button profileButton, FrameLayout container, View mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageButton = messageButton;
    this.profileButton = profileButton;
    this.container = container;
  }

  public abstract void setDescriptionFormat(@Nullable String descriptionFormat);

  public abstract void setOnMessageClick(
      @Nullable kotlin.jvm.functions.Function1<BrowsedUser, kotlin.Unit> onMessageClick);

  public abstract void setIsMale(@Nullable Boolean isMale);

  public abstract void setOnRetryClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onRetryClick);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setOnProfileClick(
      @Nullable kotlin.jvm.functions.Function1<BrowsedUser, kotlin.Unit> onProfileClick);

  public abstract void setUser(@Nullable BrowsedUser user);

  /**
   * Called with the current user when the message or profile button is clicked; in
   * BrowsedUserItemBinding a null callback makes the click do nothing.
   */
  public kotlin.jvm.functions.Function1<BrowsedUser, kotlin.Unit> onMessageClick;

  public kotlin.jvm.functions.Function1<BrowsedUser, kotlin.Unit> onProfileClick;

  public BrowsedUser user;

  public Boolean isMale;

  public String subtitle;

  public String descriptionFormat;

  public kotlin.jvm.functions.Function0<kotlin.Unit> onRetryClick;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final FrameLayout container;

  public static final int INCLUDE_INDEX = 0;

  @NonNull
  public static BrowsedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself; the binding type is inferred from the return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.browsed_user_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The app hands each variable to its own setter; none is set by id.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
