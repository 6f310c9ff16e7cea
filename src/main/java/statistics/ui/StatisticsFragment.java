/*
 * Fragment that shows a list of transactions driven by a TransactionController, with a toolbar
 * view model supplied by FragmentBackHandler. onCreateView inflates the data binding.
 * onViewCreated wires the recycler, starts balance observing and registers the controller, then
 * either starts a fresh load or restores the controller's paging fields and lists from the Bundle,
 * and finally schedules refreshRunnable. onDestroyView undoes this: it cancels the pending
 * runnable, stops observing, releases the controller and empties the view cache. requireBinding
 * throws if it is called before onCreateView has set binding.
 */
package statistics.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import de.brivoza.app.R;
import de.brivoza.app.util.view.TransactionsRecycler;

import app.base.FragmentBackHandler;
import app.databinding.StatisticsBaseBinding;
import app.sync.TransactionController;

import androidx.collection.DelayedRunnable;

import transactions.TransactionsAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Controller paging state is written in onSaveInstanceState and read back in onViewCreated under the same EXTRA_
 * keys; the two must stay in step.
 */
public final class StatisticsFragment extends Fragment {
  public static final int START_OFFSET;
  public StatisticsBaseBinding binding;
  public final FragmentBackHandler toolbarTitle;
  public final TransactionController transactionController;
  public final TransactionsAdapter transactionsAdapter;
  public final Runnable refreshRunnable;
  /**
   * Holds views found by id for findCachedView. It is cleared in onDestroyView so a recreated view
   * is not served children of the old one.
   */
  public Map<Integer, View> viewCache;

  /**
   * Returns the binding, or throws Kotlin's UninitializedPropertyAccessException if onCreateView
   * hasn't run yet; the throw null after that call is never reached.
   */
  public final StatisticsBaseBinding requireBinding() {
    StatisticsBaseBinding binding = this.binding;
    if (binding == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } else {
      return binding;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int flags = StatisticsBaseBinding.DEFAULT_FLAGS;
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    StatisticsBaseBinding binding = (StatisticsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_statistics, container, false, null);
    this.binding = binding;
    return this.requireBinding().getRoot();
  }

  @Override
  public void onDestroyView() {
    // Cancels, through the same list view it was posted on, the delayed refresh scheduled in
    // onViewCreated, so it can't run after the view is gone.
    this.requireBinding().transactionsList.removeCallbacks(refreshRunnable);
    this.toolbarTitle.stopObserving();
    this.transactionController.release();
    super.onDestroyView();
    Map<Integer, View> viewCache = this.viewCache;
    viewCache.clear();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Called before any controller field is read for saving.
    this.transactionController.syncState();
    outState.putBoolean("EXTRA_IS_LAST_PAGE", transactionController.isLastPage);
    outState.putInt("EXTRA_MODE", this.transactionController.mode.getType());
    outState.putInt("EXTRA_SERVER_OFFSET", this.transactionController.serverOffset);
    // Long.MIN_VALUE stands for a missing local created time
    Long localCreated = transactionController.localCreated;
    outState.putLong("EXTRA_LOCAL_CREATED", localCreated != null ? localCreated.longValue() : Long.MIN_VALUE);
    // Copied into a new ArrayList because putParcelableArrayList takes an ArrayList.
    outState.putParcelableArrayList("EXTRA_UNSYNCED_TRANSACTIONS", new ArrayList<>(this.transactionController.unsyncedTransactions));
    outState.putParcelableArrayList("EXTRA_TRANSACTIONS", this.transactionController.transactions);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ((TransactionsRecycler) this.findCachedView(R.id.recycler)).setAdapter(this.transactionsAdapter);
    ((TransactionsRecycler) this.findCachedView(R.id.recycler)).setLayoutManager(new LinearLayoutManager(this.getContext()));
    ((TransactionsRecycler) this.findCachedView(R.id.recycler)).addItemDecoration(new DividerItemDecoration(this.getContext(), 1));
    FragmentBackHandler toolbarTitle = this.toolbarTitle;
    // Held weakly, so the handler alone does not keep the fragment reachable.
    toolbarTitle.fragmentRef = new WeakReference<>(this);
    toolbarTitle.observeBalance();
    this.transactionController.register(this);
    this.requireBinding().setViewModel(this.transactionController);
    this.requireBinding().toolbarBinding.setViewModel(this.toolbarTitle);
    // A null bundle means the view is being created for the first time, so the controller loads
    // from scratch.
    if (savedInstanceState == null) {
      this.transactionController.load(true);
    } else {
      boolean isLastPage = savedInstanceState.getBoolean("EXTRA_IS_LAST_PAGE");
      int mode = savedInstanceState.getInt("EXTRA_MODE");
      int serverOffset = savedInstanceState.getInt("EXTRA_SERVER_OFFSET");
      long localCreated = savedInstanceState.getLong("EXTRA_LOCAL_CREATED");
      ArrayList savedUnsynced = savedInstanceState.getParcelableArrayList("EXTRA_UNSYNCED_TRANSACTIONS");
      // A missing key yields null, so both lists fall back to empty.
      ArrayList unsynced = savedUnsynced == null ? new ArrayList<>() : savedUnsynced;
      ArrayList savedTransactions = savedInstanceState.getParcelableArrayList("EXTRA_TRANSACTIONS");
      ArrayList restoredTransactions = savedTransactions == null ? new ArrayList<>() : savedTransactions;
      TransactionController transactionController = this.transactionController;
      // Reverses the marker written on save: a stored Long.MIN_VALUE gives null, and 5000 gives
      // 5000.
      Long created = localCreated == Long.MIN_VALUE ? null : Long.valueOf(localCreated);
      // The HashSet drops duplicate entries before they go back into unsyncedTransactions.
      HashSet unsyncedSet = new HashSet<>(unsynced);
      transactionController.isLastPage = isLastPage;
      transactionController.mode.setType(mode);
      transactionController.localCreated = created;
      transactionController.serverOffset = serverOffset;
      // Cleared first, so the restored entries replace whatever the controller already holds
      // instead of adding to it.
      transactionController.unsyncedTransactions.clear();
      transactionController.unsyncedTransactions.addAll(unsyncedSet);
      transactionController.transactions.setAll(restoredTransactions);
      // Only mode 3 reloads after a restore; other modes keep showing the restored list as it is.
      if (mode == 3) {
        transactionController.load(true);
      }
    }

    // Applies the view models set above right away instead of on the next frame.
    this.requireBinding().executePendingBindings();
    // The first refresh runs 1000 ms after the view is set up; onDestroyView removes it.
    this.requireBinding().transactionsList.postDelayed(this.refreshRunnable, 1000L);
  }

  /**
   * Returns null when getView() is null or no view has the id. Misses are not cached, so a later call
   * looks again.
   */
  public View findCachedView(int id) {
    Map<Integer, View> viewCache = this.viewCache;
    View view = viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root != null) {
        view = root.findViewById(id);
        if (view != null) {
          viewCache.put(id, view);
          return view;
        }
      }
      view = null;
    }

    return view;
  }

  public StatisticsFragment() {
    // Every collaborator is created with the fragment itself before any view exists; the wiring
    // that needs views waits for onViewCreated.
    super();
    this.toolbarTitle = new FragmentBackHandler(this, R.string.statistics_title);
    this.transactionController = new TransactionController(this);
    this.transactionsAdapter = new TransactionsAdapter();
    this.refreshRunnable = new DelayedRunnable(this, 14);
    this.viewCache = new LinkedHashMap<>();
  }

  static {
    START_OFFSET = 0;
  }
}
