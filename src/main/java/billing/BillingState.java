/*
 * Billing failure states as an abstract base with two singleton subclasses, Disconnected and
 * Unavailable, whose shared instances BillingSetupListener passes into BillingException.
 */
package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BillingState {
    
    public static final class Disconnected extends BillingState {
        
        
        public static final Disconnected instance = new Disconnected();
        
        public Disconnected() {
            super(null);
        }
    }
    
    public static final class Unavailable extends BillingState {
        
        
        public static final Unavailable instance = new Unavailable();
        
        public Unavailable() {
            super(null);
        }
    }
    
    /**
     * The marker parameter is unused; both subclasses pass null.
     */
    public BillingState(DefaultConstructorMarker marker) {}
}
