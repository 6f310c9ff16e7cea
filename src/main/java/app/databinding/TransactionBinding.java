/*
 * Abstract binding for one Transaction, shown in four TextViews for amount, date, category and
 * description, with a bindable transaction field. The constructor takes the views in the order
 * amount, date, category, description, which differs from the field declaration order. Subclasses
 * must implement setters for an ItemModel and for the Transaction; NO_ID is fixed at zero.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.model.common.statistics.Transaction;

import transactions.ItemModel;

public abstract class TransactionBinding extends ViewDataBinding {
    public static final int NO_ID;
    @Bindable
    public Transaction transaction;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView categoryView;

    static {
        NO_ID = 0;
    }

    public TransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amountView
        , TextView dateView
        , TextView categoryView
        , TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are assigned by parameter name, so callers must pass them in constructor order,
        // not field order.
        this.amountView = amountView;
        this.dateView = dateView;
        this.categoryView = categoryView;
        this.descriptionView = descriptionView;
    }
    public abstract void setViewModel(@Nullable ItemModel viewModel);

    public abstract void setTransaction(@Nullable Transaction transaction);

}
