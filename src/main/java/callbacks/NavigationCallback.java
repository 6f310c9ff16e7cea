package callbacks;

import android.view.View;

/**
 * Told by BottomBarLayout which item was selected and which one was selected before. The previous
 * view is null on the first selection, and then the previous id equals the new one.
 */
public interface NavigationCallback {
    void onNavigate(View view, int id, View lastView, int lastId);
}
