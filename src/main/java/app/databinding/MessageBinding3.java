/*
 * Abstract binding base for a message item, holding a Message, a MessageItemActions view model,
 * the container and text views, and a nested MessageStatusBinding for the included header.
 * Subclasses implement both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.brivoza.app.model.common.message.Message;

import message.view.MessageItemActions;

public abstract class MessageBinding3 extends ViewDataBinding {
	public static final int DEFAULT_VALUE;
	public MessageItemActions viewModel;
	public Message message;
	public final LinearLayout messageContainer;
	public final TextView messageText;
	public final MessageStatusBinding header;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	/**
	 * The include argument is the nested binding of the included layout, stored as header.
	 */
	public MessageBinding3(Object bindingComponent, View view, int localFieldCount, LinearLayout container,
			TextView messageText, MessageStatusBinding include) {
		super(bindingComponent, view, localFieldCount);
		this.messageContainer = container;
		this.messageText = messageText;
		this.header = include;
	}
	
	public abstract void setMessage(Message message);
	
	public abstract void setViewModel(MessageItemActions actions);
}
