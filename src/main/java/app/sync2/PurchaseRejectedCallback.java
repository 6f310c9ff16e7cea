/*
 * One-argument callback that ignores its argument's value, sets the message's purchase status to 2
 * and saves the message to MessageStore.
 */
package app.sync2;

import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

public final class PurchaseRejectedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Message message;

    public PurchaseRejectedCallback(final Message argument) {
        super(1);
        message = argument;
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument throws here, before any status change.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        message.getExtras().setPurchaseStatus(2);
        MessageStore.INSTANCE.saveMessage(this.message);
        return kotlin.Unit.INSTANCE;
    }
}
