package de.brivoza.app.ui.preferences.currency_selection;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;

import app.chat2.ChatRepository;
import app.cities.CurrencyCacheKt;
import app.cities.RealmBatchTransaction;
import app.databinding.CurrencySearchBinding;
import app.firebase.CancelableCallback;
import app.review.RateReviewFragment;

import currencySelection.CurrenciesErrorHandler;
import currencySelection.CurrenciesLoadedHandler;
import currencySelection.CurrencyListAdapter;
import currencySelection.CurrencySelectionViewModel;

import de.brivoza.app.R;
import de.brivoza.app.model.firebase.currencies.Currency;
import de.brivoza.app.model.firebase.currencies.CurrencyKt;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import ui.clicks.ActivityClickListener;

/**
 * Lists the currencies of the "currencies" node, filtered by the search field. A picked currency
 * goes back to the settings as EXTRA_CURRENCY_RESULT (SelectCurrencyAction).
 */
public final class CurrencySelectionActivity extends RateReviewFragment {
    public final CurrencySelectionViewModel viewModel = new CurrencySelectionViewModel(this);
    public final CurrencyListAdapter adapter = new CurrencyListAdapter();

    public CurrencySearchBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_currency_selection);
        binding = (CurrencySearchBinding) mainBinding;
        // The adapter is set before the view model, so the first bind hands the list to it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.setViewModel(viewModel);

        Toolbar toolbar = findViewById(R.id.toolbarSearch);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 4));

        binding.executePendingBindings();

        loadCurrencies();
    }

    /**
     * Reads the currencies node once. Entries without a name or symbol, or with a rate older than
     * a week, are left out; the rest replace the Realm currency cache and reach the view model
     * keyed by code. A cancelled read goes to CurrenciesErrorHandler.
     */
    public final void loadCurrencies() {
        viewModel.loadTrigger.progress();
        ChatRepository.database.getReference("currencies").addListenerForSingleValueEvent(new CancelableCallback(
                snapshot -> {
                    Map<String, Currency> currencies = new LinkedHashMap<>();
                    for (DataSnapshot child : snapshot.getChildren()) {
                        Currency currency = CurrencyKt.toCurrency(child);
                        if (!currency.getName().trim().isEmpty() && !currency.getSymbol().trim().isEmpty()
                                && currency.isSynced()) {
                            currencies.put(currency.getCode(), currency);
                        }
                    }
                    synchronized (CurrencyCacheKt.lock) {
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(
                                    new RealmBatchTransaction(new ArrayList<>(currencies.values()), 1));
                        }
                    }
                    new CurrenciesLoadedHandler(viewModel).invoke(currencies);
                    // Kept for the search field, which filters this list on each change.
                    viewModel.currencies = new ArrayList<>(currencies.values());
                    return Unit.INSTANCE;
                },
                error -> {
                    new CurrenciesErrorHandler(viewModel).invoke(error.toException());
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onDestroy() {
        viewModel.release();

        super.onDestroy();
    }
}
