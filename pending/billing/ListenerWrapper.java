package billing;

/**
 * Holds a single listener that is set once in the constructor.
 */
public final class ListenerWrapper {
    
    public final h2.d listener;
    
    public ListenerWrapper(h2.d listener) {
        this.listener = listener;
    }
}
