/*
 * Binds one Currency and one click listener to a row built from the holder_currency layout. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits under the same lock, then updates only the views whose masks
 * match. The currency name and code go into the two text views, and the listener goes onto the
 * root LinearLayout. The static inflate and bind methods create instances, and bind first checks
 * the root view's tag.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.brivoza.app.R;

public class HolderCurrencyBinding extends androidx.databinding.ViewDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private de.brivoza.app.model.firebase.currencies.Currency mCurrency;
    private android.view.View.OnClickListener mOnClick;

    public HolderCurrencyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects three views by index. With no included layouts and no id map, index
        // 0 is the root and indices 1 and 2 are the text views. Clearing their tags afterwards
        // leaves no binding tags on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit, which falls inside both masks in executeBindings (0x5 and 0x6), so the
        // first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every branch, so
                // keeping older bits would add nothing.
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

    /**
     * Id 16 routes to the currency and id 40 to the click listener. Any other id returns false, so
     * the caller can tell that this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setCurrency((de.brivoza.app.model.firebase.currencies.Currency) variable);
        }
        else if (40 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The text views change only when the requested rebind runs executeBindings, not in this
     * method.
     */
    public void setCurrency(de.brivoza.app.model.firebase.currencies.Currency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public de.brivoza.app.model.firebase.currencies.Currency getCurrency() {
        return mCurrency;
    }
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, because the constructor passed 0 local field slots
        // to super, so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and resets them under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringCurrencyCode = null;
        java.lang.String javaLangStringCurrencyName = null;
        de.brivoza.app.model.firebase.currencies.Currency currency = mCurrency;
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x5 means currency (0x1) or a full invalidate (0x4). For example, a setCurrency
        // call alone leaves 0x1: 0x1 & 0x5 is nonzero, but 0x1 & 0x6 is zero, so the listener is
        // not re-applied.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null currency leaves both strings null, so both text views are set to null
                // text.
                if (currency != null) {
                    // read currency.code
                    javaLangStringCurrencyCode = currency.getCode();
                    // read currency.name
                    javaLangStringCurrencyName = currency.getName();
                }
        }
        // Mask 0x6 means onClick (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringCurrencyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringCurrencyCode);
        }
    }

    public static HolderCurrencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HolderCurrencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (HolderCurrencyBinding) DataBindingUtil.inflate(inflater, R.layout.holder_currency, root, attachToRoot,
                bindingComponent);
    }

    public static HolderCurrencyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HolderCurrencyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_currency, null, false), bindingComponent);
    }

    public static HolderCurrencyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HolderCurrencyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as the root of holder_currency. Any other view
        // throws a RuntimeException that reports the tag actually found.
        if (!"layout/holder_currency_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderCurrencyBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currency
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
