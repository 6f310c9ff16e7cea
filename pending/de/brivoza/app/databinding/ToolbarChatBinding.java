/*
 * Shows a FragmentCoinToolbarViewModel's balance string and routes two clicks to it: the back
 * FrameLayout calls onBackPressed, and the inner LinearLayout calls onCoinsClick with the root
 * view's Context. Only the model's balance ObservableField is observed, in slot 0, and it is
 * registered again whenever executeBindings re-reads it. The two OnClickListener instances share
 * one callback, _internalCallbackOnClick, and are told apart by their source ids 1 and 2. Both
 * listeners are attached only on passes where invalidation bit 0x4 is set.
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
import de.brivoza.app.mvvm.FragmentCoinToolbarViewModel;

public class ToolbarChatBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView balance;
    public final FrameLayout btnBack;
    // variables
    private FragmentCoinToolbarViewModel mModel;
    // runtime
    private final View.OnClickListener mCallback100;
    private final View.OnClickListener mCallback101;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView2;
    /**
     * Handles only slot 0, the balance field. Other slots return false, which means nothing bound
     * here changed.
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
     * A whole-object change (id 0) from the balance field sets bit 0x1 so the text is read again.
     * Any other property id is ignored.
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
     * mapBindings collects 4 views by index: 0 is the root FrameLayout, 1 the back button, 2 the
     * balance LinearLayout and 3 the balance text. Source ids 1 and 2 given to the listeners are
     * what _internalCallbackOnClick switches on.
     */
    public ToolbarChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.balance = (TextView) bindings[3];
        this.balance.setTag(null);
        this.btnBack = (FrameLayout) bindings[1];
        this.btnBack.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 1);
        mCallback101 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x4, which both attaches the listeners and falls
                // inside the 0x7 text mask.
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
     * Uses id 37, the same id as the browsing toolbar, but the value here must be a
     * FragmentCoinToolbarViewModel. Passing any other object type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 37 :
                setModel((FragmentCoinToolbarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets the model-replaced bit 0x2, which makes the next pass re-read the balance field. The
     * listeners stay attached and pick up the new model when clicked.
     */
    public void setModel(FragmentCoinToolbarViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public FragmentCoinToolbarViewModel getModel() {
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
        FragmentCoinToolbarViewModel model = mModel;

        // Any of bits 0x1, 0x2 or 0x4 leads to re-reading model.balance.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.balance
                modelBalance = model.getBalance();
            }
            // Observes the balance field found now in place of any previous one. A null model or
            // null field ends observation, and null is passed to setText.
            updateRegistration(0, modelBalance);


            if (modelBalance != null) {
                // read model.balance.get()
                modelBalanceGet = modelBalance.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.balance, modelBalanceGet);
        }
        // Both listeners are attached together, and only when bit 0x4 is set, that is, on the
        // first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnBack.setOnClickListener(mCallback100);
            this.mboundView2.setOnClickListener(mCallback101);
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
        // Source id 1 comes from the back button and id 2 from the balance container. Any other id
        // falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // model
                FragmentCoinToolbarViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // The model is read at click time, so pressing back while no model is set is
                // ignored.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onBackPressed();
                }
                break;
            }
            case 2: {
                // model
                FragmentCoinToolbarViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // The root view's Context is passed to onCoinsClick, and the click is ignored
                // while no model is set.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onCoinsClick(getRoot().getContext());
                }
                break;
            }
        }
    }

    public static ToolbarChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ToolbarChatBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_chat, root, attachToRoot, bindingComponent);
    }

    public static ToolbarChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent view, then validates and binds the result.
        return bind(inflater.inflate(R.layout.toolbar_chat, null, false), bindingComponent);
    }

    public static ToolbarChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged with the toolbar_chat layout tag is accepted. Any other view,
        // including one with a null tag, throws a RuntimeException.
        if (!"layout/toolbar_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarChatBinding(bindingComponent, view);
    }
}
