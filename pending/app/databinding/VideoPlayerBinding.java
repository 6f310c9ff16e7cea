package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import media.MediaViewModel;

/**
 * Holds the player view of the video layout. setMedia is implemented by a subclass, and
 * playerContainer is passed in but not kept as a field.
 */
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
}
