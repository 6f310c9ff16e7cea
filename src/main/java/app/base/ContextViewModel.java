/*
 * Observable base for view models bound to a context held weakly, with a CompositeDisposable for
 * their Rx subscriptions; release ends both.
 */
package app.base;

import android.content.Context;

import androidx.databinding.BaseObservable;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ContextViewModel<T extends Context> extends BaseObservable {

    public final CompositeDisposable disposables;

    public WeakReference<T> contextRef;

    public ContextViewModel(T context) {
        contextRef = new WeakReference<>(context);
        disposables = new CompositeDisposable();
    }

    public void setContext(T context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * The block is skipped silently once the context has been collected or released.
     */
    public final void withContext(Function1<? super T, Unit> block) {
        T context = contextRef.get();
        if (context != null) {
            block.invoke(context);
        }
    }

    public void release() {
        // A disposed CompositeDisposable disposes anything added to it later, so the model cannot
        // be reused after release.
        disposables.dispose();
        contextRef.clear();
    }

}
