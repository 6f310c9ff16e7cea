package app.camera.core;

import androidx.databinding.Observable;

import app.ui.list.RxObservableField;

/**
 * Consumes a value with two captured values; {@code kind} selects how. Values of other types than
 * the kind expects fail with ClassCastException.
 */
public final class SubscribeConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public SubscribeConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            default: {
                // 9: the field's stream got its first subscriber; from now on the field's changes
                // reach it. MultiTask 13 removes the callback when the last one disposes.
                RxObservableField field = (RxObservableField) this.first;
                Observable.OnPropertyChangedCallback callback = (Observable.OnPropertyChangedCallback) this.second;
                field.addOnPropertyChangedCallback(callback);
                return;
            }
        }
    }
}
