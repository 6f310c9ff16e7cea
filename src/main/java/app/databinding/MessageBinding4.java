/*
 * Abstract binding holding a LinearLayout container and a time TextView; a subclass binds a
 * Message through setMessage.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.brivoza.app.model.common.message.Message;

public abstract class MessageBinding4 extends ViewDataBinding {

    public Message mMessage;
    public static final int DEFAULT_FLAGS = 0;

    public MessageBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The container and textView parameters are stored as containerHead and timeView.
        this.containerHead = container;
        this.timeView = textView;
    }


    public abstract void setMessage(Message Message);
    public final LinearLayout containerHead;
    public final TextView timeView;
}
