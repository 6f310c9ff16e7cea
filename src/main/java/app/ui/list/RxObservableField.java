/*
 * ObservableField that also exposes its changes as an Rx stream held in lazyStream. The stream is
 * a fresh PublishSubject fed by a WeakPropertyChangedCallback. doOnSubscribe and doOnDispose hooks
 * wrap it, each given the field and the callback. The stream is shared among subscribers and
 * delivers values on the Android main thread.
 */
package app.ui.list;

import androidx.databinding.ObservableField;

import app.camera.core.SubscribeConsumer;
import androidx.collection.MultiTask;
import app.support.AppUtils;

import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;

import java.lang.ref.WeakReference;

public final class RxObservableField<T> extends ObservableField<T> {

    public final Lazy lazyStream;

    public RxObservableField(final T t) {
        super(t);
        // builds the shared stream lazily, on first access
        final class StreamFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            StreamFactory() {
                super(0);
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object invoke() {
                RxObservableField<Object> field = (RxObservableField<Object>) RxObservableField.this;
                WeakPropertyChangedCallback weakPropertyChangedCallback = new WeakPropertyChangedCallback(new WeakReference<ObservableField<Object>>(field), field, PublishSubject.create());
                // share() gives all subscribers one upstream subscription. The subscribe hook runs
                // when the first subscriber arrives, and the dispose hook runs when the last one
                // leaves.
                return weakPropertyChangedCallback.subscriber.doOnSubscribe(new SubscribeConsumer(field, weakPropertyChangedCallback, 9)).doOnDispose(new MultiTask(field, weakPropertyChangedCallback, 13)).share().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        }
        lazyStream = AppUtils.lazyValue(new StreamFactory());
    }
}
