package events;

import de.brivoza.app.util.observers.SyncedObserver;

/**
 * An observer of an EventBus or of a value that is pushed to its observers; update receives each
 * new value.
 */
public interface Callback<T> extends SyncedObserver<T> {
}
