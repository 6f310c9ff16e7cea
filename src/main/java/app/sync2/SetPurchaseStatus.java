/*
 * When invoked, sets the purchase status in the extras of the message it was built with to 1 and
 * saves that message through MessageStore. It extends Lambda with arity 0 so it can be passed
 * wherever a Kotlin no-argument function is expected.
 */
package app.sync2;

import app.cities.MessageStore;

import de.brivoza.app.model.common.message.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Set the purchase status of the message to 1 and store the message
 */
public final class SetPurchaseStatus extends Lambda implements Function0 {

    public final Message message;

    public SetPurchaseStatus(Message message) {
        super(0);
        this.message = message;
    }

    @Override
    public Object invoke() {
        this.message.getExtras().setPurchaseStatus(1);

        MessageStore.saveMessage(this.message);

        return Unit.INSTANCE;
    }
}
