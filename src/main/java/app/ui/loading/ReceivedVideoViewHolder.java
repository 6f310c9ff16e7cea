/*
 * Binds a received video message into its data-binding layout. It sets the message, the message's
 * own extras, and an ImageMessageItem built from this holder, the message and the passed extras,
 * then applies them.
 */
package app.ui.loading;

import app.databinding.AbstractMessageBinding;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

import kotlin.jvm.internal.Intrinsics;

import message.holders.PlainMessageHolder;
import message.view.ImageMessageItem;

/**
 * A received video message row; the bound extras come from the message.
 */
public final class ReceivedVideoViewHolder extends PlainMessageHolder {
    public final AbstractMessageBinding binding;

    public ReceivedVideoViewHolder(final AbstractMessageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Message message, MessageExtras2 extras) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Both arguments must be non-null, and Intrinsics throws an exception naming the parameter
        // otherwise.
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.binding.setMessage(message);
        this.binding.setExtras(message.getExtras());
        this.binding.setUserProfile(new ImageMessageItem(this, message, extras));
        // Applying the bindings at once keeps a recycled row from showing the previous message's
        // content.
        this.binding.executePendingBindings();
    }
}
