package app.chat2;

/**
 * Implements io.reactivex.disposables.Disposable with an empty g(), so calling g() has no effect.
 */
public final class NoOpSubscription implements io.reactivex.disposables.Disposable {
    @Override
    public void dispose() {
    }

    // Never reports disposed, as dispose() does nothing.
    @Override
    public boolean isDisposed() {
        return false;
    }
}
