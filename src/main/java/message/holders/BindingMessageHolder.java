/*
 * Message row holder driven by data binding: bind wraps the holder, message and extras in a
 * MessageItemActions, hands it to the binding and applies it at once.
 */
package message.holders;

import app.databinding.ItemContainerBinding;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

import message.view.MessageItemActions;

public class BindingMessageHolder extends MessageHolder {
    public final ItemContainerBinding binding;

    public BindingMessageHolder(final ItemContainerBinding argument) {
        super(argument.getRoot());
        this.binding = argument;
    }

    @Override
    public void bind(Message provided, MessageExtras2 messageExtras) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provided, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageExtras, "extras");
        this.binding.setItemData(
                new MessageItemActions<>(this, provided, messageExtras));
        // Executing pending bindings now keeps a recycled row from showing old data until the next
        // frame.
        this.binding.executePendingBindings();
    }
}
