/*
 * Forwards chat-list events to an item callback, but only for chats the filter accepts, and checks
 * the filter again on each event. The callback has no move event, so a move is reported as a
 * change.
 */
package app.observer;

import app.observers.ChatObserver;

import kotlin.jvm.functions.Function1;

/**
 * A chat observer that passes on only the items the filter accepts; a moved item counts as
 * changed.
 */
public final class FilteredChildListener<T> implements ChatObserver<T> {
    public final Function1<? super T, Boolean> filter;
    public final ChildEventCallback<T> callback;

    public FilteredChildListener(Function1<? super T, Boolean> filter, ChildEventCallback<T> callback) {
        this.filter = filter;
        this.callback = callback;
    }

    @Override
    public void onChatAdded(T chat, boolean onInit) {
        if (filter.invoke(chat)) {
            callback.onAdded(chat, onInit);
        }
    }

    @Override
    public void onChatChanged(T chat) {
        if (filter.invoke(chat)) {
            callback.onChanged(chat);
        }
    }

    @Override
    public void onChatMoved(T chat) {
        if (filter.invoke(chat)) {
            callback.onChanged(chat);
        }
    }

    @Override
    public void onChatRemoved(T chat) {
        // A removal is forwarded only if the removed chat still passes the filter; otherwise the
        // callback never hears of it.
        if (filter.invoke(chat)) {
            callback.onRemoved(chat);
        }
    }
}
