/*
 * Declares an abstract data-binding base for a chat message row with an avatar, a square photo, an
 * action button, name and size texts, upload and download progress bars, and two layout
 * containers. A concrete subclass passes the views in through the constructor. It also implements
 * the three setters for the profile item, the message and its extras, whose public fields hold the
 * bound values.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import message.view.ImageMessageItem;
import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

public abstract class AbstractMessageBinding extends ViewDataBinding {
   
   public static final int DEFAULT_VALUE;
   
   public final Button actionButton;
   
   public final ImageView avatarImage;
   
   public final LinearLayout contentContainer;
   
   public final ProgressBar downloadProgress;
   
   public final LinearLayout footerContainer;
   
   public final TextView nameView;
   
   public final SquareByWidthImageView photoImage;
   
   public final TextView sizeView;
   
   public final ProgressBar uploadProgress;
   
   public ImageMessageItem userProfile;
   
   public Message message;
   
   public MessageExtras messageExtras;
   
   static {
      DEFAULT_VALUE = 0;
   }
   
   public AbstractMessageBinding(Object object, View view, int i, ImageView imageView, Button button, LinearLayout linearLayout2, LinearLayout linearLayout3, SquareByWidthImageView squareByWidthImageView, TextView textView, ProgressBar progressBar, ProgressBar progressBar1, TextView textView1) {
      super(object, view, i);
      
      // The arguments arrive in an order that differs from the field declarations above, so a
      // subclass must pass views in exactly this sequence: for example, the first ProgressBar
      // becomes uploadProgress and the second becomes downloadProgress.
      this.avatarImage = imageView;
      this.actionButton = button;
      this.contentContainer = linearLayout2;
      this.footerContainer = linearLayout3;
      this.photoImage = squareByWidthImageView;
      this.nameView = textView;
      this.uploadProgress = progressBar;
      this.downloadProgress = progressBar1;
      this.sizeView = textView1;
   }
   
   public abstract void setExtras(MessageExtras mExtras2);
   
   public abstract void setMessage(Message mMessage2);
   
   public abstract void setUserProfile(ImageMessageItem mUserProfile2);
}
