/*
 * Binds a small toolbar layout to a CoinToolbarViewModel. The model's balance observable fills the
 * balance text view, and a click on the FrameLayout calls the model's onBackPressed. Bits in
 * mDirtyFlags record a new model, a balance change or a full invalidate. executeBindings takes and
 * clears them under the lock before updating the views. Because only one value is bound, any set
 * bit causes the balance to be re-read.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public class ToolbarShopBinding extends ViewDataBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView balance;
    private final android.widget.FrameLayout mboundView1;
    public final android.widget.FrameLayout toolbar;
    // variables
    private de.brivoza.app.mvvm.CoinToolbarViewModel mModel;
    // listeners
    private final android.view.View.OnClickListener mCallback144;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ToolbarShopBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot: local field id 0 for the balance field.
        super(bindingComponent, root, 1);
        // Three slots, with no included layouts and no id-only lookups.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.balance = (android.widget.TextView) bindings[2];
        this.balance.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (android.widget.FrameLayout) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x4 is the invalidate bit, 0x2 the model and 0x1 the balance, so the masks
            // differ from the ones in the two toolbar bindings above.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 37 is the only accepted variable id; other ids return false, and a wrong type fails
            // the cast with ClassCastException.
            case 37:
                setModel((de.brivoza.app.mvvm.CoinToolbarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(de.brivoza.app.mvvm.CoinToolbarViewModel Model) {
        this.mModel = Model;
        // Bit 0x2 makes the next pass read the balance from the new model and move the slot 0
        // registration to its field; a null model leaves the text null.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public de.brivoza.app.mvvm.CoinToolbarViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBalance((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBalance(androidx.databinding.ObservableField<String> ModelBalance, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; other ids return false and leave the flags
            // untouched.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a change during this pass sets new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBalanceGet = null;
        de.brivoza.app.mvvm.CoinToolbarViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelBalance = null;

        // 0x7 covers all three bits. For example, after the balance field changes the flags are
        // 0x1, 0x1 & 0x7 is 1, and the balance is re-read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.balance
                    modelBalance = model.getBalance();
                }
                // Runs even for a null modelBalance, so slot 0 always follows the field just read,
                // or none.
                updateRegistration(0, modelBalance);


                if (modelBalance != null) {
                    // read model.balance.get()
                    modelBalanceGet = modelBalance.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, modelBalanceGet);
        }
        // Only the invalidate bit attaches the listener, which reads mModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback144);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        de.brivoza.app.mvvm.CoinToolbarViewModel model = mModel;



        // With no model set, the click is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onBackPressed();
        }
    }
    public static de.brivoza.app.databinding.ToolbarShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ToolbarShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates toolbar_shop into the given parent, attaching only when attachToRoot is true.
        return (de.brivoza.app.databinding.ToolbarShopBinding)DataBindingUtil.<ToolbarShopBinding>inflate(inflater, de.brivoza.app.R.layout.toolbar_shop, root, attachToRoot, bindingComponent);
    }
    public static de.brivoza.app.databinding.ToolbarShopBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ToolbarShopBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(de.brivoza.app.R.layout.toolbar_shop, null, false), bindingComponent);
    }
    public static de.brivoza.app.databinding.ToolbarShopBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ToolbarShopBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag string throws RuntimeException instead of mapping
        // unrelated views.
        if (!"layout/toolbar_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new de.brivoza.app.databinding.ToolbarShopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.balance
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
