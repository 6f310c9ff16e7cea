/*
 * Binds a four-view toolbar layout to a ToolbarViewModel. The model's title and balance
 * observables fill two text views, and a click on the LinearLayout calls the model's onCoinsClick
 * with the root view's context. Each change is recorded as a bit in mDirtyFlags by setModel,
 * invalidateAll or the observable callbacks behind onFieldChange, and each of these asks for a
 * rebind. executeBindings then takes and clears the bits under the lock and refreshes only the
 * views whose bits are set. Instances come from the static inflate and bind methods, which check
 * the root view's tag before building the binding.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Implements the click callback interface so that its single OnClickListener routes taps back into
 * _internalCallbackOnClick on this object.
 */
public class ToolbarChatListBinding extends ViewDataBinding implements de.brivoza.app.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView balance;
    /**
     * mboundView1 shows the title and mboundView2 receives the click listener; unlike balance and
     * toolbar, neither is exposed to callers.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    public final android.widget.FrameLayout toolbar;
    // variables
    private de.brivoza.app.mvvm.ToolbarViewModel mModel;
    // listeners
    private final android.view.View.OnClickListener mCallback119;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ToolbarChatListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding watches: local field id 0 for the
        // title and 1 for the balance, as dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the layout's four views into an array indexed by slot; sIncludes and
        // sViewsWithIds are null, so no included layouts or id-only lookups add entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.balance = (android.widget.TextView) bindings[3];
        this.balance.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (android.widget.FrameLayout) bindings[0];
        this.toolbar.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback119 = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        // Replaces the -1L start value with the single invalidate bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x8 alone lies in all three masks 0xf, 0xd and 0xe, so
            // it forces both texts to refresh and is the only bit that attaches the click
            // listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts; the lock matches the one used when bits are set and cleared
            // elsewhere.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 37 is the only variable id accepted here. Any other id returns false so the caller
            // can tell the variable is unused. A value of the wrong type fails the cast with
            // ClassCastException.
            case 37:
                setModel((de.brivoza.app.mvvm.ToolbarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(de.brivoza.app.mvvm.ToolbarViewModel Model) {
        // Bit 0x4 is in both 0xd and 0xe. The next pass therefore re-reads title and balance from
        // the new model and moves both observable registrations to its fields. A null model leaves
        // both texts null.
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
        // localFieldId is the slot passed to updateRegistration in executeBindings. A true result
        // means the change was recorded as a dirty bit.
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
            // Only field id 0 counts as a title change; any other id returns false and sets no
            // bit.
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
            // Bit 0x2 is tested only by mask 0xe, so a balance change never re-reads the title.
            case 0: {
                synchronized (this) {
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
            // Copies and clears the bits in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        java.lang.String modelBalanceGet = null;
        de.brivoza.app.mvvm.ToolbarViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelBalance = null;

        // Example: after only the balance changes, the flags are 0x2. Then 0x2 & 0xd is 0, so the
        // title is skipped, and 0x2 & 0xe is 2, so the balance is re-read and written.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                        // Runs even when modelTitle is null, so slot 0 is tied to whatever title
                        // field was just read, including none.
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
        // Uses the same mask as the read above, so modelBalanceGet reaches the view only on a pass
        // that computed it, rather than as its null default.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, modelBalanceGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitleGet);
        }
        // The listener is attached once per invalidate. It stays valid across model changes
        // because it reads mModel only at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback119);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        de.brivoza.app.mvvm.ToolbarViewModel model = mModel;



        // A click before setModel, or after a null model is set, does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onCoinsClick(getRoot().getContext());
        }
    }
    /**
     * Overloads without a DataBindingComponent pass DataBindingUtil's default component.
     */
    public static de.brivoza.app.databinding.ToolbarChatListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ToolbarChatListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (de.brivoza.app.databinding.ToolbarChatListBinding)DataBindingUtil.<ToolbarChatListBinding>inflate(inflater, de.brivoza.app.R.layout.toolbar_chat_list, root, attachToRoot, bindingComponent);
    }
    public static de.brivoza.app.databinding.ToolbarChatListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ToolbarChatListBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(de.brivoza.app.R.layout.toolbar_chat_list, null, false), bindingComponent);
    }
    public static de.brivoza.app.databinding.ToolbarChatListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ToolbarChatListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a view from another layout, or one with no
        // tag, throws RuntimeException instead of mapping the wrong views.
        if (!"layout/toolbar_chat_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new de.brivoza.app.databinding.ToolbarChatListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.balance
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
