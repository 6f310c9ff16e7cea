/*
 * Abstract binding for a message item holding a container, a time text and an emoji-capable
 * message text. Its message and picture variables are bound by a subclass through the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import message.view.MessageItemActions;
import de.brivoza.app.model.common.message.Message;

public abstract class MessageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  
  @NonNull
  public final LinearLayout container;
  
  @NonNull
  public final EmojiTextView messageText;
  
  @NonNull
  public final TextView timeText;
  
  @Bindable
  public Message message;
  
  @Bindable
  public MessageItemActions picture;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  /**
   * title is stored as timeText and body as messageText, so the argument names do not match the
   * field names.
   */
  public MessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView title, EmojiTextView body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.timeText = title;
    this.messageText = body;
  }
  
  public abstract void setMessage(@Nullable Message message);
  
  /**
   * Sets the picture variable, which holds a MessageItemActions.
   */
  public abstract void setPicture(@Nullable MessageItemActions uiState);
}
