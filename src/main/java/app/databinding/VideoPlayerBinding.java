/*
 * Abstract data binding for the video player screen. It keeps the outer container and the player
 * view as typed fields, declares setMedia for a concrete subclass, and inflates
 * fragment_video_player through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import media.MediaViewModel;

import de.brivoza.app.R;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout playerContainer, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.playerView = playerView;
  }

  public abstract void setMedia(@Nullable MediaViewModel media);

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PlayerView playerView;

  public static final int INCLUDE_INDEX = 0;

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the caller must add the returned binding's root view to a parent
    // itself.
    return (VideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
