/*
 * Fills a media message row. bind sets the message on the binding, together with the message's own
 * extras rather than the extras argument. It attaches a new MessageItemActions built from this
 * holder, the message and the extras argument, and passes the message to the status sub-binding.
 * It then executes pending bindings so the row updates immediately.
 */
package app.messages;

import message.view.MessageItemActions;

import app.databinding.MessageMediaBinding;

import de.brivoza.app.model.common.message.Message;

import extras.MessageExtras2;

import message.holders.PlainMessageHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasMessageViewHolder extends PlainMessageHolder {
    public final MessageMediaBinding binding;

    public ExtrasMessageViewHolder(final MessageMediaBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
    }

    @Override
    public void bind(Message message, MessageExtras2 extras) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.binding.setMessage(message);
        this.binding.setExtras(message.getExtras());
        this.binding.setViewModel(new MessageItemActions<>(this, message, extras));
        this.binding.statusBinding.setMessage(message);
        this.binding.executePendingBindings();
    }
}
