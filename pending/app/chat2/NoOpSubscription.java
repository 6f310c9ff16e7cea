package app.chat2;

/**
 * Implements kg.b_2 with an empty g(), so calling g() has no effect.
 */
public final class NoOpSubscription implements kg.b_2 {
    @Override
    public void g() {
    }
}
