/*
 * Shows a ToolbarViewModel's balance string in a TextView and sends clicks on the inner
 * LinearLayout to the model's onCoinsClick, passing the root view's Context. The model itself is
 * not observed. Only its balance ObservableField is observed, in slot 0, and that field is
 * registered again on each executeBindings pass that re-reads it. Clicks pass through an
 * OnClickListener that holds this binding and source id 1, and it calls back into
 * _internalCallbackOnClick.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.mvvm.ToolbarViewModel;

public class ToolbarBrowsingBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView balance;
    public final FrameLayout toolbar;
    // variables
    private ToolbarViewModel mModel;
    // runtime
    private final View.OnClickListener mCallback109;
    private final LinearLayout mboundView1;
    /**
     * Only slot 0, the balance field, is observed, so any other slot index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelBalance((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that an ObservableField reports from set(). It sets bit
     * 0x1, so the next pass re-reads the string.
     */
    private boolean onChangeModelBalance(ObservableField<String> ModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings collects 3 views: 0 is the root toolbar, 1 the clickable LinearLayout and 2 the
     * balance text. The click listener is created once here, and the first pass attaches it
     * because invalidateAll sets bit 0x4.
     */
    public ToolbarBrowsingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.balance = (TextView) bindings[2];
        this.balance.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (FrameLayout) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback109 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, and it also lies within
                // the 0x7 text mask. One pass after invalidation therefore sets both the text and
                // the listener.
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
     * Accepts only variable id 37, which must be a ToolbarViewModel. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 37 :
                setModel((ToolbarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Nothing is registered here. The balance field is registered in executeBindings instead. Bit
     * 0x2 makes the next pass re-read the balance but does not re-attach the listener, because the
     * listener reads mModel at click time.
     */
    public void setModel(ToolbarViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public ToolbarViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field model.balance
        ObservableField<String> modelBalance = null;
        // field model.balance.get()
        String modelBalanceGet = null;
        // field model
        ToolbarViewModel model = mModel;

        // Bits 0x1 (balance changed), 0x2 (model replaced) and 0x4 (invalidated) all lead to
        // re-reading model.balance.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.balance
                modelBalance = model.getBalance();
            }
            // Registering the field found now drops observation of any earlier one. If the model
            // or its field is null, observation ends and null is passed to setText. For example,
            // setModel(null) gives modelBalance null, slot 0 is unregistered, and the text is set
            // from null.
            updateRegistration(0, modelBalance);


            if (modelBalance != null) {
                // read model.balance.get()
                modelBalanceGet = modelBalance.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.balance, modelBalanceGet);
        }
        // The listener is attached only on the first pass or after invalidateAll. Replacing the
        // model does not need it attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback109);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.balance
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        ToolbarViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked because only one listener (id 1) exists. The model is read when
        // the click happens, so a click while no model is set does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onCoinsClick(getRoot().getContext());
        }
    }

    public static ToolbarBrowsingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBrowsingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ToolbarBrowsingBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_browsing, root, attachToRoot, bindingComponent);
    }

    public static ToolbarBrowsingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBrowsingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent view, then validates and binds the result.
        return bind(inflater.inflate(R.layout.toolbar_browsing, null, false), bindingComponent);
    }

    public static ToolbarBrowsingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBrowsingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root view whose tag is not the toolbar_browsing layout tag, including a null
        // tag, by throwing a RuntimeException.
        if (!"layout/toolbar_browsing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBrowsingBinding(bindingComponent, view);
    }
}
