/*
 * Base for screens that own a BaseViewModel and an ActivityBackHandler. onCreate builds both
 * through subclass hooks and starts balance observation. It then seeds the view model's coin and
 * converted amounts from launch extras on a fresh start, or from the saved bundle on recreation.
 * onSaveInstanceState writes the same two keys back, and onDestroy stops the observation. Both
 * fields stay null until onCreate runs.
 */
package app.base2;

import android.os.Bundle;

import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableInt;

import java.util.LinkedHashMap;

import app.base.ActivityBackHandler;
import app.review.RateReviewFragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModelActivity extends RateReviewFragment {
    public ActivityBackHandler toolbarViewModel;
    public BaseViewModel<?> viewModel;

    public BaseViewModelActivity() {
        super();
        new LinkedHashMap<>();
    }

    /**
     * Called once per onCreate, before the toolbar handler exists, so implementations must not
     * rely on getToolbarViewModel.
     */
    public abstract BaseViewModel<?> createViewModel();

    /**
     * The returned id is passed to the ActivityBackHandler constructor in onCreate.
     */
    public abstract int getLayoutId();

    /**
     * Throws an uninitialized-property exception if read before onCreate has assigned the field,
     * rather than returning null.
     */
    public final ActivityBackHandler getToolbarViewModel() {
        final ActivityBackHandler toolbar = toolbarViewModel;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        }
        return toolbar;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created first so the restore steps below can write into it.
        viewModel = createViewModel();
        toolbarViewModel = new ActivityBackHandler(this, getLayoutId());
        getToolbarViewModel().observeBalance();
        // A null bundle means a fresh start, so values come from the launch intent and default to
        // 0 when an extra is absent; otherwise the saved bundle is used.
        if (savedInstanceState == null) {
            int coinAmount = getIntent().getIntExtra("EXTRA_AMOUNT_COINS", 0);
            double convertedAmount = getIntent().getDoubleExtra("EXTRA_CONVERTED_AMOUNT", 0.0);
            BaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                ObservableInt coinAmountField = viewModel.coinAmount;
                // Writes only on a change, so an unchanged value does not notify observers.
                if (coinAmount != coinAmountField.get()) {
                    coinAmountField.set(coinAmount);
                }
                ObservableDouble convertedAmountField = viewModel.convertedAmount;
                if (convertedAmount != convertedAmountField.get()) {
                    convertedAmountField.set(convertedAmount);
                }
            }
        } else {
            int coinAmount = savedInstanceState.getInt("EXTRA_AMOUNT_COINS");
            double convertedAmount = savedInstanceState.getDouble("EXTRA_CONVERTED_AMOUNT");
            BaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                ObservableInt coinAmountField = viewModel.coinAmount;
                if (coinAmount != coinAmountField.get()) {
                    coinAmountField.set(coinAmount);
                }
                ObservableDouble convertedAmountField = viewModel.convertedAmount;
                if (convertedAmount != convertedAmountField.get()) {
                    convertedAmountField.set(convertedAmount);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        BaseViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // Uses the same keys as the intent extras, so onCreate reads either source with one
            // set of names.
            outState.putInt("EXTRA_AMOUNT_COINS", viewModel.coinAmount.get());
        }
        BaseViewModel viewModel1 = this.viewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            outState.putDouble("EXTRA_CONVERTED_AMOUNT", viewModel1.convertedAmount.get());
        }
    }

    @Override
    public void onDestroy() {
        // Observation is stopped before the superclass tears the activity down, pairing with
        // observeBalance in onCreate.
        getToolbarViewModel().stopObserving();
        super.onDestroy();
    }
}
