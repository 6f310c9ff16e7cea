/*
 * Shows a currency's name and code in two text views of a row and attaches a click listener to the
 * row's layout. The two setters each set one dirty bit (0x1 listener, 0x2 currency), notify a
 * bindable id and request a rebind. executeBindings clears the bits and rewrites the texts when
 * 0x2 or the full-refresh bit 0x4 is set, and the listener when 0x1 or 0x4 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brivoza.app.R;
import de.brivoza.app.model.firebase.currencies.Currency;

public class CurrencyItemBindingImpl extends CurrencyItemBinding {
    public final LinearLayout rootLayout;
    public final TextView nameView;
    public final TextView codeView;

    public CurrencyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout, then the name and code views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CurrencyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.codeView = (TextView) bindings[2];
        this.codeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Narrows the all-ones start value to 0x4 so the first pass writes both texts and the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setCurrency(Currency Currency) {
        this.currency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * No local fields exist, so no change callbacks arrive and false is returned.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together under the lock, so a setter that runs during the
        // pass triggers a later pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelClickListener = clickListener;
        String viewModelCurrencyCode = null;
        String viewModelCurrencyName = null;
        Currency viewModelCurrency = currency;

        // 0x6 is currency or full refresh. A null currency leaves both strings null, so the row
        // shows empty texts instead of earlier ones.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModelCurrency != null) {
                    // read viewModel.currency.code
                    viewModelCurrencyCode = viewModelCurrency.getCode();
                    // read viewModel.currency.name
                    viewModelCurrencyName = viewModelCurrency.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, viewModelCurrencyName);
            TextViewBindingAdapter.setText(this.codeView, viewModelCurrencyCode);
        }
        // 0x5 is listener or full refresh; a null listener is set as is, leaving the row without a
        // click handler.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currencyClickListener
        flag 1 (0x2L): currency
        flag 2 (0x4L): null
    flag mapping end*/

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (40 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (16 == variableId) {
            setCurrency((Currency) variable);
        } else {
            return false;
        }
        return true;
    }
}
