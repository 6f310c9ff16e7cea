package app.ui.list;

import androidx.databinding.ObservableField;

import app.camera.core.SubscribeConsumer;
import androidx.collection.MultiTask;
import app.support.AppUtils;

import bh.a_2;

import kotlin.Lazy;

import java.lang.ref.WeakReference;

/**
 * ObservableField that also exposes its changes as a stream through lazyStream.
 */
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
            public Object c() {
                RxObservableField<Object> field = (RxObservableField<Object>) RxObservableField.this;
                // The callback and subject exist only once the factory runs, so a field whose
                // stream is never requested carries neither.
                WeakPropertyChangedCallback weakPropertyChangedCallback = new WeakPropertyChangedCallback(new WeakReference<ObservableField<Object>>(field), field, new a_2<>());
                // Both steps receive the same callback instance; giving either a new one would
                // leave them acting on different callbacks.
                return weakPropertyChangedCallback.subscriber.g(new SubscribeConsumer(field, weakPropertyChangedCallback, 9), io.reactivex.internal.functions.Functions.EMPTY_ACTION).d(new MultiTask(field, weakPropertyChangedCallback, 13)).t().p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        }
        lazyStream = AppUtils.lazyValue(new StreamFactory());
    }
}
