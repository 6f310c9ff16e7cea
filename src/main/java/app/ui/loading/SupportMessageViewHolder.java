/*
 * Binds a received text message into its data-binding layout, attaching a MessageItemActions built
 * from this holder, the message and the extras.
 */
package app.ui.loading;

import app.databinding.MessageBinding;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

import kotlin.jvm.internal.Intrinsics;

import message.holders.PlainMessageHolder;
import message.view.MessageItemActions;

/**
 * A received text message row.
 */
public final class SupportMessageViewHolder extends PlainMessageHolder {
    public final MessageBinding binding;

    public SupportMessageViewHolder(final MessageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Message message, MessageExtras2 extras) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.binding.setMessage(message);
        // A new MessageItemActions is made on every bind, so a recycled holder never keeps the
        // previous message's actions.
        this.binding.setPicture(new MessageItemActions<>(this, message, extras));
        this.binding.executePendingBindings();
    }
}
