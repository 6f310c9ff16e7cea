/*
 * Pairs a Message list dispatcher with a mutable observer slot, so callbacks created later can
 * remove whichever observer was stored there.
 */
package app.chat.offer;

import androidx.adapter.ListChangeDispatcher;
import events.Callback;

import de.brivoza.app.model.common.message.Message;

public final class ObserverHolder {
    public Callback<Message> observer;
    public final ListChangeDispatcher<Message> store;

    public ObserverHolder(ListChangeDispatcher<Message> listChangeDispatcher) {
        this.store = listChangeDispatcher;
    }
}
