/*
 * Binds a gift message into one of two data-binding layouts, chosen by the constructor that built
 * the holder. Each constructor leaves exactly one binding non-null, and bind tests sentBinding to
 * pick the branch, so the null field is never used.
 */
package app.ui.loading;

import app.databinding.MessageBinding2;
import app.databinding.MessageBinding4;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

import kotlin.jvm.internal.Intrinsics;

import message.holders.PlainMessageHolder;
import message.view.MessageItemActions;

/**
 * A gift message row: a sent gift over MessageBinding2 (with its status) or a received one over
 * MessageBinding4; the other binding is null.
 */
public final class BubbleMessageViewHolder extends PlainMessageHolder {
    public final MessageBinding2 sentBinding;
    public final MessageBinding4 receivedBinding;

    public BubbleMessageViewHolder(final MessageBinding2 binding) {
        super(binding.getRoot());
        this.sentBinding = binding;
        this.receivedBinding = null;
    }

    public BubbleMessageViewHolder(final MessageBinding4 binding) {
        super(binding.getRoot());
        this.sentBinding = null;
        this.receivedBinding = binding;
    }

    @Override
    public void bind(Message message, MessageExtras2 extras) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Only the sent layout gets the status parts: a MessageItemActions built from this holder,
        // the message and the extras, and the message set again on its nested status binding.
        if (sentBinding != null) {
            sentBinding.setMessage(message);
            sentBinding.setStatus(new MessageItemActions<>(this, message, extras));
            sentBinding.statusBinding.setMessage(message);
            // executePendingBindings applies the new variables now rather than on the next frame,
            // so a recycled row does not briefly show the previous message.
            sentBinding.executePendingBindings();
        } else {
            receivedBinding.setMessage(message);
            receivedBinding.executePendingBindings();
        }
    }
}
