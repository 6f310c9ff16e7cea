/*
 * Binds a toolbar layout to a ToolbarViewModel. The model's title goes to an AppCompat Toolbar
 * through a setTitle adapter and the balance to a text view, while two click targets call the
 * model's onBackPressed and onCoinsClick. Each change is kept as a bit in mDirtyFlags, raised by
 * setModel, invalidateAll or the observable callbacks. executeBindings takes and clears these bits
 * under the lock and refreshes only the affected views. Both listeners share
 * _internalCallbackOnClick, which chooses the action by the id each listener was built with. The
 * static inflate and bind methods check the root view's tag before constructing the binding.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public class ToolbarCoinsTitleBinding extends ViewDataBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar id to slot 5, so mapBindings finds that view through its id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 5 is the only view found this way; slots 0 to 4 come from the layout's binding
        // tags.
        sViewsWithIds.put(de.brivoza.app.R.id.toolbar, 5);
    }
    // views
    public final android.widget.TextView balance;
    private final android.widget.FrameLayout mboundView0;
    private final androidx.appcompat.widget.Toolbar mboundView1;
    private final android.widget.FrameLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    public final android.widget.FrameLayout toolbar;
    // variables
    private de.brivoza.app.mvvm.ToolbarViewModel mModel;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback66;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ToolbarCoinsTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: local field id 0 for the title and 1 for the balance.
        super(bindingComponent, root, 2);
        // Six slots, 0 to 5, with slot 5 filled from the sViewsWithIds entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.balance = (android.widget.TextView) bindings[4];
        this.balance.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Unlike the other views, no tag is cleared here, because this view is mapped through
        // sViewsWithIds rather than a tag.
        this.toolbar = (android.widget.FrameLayout) bindings[5];
        setRootTag(root);
        // listeners
        mCallback65 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        mCallback66 = new de.brivoza.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in 0xf, 0xd and 0xe. It therefore refreshes title and balance, and it
            // is the only bit that attaches the two listeners.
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 37 is the only accepted variable id; other ids return false, and a wrong type fails
            // the cast with ClassCastException.
            case 37:
                setModel((de.brivoza.app.mvvm.ToolbarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(de.brivoza.app.mvvm.ToolbarViewModel Model) {
        // Bit 0x4 is in both 0xd and 0xe. The next pass re-reads title and balance from the new
        // model and moves both registrations to its fields; a null model passes null to both
        // views.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public de.brivoza.app.mvvm.ToolbarViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title field and slot 1 the balance field, as registered in
        // executeBindings. A true result means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelBalance((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<String> ModelTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; other ids return false without marking anything
            // dirty.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelBalance(androidx.databinding.ObservableField<String> ModelBalance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x2 is tested only by 0xe, so a balance change leaves the title
                        // untouched.
                        mDirtyFlags |= 0x2L;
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
            // Takes and clears the bits in one locked step, so changes that arrive during this
            // pass raise new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        java.lang.String modelBalanceGet = null;
        de.brivoza.app.mvvm.ToolbarViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelBalance = null;

        // Example: a title change alone gives flags 0x1. Then 0x1 & 0xd is 1, so the title is
        // re-read, and 0x1 & 0xe is 0, so the balance is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                        // Runs even for a null modelTitle, so slot 0 always follows the title
                        // field just read, or none.
                        updateRegistration(0, modelTitle);


                        if (modelTitle != null) {
                            // read model.title.get()
                            modelTitleGet = modelTitle.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (model != null) {
                            // read model.balance
                            modelBalance = model.getBalance();
                        }
                        updateRegistration(1, modelBalance);


                        if (modelBalance != null) {
                            // read model.balance.get()
                            modelBalanceGet = modelBalance.get();
                        }
                }
        }
        // Same mask as the balance read, so the text view only receives a value computed in this
        // pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, modelBalanceGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the title, possibly null, to ViewBindingAdapterKt.setTitle for the Toolbar
            // held in mboundView1.
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.setTitle(this.mboundView1, modelTitleGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The two listeners are attached only on the invalidate bit. They survive model
            // changes because the callback reads mModel at click time.
            this.mboundView2.setOnClickListener(mCallback65);
            this.mboundView3.setOnClickListener(mCallback66);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        de.brivoza.app.mvvm.ToolbarViewModel model = mModel;


        // Both listeners land here; sourceId picks the action, and any id other than 1 or 2 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // event model.onBackPressed()
                modelJavaLangObjectNull = (model) != (null);
                // With no model set, the back click is ignored.
                if (modelJavaLangObjectNull) {

                    model.onBackPressed();
                }
                break;
            }
            case 2: {
                // event model.onCoinsClick(getRoot().getContext())
                modelJavaLangObjectNull = (model) != (null);
                // The coins click is likewise ignored without a model; otherwise the root view's
                // context is read at click time and passed on.
                if (modelJavaLangObjectNull) {

                    model.onCoinsClick(getRoot().getContext());
                }
                break;
            }
        }
    }
    /**
     * Overloads without a DataBindingComponent fall back to DataBindingUtil's default component.
     */
    public static de.brivoza.app.databinding.ToolbarCoinsTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ToolbarCoinsTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (de.brivoza.app.databinding.ToolbarCoinsTitleBinding)DataBindingUtil.<ToolbarCoinsTitleBinding>inflate(inflater, de.brivoza.app.R.layout.toolbar_coins_title, root, attachToRoot, bindingComponent);
    }
    public static de.brivoza.app.databinding.ToolbarCoinsTitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ToolbarCoinsTitleBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the layout tag is
        // verified.
        return bind(inflater.inflate(de.brivoza.app.R.layout.toolbar_coins_title, null, false), bindingComponent);
    }
    public static de.brivoza.app.databinding.ToolbarCoinsTitleBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ToolbarCoinsTitleBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag string, including a missing tag, throws
        // RuntimeException before any view is mapped.
        if (!"layout/toolbar_coins_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new de.brivoza.app.databinding.ToolbarCoinsTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.balance
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
