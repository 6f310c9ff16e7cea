/*
 * RecyclerView that holds its page listener only through a weak reference, so registering a
 * listener does not keep it alive. After collection, get() on the reference returns null, and
 * callers must check for that. Both constructors reject a null context through Kotlin's not-null
 * check. The two-argument constructor delegates with default style 0.
 */
package app.ui.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public class PagingRecyclerView extends RecyclerView {

    public WeakReference<OnPageListener> listenerRef = new WeakReference<>(null);

    public PagingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PagingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
    }

    public final WeakReference<OnPageListener> getListenerRef() {
        return this.listenerRef;
    }

    public final void setListenerRef(WeakReference<OnPageListener> weakReference) {
        // Rejects a null reference. A reference that wraps null is accepted.
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.listenerRef = weakReference;
    }

    /**
     * Replaces any earlier listener. Passing null leaves an empty reference.
     */
    public final void setOnPageListener(OnPageListener onPageListener) {
        this.listenerRef = new WeakReference<>(onPageListener);
    }

    public interface OnPageListener {
        void onPage();
    }
}
