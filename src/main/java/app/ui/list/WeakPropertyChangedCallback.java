/*
 * Property-change callback that pushes the current value of an RxObservableField into a
 * PublishSubject. It first checks the weakly held field. If that field has been collected, the
 * callback unregisters itself from the strongly held field. Otherwise it emits only when the
 * change came from that same field.
 */
package app.ui.list;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakPropertyChangedCallback extends Observable.OnPropertyChangedCallback {
    public final WeakReference<ObservableField<Object>> observableRef;
    public final RxObservableField<Object> observable;
    public final PublishSubject<Object> subscriber;

    public WeakPropertyChangedCallback(WeakReference<ObservableField<Object>> weakReference, RxObservableField<Object> rxObservableField, PublishSubject<Object> subject) {
        this.observableRef = weakReference;
        this.observable = rxObservableField;
        this.subscriber = subject;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ObservableField<Object> observableField = this.observableRef.get();
        if (observableField == null) {
            this.observable.removeOnPropertyChangedCallback(this);
        } else if (Intrinsics.areEqual(observableField, sender)) {
            Object obj = this.observable.get();
            // Null values are dropped, since RxJava subjects reject null items.
            if (obj != null) {
                this.subscriber.onNext(obj);
            }
        }
    }
}
