/*
 * Base fragment for the browse screen that owns the grid adapter, a view lookup cache and a flag
 * recording that the user list was already saved elsewhere; subclasses override clearViewCache and
 * stopRefreshing.
 */
package browse;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseBrowsingFragment extends Fragment {

    public boolean listSaved;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public BrowsedUserAdapter adapter = new BrowsedUserAdapter();

    @Override
    public void onDestroyView() {
        // The cached views belong to the destroyed hierarchy, so the cache is emptied and stale
        // views are not returned for the next one.
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Does nothing by default; StopRefreshLambda and StopRefreshAltLambda call it, so a subclass
     * with a refresh indicator must override it.
     */
    public void stopRefreshing() { }
}
