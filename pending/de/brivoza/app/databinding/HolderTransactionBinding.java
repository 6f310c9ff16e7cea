/*
 * Binds one Transaction to a row made of a FrameLayout root, an icon and four text views for
 * title, type, date and balance. Callers pass the transaction through setTransaction or
 * setVariable, which sets dirty bit 1 and requests a rebind. executeBindings later reads the
 * transaction once, derives the texts, the icon and the balance colour, and writes them all. A
 * dirty-flag field, guarded by the object's lock, is the state shared between the setters and
 * executeBindings. invalidateAll sets bit 8 to force a full pass, and the constructor calls it so
 * the first pass fills every view.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt;
import de.brivoza.app.model.common.statistics.Transaction;
import de.brivoza.app.mvvm.Converter;
import de.brivoza.app.ui.statistics.viewholder.TransactionViewHolder;

public class HolderTransactionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView balance;
    public final TextView date;
    private final ImageView icon;
    public final TextView title;
    public final TextView type;
    /**
     * Bit 1 marks a changed transaction and bit 8 a full refresh; the constructor's invalidateAll
     * call replaces the -1 start value with 8.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout frame;

    public HolderTransactionBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        super(bindingComponent, root, 0);
        // mapBindings returns the six bound views in a fixed index order, and the casts below rely
        // on that order, for example index 3 being the balance text view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.balance = (TextView) bindings[3];
        // Each mapped view's tag is cleared once its reference is held in a field.
        this.balance.setTag(null);
        this.date = (TextView) bindings[5];
        this.date.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.type = (TextView) bindings[4];
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits are replaced by 8, which the mask
            // in executeBindings includes, so the next pass refreshes all views.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can try other bindings; a known id with a value of
        // the wrong type fails with ClassCastException at the cast.
        if (66 == variableId) {
            setTransaction((Transaction) variable);
        } else if (40 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else if (26 == variableId) {
            setHolder((TransactionViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static HolderTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HolderTransactionBinding)DataBindingUtil.inflate(inflater, de.brivoza.app.R.layout.holder_transaction, root, attachToRoot, bindingComponent);
    }
    public static HolderTransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderTransactionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(de.brivoza.app.R.layout.holder_transaction, null, false), bindingComponent);
    }
    public static HolderTransactionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderTransactionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string; a null or different tag throws, so a view
        // from another layout cannot be bound here.
        if (!"layout/holder_transaction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderTransactionBinding(bindingComponent, view);
    }

    /**
     * Variables
     */
    // variable transaction
    private Transaction mTransaction;
    // variable onClick
    private View.OnClickListener mOnClick;
    // variable holder
    private TransactionViewHolder mHolder;

    /**
     * Setters
     */
    public void setTransaction(Transaction transaction) {
        this.mTransaction = transaction;
        synchronized (this) {
            // Setting bit 1 under the lock means a concurrent executeBindings either sees it now
            // or leaves it for the next pass, because the snapshot and reset below also hold the
            // lock.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public Transaction getTransaction() {
        return mTransaction;
    }
    public void setOnClick(View.OnClickListener onClick) {
        // The listener is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it, so no view changes.
        this.mOnClick = onClick;
    }
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public void setHolder(TransactionViewHolder holder) {
        // As with setOnClick, the holder is kept only for getHolder and no rebind is requested.
        this.mHolder = holder;
    }
    public TransactionViewHolder getHolder() {
        return mHolder;
    }

    /**
     * Binder
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits inside a Transaction after it is set stay
        // unseen until setTransaction or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Snapshot and reset happen in one locked step, so a setter that runs after this block
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Initialize
        java.lang.String transactionFormattedTransactionType = null;
        boolean transactionIsRefund = false;
        java.lang.String transactionFormattedTransactionDate = null;
        int transactionIconRes = 0;
        double transactionAmount = 0;
        java.lang.String converterFormatBalanceTransactionAmount = null;
        java.lang.String transactionTransactionTitle = null;
        int balanceTextColor = 0;

        // Copy
        Transaction transaction = mTransaction;

        // Mask 9 means bit 1 or bit 8. For example, setTransaction after a completed pass leaves
        // the flags at 1, and 1 & 9 = 1, so every view below is recomputed.
        if ((dirtyFlags & 9) != 0) {
            // With a null transaction the defaults stay: null texts, icon resource 0, an amount of
            // 0 passed to Converter.formatBalance, and black text because isRefund stays false.
            if(transaction != null) {
                transactionFormattedTransactionType = transaction.formattedTransactionType();
                transactionIsRefund = transaction.isRefund();
                transactionFormattedTransactionDate = transaction.formattedTransactionDate();
                transactionIconRes = transaction.iconRes();
                transactionAmount = transaction.getAmount();
                transactionTransactionTitle = transaction.getTransactionTitle();
            }
            if((dirtyFlags & 9) != 0) {
                if(transactionIsRefund) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Refunds get the transaction_refund colour and all other amounts plain black,
            // resolved through the balance view.
            if (transactionIsRefund) {
                balanceTextColor = getColorFromResource(balance, R.color.transaction_refund);
            } else {
                balanceTextColor = getColorFromResource(balance, android.R.color.black);
            }
            converterFormatBalanceTransactionAmount = Converter.formatBalance(transactionAmount);
        }

        // Assignments
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(balance, converterFormatBalanceTransactionAmount);
            balance.setTextColor(balanceTextColor);
            TextViewBindingAdapter.setText(date, transactionFormattedTransactionDate);
            ImageBindingAdapterKt.setImageResource(this.icon, transactionIconRes);
            TextViewBindingAdapter.setText(title, transactionTransactionTitle);
            TextViewBindingAdapter.setText(type, transactionFormattedTransactionType);
        }
    }
}
