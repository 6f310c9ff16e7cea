/*
 * Abstract binding for the statistics layout: it holds the header text, transactions list, content
 * container and included toolbar binding, and leaves applying a nullable TransactionController to
 * a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sync.TransactionController;

import de.brivoza.app.util.view.TransactionsRecycler;

public abstract class StatisticsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    @Nullable
    public TransactionController viewModel;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TransactionsRecycler transactionsList;
    @NonNull
    public final LinearLayout contentContainer;
    /**
     * Binding of the included toolbar layout, typed as ReloaderBinding; StatisticsBinding rebinds
     * it at the end of its own pass.
     */
    @NonNull
    public final ReloaderBinding toolbarBinding;

    static {
        DEFAULT_FLAGS = 0;
    }

    public StatisticsBaseBinding(Object bindingComponent, View root
        , final int localFieldCount
        , final TextView headerText
        , final TransactionsRecycler transactionsList
        , final LinearLayout contentContainer
        , final TextView reloaderText
        , final ReloaderBinding includedBinding
    ) {
        // localFieldCount is the number of observable slots the subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.transactionsList = transactionsList;
        this.contentContainer = contentContainer;
        this.toolbarBinding = includedBinding;
    }

    public abstract void setViewModel(@Nullable TransactionController viewModel);
}
