package app.observers;

/**
 * Told of every change to the cached chat list.
 */
public interface ChatObserver<T> {
    /**
     * onInit is true when the chat is handed over on registration, false for a new chat.
     */
    void onChatAdded(T chat, boolean onInit);

    void onChatChanged(T chat);

    void onChatMoved(T chat);

    void onChatRemoved(T chat);
}
