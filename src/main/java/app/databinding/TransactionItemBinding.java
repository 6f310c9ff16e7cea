/*
 * Binds one transaction row from a single Transaction: amount, date, category and description
 * texts plus an icon. setTransaction stores the transaction, sets bit 4 and requests a rebind, and
 * invalidateAll sets bit 8. When either bit is set, executeBindings reads the transaction once and
 * writes all six values together. Refunds show the amount in the transaction_refund color and all
 * other rows in black.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brivoza.app.R;
import de.brivoza.app.model.common.statistics.Transaction;
import app.animation.ImageBindingsKt;
import app.base.MoneyFormatKt;
import transactions.ItemModel;

public class TransactionItemBinding extends TransactionBinding {
    // Fields
    public long dirtyFlags = -1;

    public final ImageView iconView;

    // Constructor
    public TransactionItemBinding(DataBindingComponent bindingComponent, View v) {
        // Six views are mapped: slots 0 and 1 are the icon frame and icon, and slots 2 to 5 go to
        // the superclass as its four text views.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 6, null, null));
    }

    private TransactionItemBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0,
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        amountView.setTag(null);
        dateView.setTag(null);
        FrameLayout iconContainer = (FrameLayout) bindings[0];
        iconContainer.setTag(null);
        ImageView iconView = (ImageView) bindings[1];
        this.iconView = iconView;
        iconView.setTag(null);
        categoryView.setTag(null);
        descriptionView.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Transaction transaction = this.transaction;
        String transactionDateGet = null;
        String formattedTransactionTypeGet = null;
        String amountGet = null;

        int iconRes = 0;
        String aStrings = null;
        double amount = 0.0;
        int amt_cl = 0;
        // 0xc is transaction (4) or invalidation (8). A null transaction leaves the texts null,
        // the amount 0.0, the icon 0 and the refund flag off, so the row shows a black amount
        // formatted from 0.0.
        if ((dirtyFlags & 0xcL) != 0) {
            if (transaction != null) {
                formattedTransactionTypeGet = transaction.formattedTransactionType();
                amt_cl = transaction.isRefund() ? 1 : 0;
                iconRes = transaction.iconRes();
                transactionDateGet = transaction.formattedTransactionDate();
                aStrings = transaction.getTransactionTitle();
                amount = transaction.getAmount();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (amt_cl != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // amt_cl is reused: it first holds 1 or 0 for refund and then the resolved color int,
            // so the refund test has to come before this line.
            amt_cl = amt_cl != 0 ? getColorFromResource(this.amountView, R.color.transaction_refund) : getColorFromResource(this.amountView, android.R.color.black);
            // Formatting runs even without a transaction, on the 0.0 default.
            amountGet = MoneyFormatKt.formatAmount(amount);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.amountView, amountGet);
            this.amountView.setTextColor(amt_cl);
            TextViewBindingAdapter.setText(this.dateView, transactionDateGet);
            ImageBindingsKt.setImageResource(this.iconView, iconRes);
            TextViewBindingAdapter.setText(this.categoryView, aStrings);
            TextViewBindingAdapter.setText(this.descriptionView, formattedTransactionTypeGet);
        }
    }

    /**
     * No observables are registered, so no field change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside mask 0xc, so a full invalidation redraws every view.
            dirtyFlags = 8;
        }
        this.requestRebind();

    }

    @Override
    public void setViewModel(ItemModel viewModel) {
    }

    @Override
    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
        synchronized (this) {
            // Bit 4 alone also falls inside mask 0xc, so a new transaction redraws all six values.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        this.requestRebind();
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (66 == variableId) {
            setTransaction((Transaction) variable);
        } else {
            return false;
        }
        return true;
    }
}
