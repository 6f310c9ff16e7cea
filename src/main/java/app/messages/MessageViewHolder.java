/*
 * Binds a message to the base message layout. bind hands the message to the included status
 * binding and stores a new MessageItemActions for this holder, message and extras as the binding's
 * status variable. It then sets the message and flushes pending bindings so the views show it at
 * once. Each bind replaces the previous actions object.
 */
package app.messages;

import message.view.MessageItemActions;

import app.databinding.MessageBaseBinding;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

import message.holders.MessageHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MessageViewHolder extends MessageHolder {
    public final MessageBaseBinding binding;

    public MessageViewHolder(final MessageBaseBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
    }

    @Override
    public void bind(Message message, MessageExtras2 extras) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.binding.statusInclude.setMessage(message);
        this.binding.setStatus(new MessageItemActions<>(this, message, extras));
        this.binding.setMessage(message);
        this.binding.executePendingBindings();
    }
}
