package backend;

/**
 * What the tests set on the running backend stand-in beyond what the app and the start host do.
 */
public final class BackendTestSupport {

    private BackendTestSupport() {
    }

    /** Confirms a purchase token as the store would, so that the backend credits it. Nothing outside the tests confirms one. */
    public static void confirmPurchase(String purchaseToken) {
        BackendServer.get().state.verifiedPurchaseTokens.add(purchaseToken);
    }

    /** Access tokens issued from now on expire after this time. */
    public static void setAccessTokenTtlMillis(long millis) {
        BackendServer.get().onWorker(() -> BackendServer.get().state.accessTokenTtlMillis = millis);
    }
}
