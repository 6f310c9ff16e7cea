/*
 * Abstract data binding for a media message layout. It exposes the root, the square image, a
 * progress bar, a caption and an included message-status binding, and declares setters that a
 * concrete subclass implements to store the message, its extras and the view model in the
 * m-prefixed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import message.view.MessageItemActions;

public abstract class MessageMediaBinding extends ViewDataBinding {
  public MessageMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, LinearLayout rootLayout, SquareByWidthImageView imageView,
      ProgressBar progressBar, TextView captionText, MessageStatusBinding statusBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.captionText = captionText;
    this.statusBinding = statusBinding;
  }

  public abstract void setMessage(@Nullable Message message);

  public abstract void setExtras(@Nullable MessageExtras extras);

  public abstract void setViewModel(@Nullable MessageItemActions viewModel);

  /**
   * These fields hold the last values given to the setters; all are null until set.
   */
  public MessageItemActions mViewModel;

  public Message mMessage;

  public MessageExtras mExtras;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SquareByWidthImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final MessageStatusBinding statusBinding;

  public static final int INCLUDE_INDEX = 0;
}
