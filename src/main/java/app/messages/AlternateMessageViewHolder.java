/*
 * Binds a message to a MessageBinding3 row in a placeholder holder. bind first gives the message
 * to the header sub-binding. It then sets a fresh MessageItemActions built from this holder, the
 * message and the extras as the view model, and sets the message on the root binding. Last, it
 * flushes pending bindings so the row shows this message at once rather than at the next scheduled
 * binding pass.
 */
package app.messages;

import message.view.MessageItemActions;

import app.databinding.MessageBinding3;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

import message.holders.PlaceholderMessageHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AlternateMessageViewHolder extends PlaceholderMessageHolder {
    public final MessageBinding3 binding;

    public AlternateMessageViewHolder(final MessageBinding3 binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
    }

    @Override
    public void bind(Message message, MessageExtras2 extras) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.binding.header.setMessage(message);
        this.binding.setViewModel(new MessageItemActions<>(this, message, extras));
        this.binding.setMessage(message);
        this.binding.executePendingBindings();
    }
}
