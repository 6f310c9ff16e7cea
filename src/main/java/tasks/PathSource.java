package tasks;

/**
 * Emits a value for the captured target; {@code kind} selects which. A target of another type than
 * the kind expects fails with ClassCastException.
 */
public final class PathSource implements io.reactivex.ObservableOnSubscribe {
    public final int kind;
    public final Object target;

    public PathSource(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        switch (kind) {
            default: {
                // 20: the upload finished; the storage path it was written to is the result.
                String storagePath = (String) this.target;
                emitter.onNext(storagePath);
                return;
            }
        }
    }
}
