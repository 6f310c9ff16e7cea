/*
 * Binds one shop offer row. Six setters store bonus, coins, formatted coins, price, text color and
 * click listener, and each marks its own bit in mDirtyFlags and requests a rebind. executeBindings
 * then pushes only the values whose bits are set into five views. Nothing is observed, so new
 * values reach the views only through these setters or invalidateAll. The bonus text is formatted
 * through Converter.formatShopBonus and shown only for a positive bonus, and instances come from
 * inflate and bind factories that check the root view's tag.
 */
package de.brivoza.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.brivoza.app.mvvm.Converter;

public class HolderShopItemBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because every bound view is found by its binding tag and no layout is
        // included.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mBonusText;
    @NonNull
    private final android.widget.LinearLayout mClickArea;
    @NonNull
    private final android.widget.TextView mCoinsText;
    @NonNull
    private final android.widget.TextView mFormattedCoinsText;
    @NonNull
    private final android.widget.TextView mPriceText;
    // variables
    private int mBonus;
    @Nullable
    private String mCoins;
    @Nullable
    private String mFormattedCoins;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private String mPrice;
    private int mTextColor;

    /**
     * All bits start set; the constructor's invalidateAll replaces this with 0x40.
     */
    private long mDirtyFlags = -1L;

    public HolderShopItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Six bound views at indexes 0 to 5 are filled from their tags, and each tag is then
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mBonusText = (android.widget.TextView) bindings[1];
        this.mBonusText.setTag(null);
        this.mClickArea = (android.widget.LinearLayout) bindings[2];
        this.mClickArea.setTag(null);
        this.mCoinsText = (android.widget.TextView) bindings[3];
        this.mCoinsText.setTag(null);
        this.mFormattedCoinsText = (android.widget.TextView) bindings[4];
        this.mFormattedCoinsText.setTag(null);
        this.mPriceText = (android.widget.TextView) bindings[5];
        this.mPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so this bit alone makes the next pass
                // write all six values. Fields never set still hold their defaults: 0 for bonus
                // and textColor, and null for the strings and the listener.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                // Unboxing cast: a null value for ids 4 or 63 throws NullPointerException, and a
                // non-Integer throws ClassCastException.
                setBonus((int) variable);
            }
            else if (10 == variableId) {
                setCoins((java.lang.String) variable);
            }
            else if (21 == variableId) {
                setFormattedCoins((java.lang.String) variable);
            }
            else if (9 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (47 == variableId) {
                setPrice((java.lang.String) variable);
            }
            else if (63 == variableId) {
                setTextColor((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter sets one bit: textColor 0x1, price 0x2, clickListener 0x4, bonus 0x8, coins
     * 0x10, formattedCoins 0x20. Repeated calls before a pass just keep the bit set, and the pass
     * uses the latest value.
     */
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public int getTextColor() {
        return mTextColor;
    }
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public String getPrice() {
        return mPrice;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setBonus(int Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public int getBonus() {
        return mBonus;
    }
    public void setCoins(@Nullable String Coins) {
        this.mCoins = Coins;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public String getCoins() {
        return mCoins;
    }
    public void setFormattedCoins(@Nullable String FormattedCoins) {
        this.mFormattedCoins = FormattedCoins;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public String getFormattedCoins() {
        return mFormattedCoins;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false and never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during the pass sets a new bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals after the snapshot; a value set after this point is applied
        // on the following pass through its own bit.
        int textColor = mTextColor;
        java.lang.String price = mPrice;
        android.view.View.OnClickListener clickListener = mClickListener;
        int bonus = mBonus;
        java.lang.String bonusTextView = null;
        java.lang.String coins = mCoins;
        java.lang.String formattedCoins = mFormattedCoins;
        boolean bonusGt0 = false;
        int bonusInt0ViewVISIBLEViewGONE = 0;

        // Mask 0x48 is bonus or a full invalidate. Example: bonus 3 gives bonusGt0 true and
        // VISIBLE, while bonus 0 or -2 still formats a text but the view is GONE.
        if ((dirtyFlags & 0x48L) != 0) {

            bonusTextView = Converter.formatShopBonus(bonus);
                // read bonus > 0
                bonusGt0 = bonus > 0;
            if((dirtyFlags & 0x48L) != 0) {
                if(bonusGt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read bonus > 0 ? View.VISIBLE : View.GONE
                bonusInt0ViewVISIBLEViewGONE = ((bonusGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x48L) != 0) {

            // Text and visibility are written together, so a hidden bonus view still holds the
            // latest formatted text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBonusText, bonusTextView);
            this.mBonusText.setVisibility(bonusInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // A null listener passed here removes the click handler from the area.
            this.mClickArea.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCoinsText, coins);
        }
        // One color is applied to coins, formatted coins and price, while the bonus text keeps its
        // layout color. Until setTextColor is called the color is 0, which Android treats as fully
        // transparent.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mCoinsText.setTextColor(textColor);
            this.mFormattedCoinsText.setTextColor(textColor);
            this.mPriceText.setTextColor(textColor);
        }
        // Mask 0x60 limits this write to formattedCoins changes or a full invalidate.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFormattedCoinsText, formattedCoins);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceText, price);
        }
    }
    @NonNull
    public static HolderShopItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderShopItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns this binding for the layout's root and
        // attaches to root only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<HolderShopItemBinding>inflate(inflater, de.brivoza.app.R.layout.holder_shop_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderShopItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderShopItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(de.brivoza.app.R.layout.holder_shop_item, null, false), bindingComponent);
    }
    @NonNull
    public static HolderShopItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderShopItemBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws RuntimeException instead of being
        // bound at the wrong indexes.
        if (!"layout/holder_shop_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderShopItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): textColor
        flag 1 (0x2L): price
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): bonus
        flag 4 (0x10L): coins
        flag 5 (0x20L): formattedCoins
        flag 6 (0x40L): null
        flag 7 (0x80L): bonus > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): bonus > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
