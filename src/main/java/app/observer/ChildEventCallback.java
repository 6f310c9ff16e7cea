package app.observer;

/**
 * Told of the changes to the one cached item a screen follows.
 */
public interface ChildEventCallback<T> {
    /**
     * onInit is true when the item is handed over on registration, false for a new one.
     */
    void onAdded(T item, boolean onInit);

    void onChanged(T item);

    void onRemoved(T item);
}
