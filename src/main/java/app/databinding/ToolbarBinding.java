/*
 * Binds a toolbar header to a BalanceViewModel. setItem stores the model, and executeBindings
 * observes its balanceLabel and title ObservableFields as local fields 0 and 1, pushing the label
 * into titleText and the title into the Toolbar. These fields are re-registered on each relevant
 * pass, so the observers stay on the current objects when the item is replaced. Two click areas
 * call back to the model through onItemClick: one for back navigation, one for statistics.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.BalanceViewModel;
import app.ui.listeners.PositionClickListener;
import de.brivoza.app.R;

public class ToolbarBinding extends BalanceHeaderBinding implements PositionClickListener.ClickCallback {

    /**
     * The toolbar view is located by id into slot 5 and passed as the second view to the
     * superclass.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 5);
    }

    /**
     * All bits are set until the constructor's call to invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final Toolbar mboundView1;
    public final FrameLayout mboundView2;
    public final LinearLayout mboundView3;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two ObservableField registrations.
        super(bindingComponent, root, 2
                , (TextView) bindings[4], (FrameLayout) bindings[5]
        );
        this.titleText.setTag(null);
        FrameLayout l2 = (FrameLayout) bindings[0];
        l2.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the mboundView2 back area and 2 is the mboundView3 statistics area.
        this.mCallback2 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is balanceLabel and 1 is title. Their changes mark only 0x1 or 0x2, so
        // only the matching view updates.
        switch (localFieldId) {
            case 0:
                return onChangeItemBalanceLabel((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemBalanceLabel(ObservableField<String> ItemBalanceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(BalanceViewModel Item) {
        // The item itself is not observed; only its two fields are, registered during
        // executeBindings. Bit 0x4 falls in both masks 0xd and 0xe, so a new item refreshes both
        // texts.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case copies item into a local, so a concurrent setItem cannot null it between the
        // check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean itemJavaLangObjectNull = false;
                BalanceViewModel item = this.item;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean itemJavaLangObjectNull = false;
                BalanceViewModel item = this.item;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // Opens statistics with the root view's context.
                    item.openStatistics(getRoot().getContext());
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BalanceViewModel item = this.item;
        // read item.balanceLabel.get()
        String itemBalanceLabelGet6 = null;
        // read item.title.get()
        String itemTitleGet10 = null;

        // Mask 0xf is any low bit. Example: balanceLabel fires, giving flags 0x1. Only the 0xd
        // branch runs, re-reading and re-registering balanceLabel and setting titleText; the title
        // and listeners are untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // read (item == null) ? null : item.balanceLabel
                ObservableField<String> itemBalanceLabel1 = (((item) == (null)) ? (null) : (item.balanceLabel));
                updateRegistration(0, itemBalanceLabel1);

                itemBalanceLabelGet6 = (((itemBalanceLabel1) == (null)) ? (null) : (itemBalanceLabel1.get()));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read (item == null) ? null : item.title
                ObservableField<String> itemTitle9 = (((item) == (null)) ? (null) : (item.title));
                updateRegistration(1, itemTitle9);

                itemTitleGet10 = (((itemTitle9) == (null)) ? (null) : (itemTitle9.get()));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The balance label, not the title, is shown in titleText.
            TextViewBindingAdapter.setText(this.titleText, itemBalanceLabelGet6);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // item.title goes to the Toolbar's own title.
            this.mboundView1.setTitle(itemTitleGet10);
        }
        // Listeners are attached only on full refresh; the item is read when a click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.balanceLabel
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setItem((BalanceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
