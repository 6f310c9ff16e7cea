/*
 * Binds an image message into the sent or received data-binding layout, whichever the constructor
 * supplied, and bind tests sentBinding to choose between them. Both branches set the message and
 * the message's own extras. Each then attaches an item object built from this holder, the message
 * and the passed extras.
 */
package app.ui.loading;

import app.databinding.MessageBinding5;
import app.databinding.MessageDetailBinding;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

import kotlin.jvm.internal.Intrinsics;

import message.holders.PlainMessageHolder;
import message.view.ImageMessageItem;
import message.view.TextMessageItem;

/**
 * An image message row: a sent image over MessageDetailBinding or a received one over
 * MessageBinding5; the other binding is null. The bound extras come from the message.
 */
public final class MediaMessageViewHolder extends PlainMessageHolder {
    public final MessageDetailBinding sentBinding;
    public final MessageBinding5 receivedBinding;

    public MediaMessageViewHolder(final MessageDetailBinding binding) {
        super(binding.getRoot());
        this.sentBinding = binding;
        this.receivedBinding = null;
    }

    public MediaMessageViewHolder(final MessageBinding5 binding) {
        super(binding.getRoot());
        this.sentBinding = null;
        this.receivedBinding = binding;
    }

    @Override
    public void bind(Message message, MessageExtras2 extras) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(extras, "extras");
        if (sentBinding != null) {
            sentBinding.setMessage(message);
            // The layout variable takes message.getExtras(), while the extras argument reaches the
            // row only through the ImageMessageItem.
            sentBinding.setMessageExtras(message.getExtras());
            sentBinding.setViewModel(new ImageMessageItem(this, message, extras));
            // statusItem can be null, so the status message is set only when that view exists.
            if (sentBinding.statusItem != null) {
                sentBinding.statusItem.setMessage(message);
            }
            sentBinding.executePendingBindings();
        } else {
            // The received branch sets a TextMessageItem as the gallery variable, not an
            // ImageMessageItem.
            receivedBinding.setMessage(message);
            receivedBinding.setExtras(message.getExtras());
            receivedBinding.setGallery(new TextMessageItem(this, message, extras));
            // Applying the bindings at once fills the row before it is drawn, so a recycled holder
            // shows no stale content.
            receivedBinding.executePendingBindings();
        }
    }
}
