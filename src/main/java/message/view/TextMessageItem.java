package message.view;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

import message.holders.MessageHolder;

/**
 * Message row model for text messages that adds nothing to MessageItemActions and uses its click
 * forwarding and background choice unchanged.
 */
public final class TextMessageItem extends MessageItemActions<MessageHolder> {
    public TextMessageItem(MessageHolder holder, Message message, MessageExtras2 handler) {
        super(holder, message, handler);
    }
}
