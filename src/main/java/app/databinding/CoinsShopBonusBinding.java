/*
 * Binds one coin-shop row to six values: a title, a subtitle, an action label, a click listener, a
 * color and a bonus count. Each setter stores its value, sets one dirty bit and asks for a rebind.
 * executeBindings later applies only the views whose bits are set. The bonus line is shown only
 * when the bonus count is above zero. No observable fields are registered, so views change only
 * through the setters or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brivoza.app.R;
import de.brivoza.app.ui.CCApp;

public class CoinsShopBonusBinding extends ItemActionBinding2 {
    /**
     * Dirty bits: 0x1 title, 0x2 onClick, 0x4 totalCount, 0x8 selectedIndex, 0x10 subtitle, 0x20
     * actionLabel and 0x40 full refresh. 0x80 and 0x100 are set only inside executeBindings. The
     * field starts with every bit set, and the constructor's invalidateAll then narrows it to
     * 0x40.
     */
    public long mDirtyFlags = -1L;
    public final TextView bonusText;
    public final LinearLayout container;
    public final TextView priceText;
    public final TextView titleText;
    public final TextView subtitleText;

    public CoinsShopBonusBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 6 views. Index 0 is the root FrameLayout and indices 1 to 5
        // become the five view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null)
        );
    }
    private CoinsShopBonusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so no slot is ever registered for onFieldChange.
        super(bindingComponent, root, 0
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.bonusText = (TextView) bindings[1];
        this.bonusText.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first complete bind, so every view gets its value even before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 is part of every mask in executeBindings, so
                // this one bit refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit is set, including bits set by a setter since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots there is nothing to route, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the bind then
        // marks new work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        View.OnClickListener onClick = this.onClick;
        boolean hasBonus = false;
        int selectedIndex = this.selectedIndex;
        java.lang.String bonus = null;
        java.lang.String subtitle = this.subtitle;
        java.lang.String actionLabel = this.actionLabel;
        int totalCount = this.totalCount;
        int totalCountBonusBonusZeroViewVISIBLEViewGONE = 0;

        // 0x48 means selectedIndex changed or a full refresh.
        if ((dirtyFlags & 0x48L) != 0) {


                // Worked example: selectedIndex 3 gives hasBonus true, the bonus string formatted
                // with 3, and View.VISIBLE. A value of 0 or below gives View.GONE, although the
                // text is still formatted and set.
                hasBonus = (selectedIndex) > (0);
            if((dirtyFlags & 0x48L) != 0) {
                if(hasBonus) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                bonus = CCApp.getApp().getString(R.string.coins_shop_bonus, Integer.valueOf(selectedIndex));
                totalCountBonusBonusZeroViewVISIBLEViewGONE = ((hasBonus) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.bonusText, bonus);
            this.bonusText.setVisibility(totalCountBonusBonusZeroViewVISIBLEViewGONE);
        }
        // The listener goes on the inner container, not on the root frame.
        if ((dirtyFlags & 0x42L) != 0) {
            this.container.setOnClickListener(onClick);
        }
        // By the code, title fills priceText, subtitle fills titleText and actionLabel fills
        // subtitleText.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, title);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // totalCount is passed to setTextColor, so it must be a resolved ARGB color int, for
            // example 0xFF000000 for opaque black. All three text views share it.
            this.priceText.setTextColor(totalCount);
            this.titleText.setTextColor(totalCount);
            this.subtitleText.setTextColor(totalCount);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, actionLabel);
        }
    }

    @Override
    public void setTitle(java.lang.String Title) {
        // update to Title value to the local variable
        this.title = Title;
        // set requested, notify the change
        synchronized(this) {
            // Every setter follows the same order: store the value, set its bit under the lock,
            // notify its bindable id, request a rebind. Several setters in a row are applied in
            // one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(int SelectedIndex) {
        // update to SelectedIndex value to the local variable
        this.selectedIndex = SelectedIndex;
        // set requested, notify the change
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        // update to Subtitle value to the local variable
        this.subtitle = Subtitle;
        // set requested, notify the change
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setOnClick(View.OnClickListener OnClick) {
        // update to OnClick value to the local variable
        this.onClick = OnClick;
        // set requested, notify the change
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setActionLabel(java.lang.String ActionLabel) {
        // update to ActionLabel value to the local variable
        this.actionLabel = ActionLabel;
        // set requested, notify the change
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setTotalCount(int TotalCount) {
        // update to TotalCount value to the local variable
        this.totalCount = TotalCount;
        // set requested, notify the change
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setTitle((String) variable);
        } else if (4 == variableId) {
            // The Integer casts unbox, so a null for id 4 or 63 throws NullPointerException. A
            // value of the wrong type for any id throws ClassCastException.
            setSelectedIndex((Integer) variable);
        } else if (21 == variableId) {
            setSubtitle((String) variable);
        } else if (9 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else if (47 == variableId) {
            setActionLabel((String) variable);
        } else if (63 == variableId) {
            setTotalCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
