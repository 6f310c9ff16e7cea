// Stand-in for ListenerUtil of androidx.databinding:databinding-adapters (not served here).
package androidx.databinding.adapters;

import android.view.View;

/**
 * Keeps the listener a binding adapter last set on a view, so the adapter can remove it when it
 * sets the next one.
 */
public class ListenerUtil {
    /**
     * Stores newListener in the view's tag under listenerResourceId (null clears it) and returns
     * the listener stored there before, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T newListener, int listenerResourceId) {
        T oldListener = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, newListener);
        return oldListener;
    }
}
