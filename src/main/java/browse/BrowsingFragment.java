/*
 * Shows the browsable users as a grid with a toolbar that displays the balance, and keeps a
 * presenter that owns the list, the paging counters and the active filter. On a first start the
 * presenter reloads if its list is empty. On recreation the counters come from the saved Bundle
 * and the list comes from BrowsedUserCache. A result from the filter screen replaces the filter
 * and starts a new fetch. The binding and toolbar model are created in onCreateView and must exist
 * before onActivityCreated, which reads them through throwing getters.
 */
package browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BalanceViewModel;
import app.cities.BrowsedUserCache;
import app.databinding.ImageListBinding;
import de.brivoza.app.util.decorator.GridDecorator;
import app.locale.BrowsedUserMatcher;
import app.util.ResourceUtils;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.filter.Filter;
import de.brivoza.app.util.view.BrowsingRecycler;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BrowsingFragment extends BaseBrowsingFragment {

    public ImageListBinding binding;
    public BalanceViewModel toolbarModel;
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
    public UserBrowseViewModel<BrowsingFragment> presenter = new UserBrowseViewModel<>(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Configuration orientation 1 is portrait, which gives 2 columns; landscape or any other
        // value gives 3.
        int spanCount = getResources().getConfiguration().orientation == 1 ? 2 : 3;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        // Makes progress rows span the whole width, so with 3 columns the placeholder takes all 3
        // spans.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, spanCount));

        ((BrowsingRecycler) findCachedViewById(de.brivoza.app.R.id.recycler)).setAdapter(adapter);
        ((BrowsingRecycler) findCachedViewById(de.brivoza.app.R.id.recycler)).setLayoutManager(layoutManager);
        // The dimension is truncated to whole pixels, and the decorator gets this spacing for five
        // values and half of it for one; for example, 9 gives 4.
        int spacing = (int) ResourceUtils.getDimension(de.brivoza.app.R.dimen.contact_grid_margin);
        ((BrowsingRecycler) findCachedViewById(de.brivoza.app.R.id.recycler))
                .addItemDecoration(new GridDecorator(spacing, spacing, spacing, spacing, spacing / 2, spanCount));

        getToolbarModel().observeBalance();
        // The presenter is attached to this fragment before it is subscribed and before any load,
        // so callbacks that reach the fragment find it in place.
        presenter.setFragment(this);
        BrowsedUserMatcher.INSTANCE.subscribe(presenter.browsedUserCallback);

        // A fresh start loads only when the presenter has no users; a recreated fragment restores
        // its state instead of refetching.
        if (savedInstanceState == null) {
            presenter.reloadIfEmpty();
        } else {
            // These keys match the ones written in onSaveInstanceState; missing keys read as 0.
            long mode = savedInstanceState.getLong("EXTRA_MODE");
            int offset = savedInstanceState.getInt("EXTRA_OFFSET");
            int total = savedInstanceState.getInt("EXTRA_TOTAL");
            // The list itself is not in the Bundle; it comes from BrowsedUserCache, which
            // onSaveInstanceState or OpenProfileLambda wrote.
            ArrayList<BrowsedUser> users = BrowsedUserCache.loadBrowsedUsers();
            presenter.userCache.setMode(mode);
            presenter.loadedCount = offset;
            presenter.totalCount = total;
            presenter.users.setAll(users);
            // A saved list may include the progress placeholder, so it is removed before the list
            // is shown.
            presenter.removeLoadingPlaceholder();
            // Only mode 3 starts a fetch after a restore; every other mode shows just the restored
            // users.
            if (mode == 3L) UserBrowseViewModel.fetchUsersWithDefaults(presenter, false, false, 3, null);
        }

        // The binding gets the presenter only after its state is restored, so the first bind
        // already shows the right list and counters.
        getBinding().setViewModel(presenter);
        getBinding().headerItem.setViewModel(getToolbarModel());
        getBinding().executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the filter screen opened by OpenFilterLambda; a result that is
        // cancelled or has no data is ignored.
        if (data != null && requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Filter filter = (Filter) data.getParcelableExtra("EXTRA_FILTER_INFO");
            if (filter == null) return;
            // An equal filter keeps the current list and counters; a new one resets the paging
            // counters to 0 before fetching.
            if (Intrinsics.areEqual(filter, presenter.filter)) return;
            presenter.filter = filter;
            presenter.loadedCount = 0;
            presenter.totalCount = 0;
            UserBrowseViewModel.fetchUsersWithDefaults(presenter, false, false, 3, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both are created here, before onActivityCreated reads them through getBinding and
        // getToolbarModel.
        toolbarModel = new BalanceViewModel(de.brivoza.app.R.string.main_browsing);
        binding = ImageListBinding.inflate(inflater, container, false);

        // A new view hierarchy clears the flag, so the next onSaveInstanceState writes the list
        // again.
        listSaved = false;

        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter and stops balance observation while the views still exist; the
        // base onDestroyView then calls the overridden clearViewCache.
        presenter.release();
        getToolbarModel().stopObserving();
        super.onDestroyView();
        cachedViews.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        state.putLong("EXTRA_MODE", presenter.userCache.getMode());
        state.putInt("EXTRA_OFFSET", presenter.loadedCount);
        state.putInt("EXTRA_TOTAL", presenter.totalCount);
        // Skipped when OpenProfileLambda has already saved the list, so the newer copy written for
        // the profile screen is not overwritten.
        if (!listSaved) BrowsedUserCache.saveBrowsedUsers(presenter.users);
    }

    /**
     * Returns the cached view or looks it up under the root view and caches a hit; with no root
     * view, or an id that is not found, it returns null and caches nothing.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.cachedViews;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        cachedViews.clear();
    }

    @Override
    public void stopRefreshing() {
        ((SwipeRefreshLayout) findCachedViewById(de.brivoza.app.R.id.swipeRefreshLayout)).setRefreshing(false);
    }

    /**
     * Accessing the binding before onCreateView throws UninitializedPropertyAccessException; the
     * throw null after it is never reached.
     */
    public final ImageListBinding getBinding() {
        ImageListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Follows the same rule as getBinding: it throws if called before onCreateView has created the
     * toolbar model.
     */
    public final BalanceViewModel getToolbarModel() {
        BalanceViewModel toolbarModel = this.toolbarModel;
        if (toolbarModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarModel");
            throw null;
        }
        return toolbarModel;
    }
}
