/*
 * Runs the coin shop screen. In onCreate it builds a presenter and a balance-showing toolbar
 * model, wires them into the data-bound layout and a vertical list, and subscribes the presenter
 * to a language event bus and to the "store" database reference. It then starts a one-shot billing
 * chain whose subscription is held in the presenter's disposables. onDestroy releases the
 * presenter and stops balance observation, so both objects must exist by then. The BillingHelper
 * is created lazily and reports purchases to a ShopCallbacks listener bound to this activity.
 */
package de.brivoza.app.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityBackHandler;
import app.base.BalanceViewModel;
import app.cities.picker.LambdaStringConsumer;
import app.chat2.ChatRepository;
import app.databinding.ResultHeaderBinding;
import app.databinding.ShopQuotesBinding;
import events.EventBus;
import app.lambda.IndexedFunction;
import app.locale.LanguageSettings;
import de.brivoza.app.ui.shop.pager.ShopPagerAdapter;
import app.purchases.BillingResultHandler;
import app.review.RateReviewFragment;
import app.review2.ShopCallbacks;
import app.rx.Helpers;
import app.shop.MixedListAdapter;
import app.shop2.ShopPresenter;
import app.support.AppUtils;

import billing.BillingClientMapper;
import billing.BillingHelper;

import de.brivoza.app.R;

import com.android.billingclient.api.PurchasesUpdatedListener;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * An activity to buy coins.
 */
public final class ShopActivity extends RateReviewFragment {

  public ShopQuotesBinding binding;

  public ShopPresenter viewModel;

  public ActivityBackHandler toolbarViewModel;

  public MixedListAdapter recyclerAdapter;

  public ShopPagerAdapter pagerAdapter;

  /**
   * The helper is built on first getValue rather than at construction. This is needed because
   * billingObserver is declared further down and is still null while this initializer runs.
   */
  public final Lazy billingLazy = kotlin.LazyKt.lazy(new Function0<BillingHelper>() {
    @Override
    public BillingHelper invoke() {
      return new BillingHelper(billingObserver);
    }
  });

  public static final int DEFAULT_ID = 0;
  public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

  /**
   * Asks the AppCompat delegate only on a cache miss, and caches only non-null views. An id that
   * is not in the layout returns null each time.
   */
  public View findCachedView(int i) {
    View view = viewCache.get(i);
    if (view == null) {
      view = getDelegate().findViewById(i);
      if (view != null) {
        viewCache.put(i, view);
        return view;
      }

      view = null;
    }

    return view;
  }

  /**
   * Creates an intent.
   * @return the intent
   */
  public static final Intent createIntent(@NonNull Context context) {
    return new Intent(context, ShopActivity.class);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_shop);

    Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.layout.activity_shop)");
    this.binding = (ShopQuotesBinding) binding;

    this.viewModel = new ShopPresenter(this);
    this.toolbarViewModel = new ActivityBackHandler(this, R.string.profile_buy_coins);

    final ShopPresenter viewModel = this.viewModel;
    // These null checks throw Kotlin's UninitializedPropertyAccessException naming the field. In
    // onCreate they pass, because each field was assigned just above.
    if (viewModel == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");

    viewModel.setContext(this);

    final EventBus eventBus = LanguageSettings.INSTANCE;
    // Each string published on the LanguageSettings bus is passed to the presenter's query-changed
    // callback.
    eventBus.subscribe(new LambdaStringConsumer(viewModel.getOnQueryChanged(), 3));

    final ChatRepository chatRepository = ChatRepository.instance;
    // The presenter's snapshotListener is registered on the "store" reference, so store data flows
    // into the presenter.
    ChatRepository.database.getReference("store").addValueEventListener(viewModel.snapshotListener);

    final BalanceViewModel toolbarViewModel = this.toolbarViewModel;
    if (toolbarViewModel == null) Intrinsics.throwUninitializedPropertyAccessException(
        "toolbarViewModel");

    // Starts balance observation. onDestroy stops it with stopObserving.
    toolbarViewModel.observeBalance();

    pagerAdapter = new ShopPagerAdapter(this);
    recyclerAdapter = new MixedListAdapter(1);

    ((RecyclerView)this.findCachedView(R.id.recycler)).setAdapter(recyclerAdapter);
    ((RecyclerView)this.findCachedView(R.id.recycler)).setLayoutManager(
        new LinearLayoutManager(this, 1, false) {
          @Override
          public boolean supportsPredictiveItemAnimations() {
            return false;
          }
        });

    ShopQuotesBinding binding2 = this.binding;
    if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");

    final ShopPresenter viewModel2 = this.viewModel;

    if (viewModel2 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");

    binding2.setViewModel(viewModel2);

    binding2 = this.binding;
    if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");

    final ResultHeaderBinding headerBinding = binding2.statusItem;
    final ActivityBackHandler toolbarViewModel2 = this.toolbarViewModel;

    if (toolbarViewModel2 == null) Intrinsics.throwUninitializedPropertyAccessException(
        "toolbarViewModel");

    headerBinding.setViewModel(toolbarViewModel2);

    binding2 = this.binding;
    if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");

    final ShopPagerAdapter pagerAdapter2 = this.pagerAdapter;

    if (pagerAdapter2 == null) Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");

    binding2.setQuotesViewModel(pagerAdapter2);
    binding2.executePendingBindings();

    final BillingHelper billingClient = this.getBillingClient();

    // The helper's client Single is flatMapped through the shared mapper and then mapped by a
    // function bound to the helper. It becomes an Observable so that a failure can be swapped for
    // an empty stream.
    final Single clientSource = billingClient.clientSource;
    final BillingClientMapper mapper = BillingClientMapper.mapperInstance;
    // Throws NullPointerException before the chain is built if the helper has no client source.
    Objects.requireNonNull(clientSource);
    final Single mapped = clientSource.flatMap(mapper);
    final IndexedFunction action = new IndexedFunction(billingClient, 25);
    final Single source = mapped.map(action);
    Observable observable = source.toObservable();
    Intrinsics.checkNotNullExpressionValue(observable, "billingClient\n          …         }.toObservable()");
    // Where the store can't be reached (BillingException) the start chain ends quietly; a purchase
    // attempt shows the message (ShopPurchaseAction).
    observable = observable.onErrorResumeNext(Observable.empty());

    final io.reactivex.disposables.Disposable subscription = Helpers.subscribeBy(observable, BillingResultHandler.INSTANCE);
    final ShopPresenter viewModel3 = this.viewModel;
    if (viewModel3 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");

    // The subscription joins the presenter's disposables, so its lifetime follows the presenter's
    // rather than a separate field.
    Helpers.addTo(subscription, viewModel3.disposables);
  }

  @Override
  public void onDestroy() {
    // Both cleanup calls dereference fields that only onCreate assigns, so this relies on onCreate
    // having run.
    super.onDestroy();
    final ShopPresenter viewModel = this.viewModel;
    if (viewModel == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");

    viewModel.release();
    final ActivityBackHandler toolbarViewModel = this.toolbarViewModel;
    if (toolbarViewModel == null) Intrinsics.throwUninitializedPropertyAccessException(
        "toolbarViewModel");

    toolbarViewModel.stopObserving();
  }

  public final BillingHelper getBillingClient() {
    // The first call creates the BillingHelper with billingObserver, and later calls return the
    // same instance.
    return (BillingHelper) billingLazy.getValue();
  }

  /**
   * Passed to the BillingHelper as its purchase-update listener when the lazy value is first read.
   */
  public final PurchasesUpdatedListener billingObserver = new ShopCallbacks(this);
}
