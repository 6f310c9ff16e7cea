package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.model.api.browsed.BrowsedUser;

/**
 * Base binding for a browsed-user item. BrowsedUserItemBinding implements the setters and stores
 * each value in the public field of the same name before it rebinds.
 */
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
      @Nullable xh.l_2<BrowsedUser, mh.g_2> onMessageClick);

  public abstract void setIsMale(@Nullable Boolean isMale);

  public abstract void setOnRetryClick(@Nullable xh.a_2<mh.g_2> onRetryClick);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setOnProfileClick(
      @Nullable xh.l_2<BrowsedUser, mh.g_2> onProfileClick);

  public abstract void setUser(@Nullable BrowsedUser user);

  /**
   * The click callbacks are read only when a click fires, so replacing one changes no view.
   */
  public xh.l_2<BrowsedUser, mh.g_2> onMessageClick;

  public xh.l_2<BrowsedUser, mh.g_2> onProfileClick;

  public BrowsedUser user;

  public Boolean isMale;

  public String subtitle;

  public String descriptionFormat;

  public xh.a_2<mh.g_2> onRetryClick;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final FrameLayout container;

  public static final int INCLUDE_INDEX = 0;
}
