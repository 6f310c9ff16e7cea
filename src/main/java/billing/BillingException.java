/*
 * Throwable used to fail billing streams; it carries no message or cause.
 */
package billing;

public final class BillingException extends Throwable {
    
    public BillingException(BillingState state) {
        super();
    }
}
