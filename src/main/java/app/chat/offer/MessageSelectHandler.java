/*
 * Reacts to a callback that receives a Message item and two integers, but only when the item's id
 * equals the stored offer message id. On a match it passes the third argument's integer to the
 * selection callback. It then removes the observer held in the shared ObserverHolder from that
 * holder's dispatcher, so that observer gets no further list changes from it.
 */
package app.chat.offer;

import androidx.adapter.ListChangeDispatcher;
import events.Callback;

import de.brivoza.app.model.common.message.Message;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MessageSelectHandler extends Lambda implements Function4 {
    public final ObserverHolder $holder;
    public final Function1<Integer, Unit> $onSelected;
    public final String $offerMessageId;

    public MessageSelectHandler(String str, Function1<? super Integer, Unit> function1, ObserverHolder observerHolder) {
        super(4);
        this.$offerMessageId = str;
        this.$onSelected = (Function1<Integer, Unit>) function1;
        this.$holder = observerHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Message message = (Message) obj;
        // The third argument is the value handed to $onSelected. The second is never read, and the
        // fourth is unboxed and then discarded.
        int intValue = ((Number) obj3).intValue();
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(message, "item");
        if (Intrinsics.areEqual(message.getMessageId(), this.$offerMessageId)) {
            this.$onSelected.invoke(Integer.valueOf(intValue));
            ObserverHolder holder = this.$holder;
            Callback<Message> observer = holder.observer;
            if (observer != null) {
                ListChangeDispatcher store = holder.store;
                Objects.requireNonNull(store);
                store.listeners.remove(observer);
            }
        }
        return Unit.INSTANCE;
    }
}
