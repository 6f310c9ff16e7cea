/*
 * Declares the abstract binding for a message's status line. It holds the time text, a status view
 * and their container, and the message reaches subclasses through setMessage.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.util.view.MessageStatusView;

public abstract class MessageStatusBinding extends ViewDataBinding {
    public Message mMessage;
    public final LinearLayout container;
    public final TextView timeText;
    public final MessageStatusView statusView;

    /**
     * Arguments arrive as time text, status view and then container, which differs from the field
     * order above.
     */
    public MessageStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageTime
        , MessageStatusView status
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = messageTime;
        this.statusView = status;
        this.container = container;
    }
    public abstract void setMessage(Message Msg);
}
