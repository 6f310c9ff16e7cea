/*
 * Observable base for view models tied to a weakly held fragment. The guard methods run callbacks
 * only while that fragment still exists and has both a context and a view. release drops the
 * fragment and disposes all Rx subscriptions.
 */
package app.base;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class FragmentViewModel<T extends Fragment> extends BaseObservable {

    public final CompositeDisposable disposables;

    public WeakReference<T> fragmentRef;

    public FragmentViewModel(T fragment) {
        fragmentRef = new WeakReference<>(fragment);
        disposables = new CompositeDisposable();
    }

    /**
     * Replaces the weak reference, e.g. to point at a recreated fragment; the old one is simply
     * dropped.
     */
    public void setFragment(T fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    // Runs the block only while the fragment is alive and has a view and a context
    public final void withFragment(Function1<? super T, Unit> block) {
        T fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        if (fragment.getView() == null) {
            return;
        }
        if (fragment.getContext() == null) {
            return;
        }
        block.invoke(fragment);
    }

    public final void withFragmentAndContext(Function2<? super T, ? super Context, Unit> block) {
        T fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // The context read here is the one passed to the block, so the block need not fetch it
        // again.
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        if (fragment.getView() == null) {
            return;
        }
        block.invoke(fragment, context);
    }

    public void release() {
        // A released model cannot be reused, because the composite stays disposed.
        fragmentRef.clear();
        disposables.dispose();
    }

}
