package backend;

/**
 * For tests that buy coins: confirms a purchase token as the store would, so that the backend
 * credits it. Nothing outside the tests confirms one.
 */
public final class StoreVerification {

    private StoreVerification() {
    }

    public static void confirm(String purchaseToken) {
        BackendServer.get().state.verifiedPurchaseTokens.add(purchaseToken);
    }
}
