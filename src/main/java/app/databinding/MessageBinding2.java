/*
 * Declares the abstract binding for a message row. It holds a content layout, an included status
 * binding, and fields for the message and its item actions, which subclasses fill through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.brivoza.app.model.common.message.Message;
import message.view.MessageItemActions;

public abstract class MessageBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public MessageItemActions statusData;
    public Message message;
    public final LinearLayout contentLayout;
    public final MessageStatusBinding statusBinding;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Callers pass the frame layout first and the status binding second, after the base arguments.
     */
    public MessageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout messageFrame
        , MessageStatusBinding messageBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = messageFrame;
        this.statusBinding = messageBinding;
    }
    public abstract void setMessage(Message Message);
    public abstract void setStatus(MessageItemActions Actions);
}
