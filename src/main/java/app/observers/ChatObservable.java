package app.observers;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered chat observers; a copy-on-write list, so observers may leave while being told.
 */
public final class ChatObservable<T> {

    public final CopyOnWriteArrayList<ChatObserver<T>> observers = new CopyOnWriteArrayList<>();

    public void subscribe(ChatObserver<T> observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(ChatObserver<T> observer) {
        observers.remove(observer);
    }

    public void notifyRemoved(T chat) {
        for (ChatObserver<T> observer : observers) {
            observer.onChatRemoved(chat);
        }
    }
}
