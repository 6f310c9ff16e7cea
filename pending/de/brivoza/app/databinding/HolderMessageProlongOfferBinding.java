/*
 * Binds a message row that holds a button, and forwards taps on that button to
 * MessageViewModel.onAction. The constructor maps the root, the button and a TextView found by id,
 * then creates one click callback with source id 1. executeBindings attaches that callback to the
 * button only when the full-invalidate bit 0x4 is set. The message and view-model bits it clears
 * are tested by no branch. setViewModel observes the view model in slot 1, while setMessage only
 * stores the field. The static inflate and bind methods build instances from
 * holder_message_prolong_offer.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import de.brivoza.app.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.brivoza.app.R;

public class HolderMessageProlongOfferBinding extends androidx.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the id text to index 2, so mapBindings locates that TextView by its id and the
        // binding exposes it as the public field text.
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    public final android.widget.LinearLayout holder;
    public final android.widget.TextView text;
    private final android.widget.Button mboundView1;
    // variables
    private de.brivoza.app.model.common.message.Message mMessage;
    private de.brivoza.app.ui.chat.viewmodel.MessageViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback73;

    public HolderMessageProlongOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares two observed slots, which onFieldChange dispatches as 0 for the message and 1
        // for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.holder = (android.widget.LinearLayout) bindings[0];
        this.holder.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.text = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback73 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 34 routes to the message and id 72 to the view model. Unknown ids return false.
        if (34 == variableId) {
            setMessage((de.brivoza.app.model.common.message.Message) variable);
        }
        else if (72 == variableId) {
            setViewModel((de.brivoza.app.ui.chat.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(de.brivoza.app.model.common.message.Message Message) {
        // Stores the message without setting a dirty bit, registering it or requesting a rebind,
        // and executeBindings does not read it.
        this.mMessage = Message;
    }
    public de.brivoza.app.model.common.message.Message getMessage() {
        return mMessage;
    }
    public void setViewModel(de.brivoza.app.ui.chat.viewmodel.MessageViewModel ViewModel) {
        // Registering before assigning stops observation of the previous view model and starts it
        // on the new one. A later change notification with field 0 then reaches onChangeViewModel
        // and sets bit 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public de.brivoza.app.ui.chat.viewmodel.MessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the observed slot. Returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((de.brivoza.app.model.common.message.Message) object, fieldId);
            case 1 :
                return onChangeViewModel((de.brivoza.app.ui.chat.viewmodel.MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(de.brivoza.app.model.common.message.Message Message, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(de.brivoza.app.ui.chat.viewmodel.MessageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the catch-all id for the whole object changing.
            case 0 : {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivoza.app.ui.chat.viewmodel.MessageViewModel viewModel = mViewModel;

        // Example: after construction the flags are 0x4, and 0x4 & 0x4 is nonzero, so the listener
        // is set. A later setViewModel leaves 0x2, and 0x2 & 0x4 is zero, so the button is left as
        // it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback73);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model when the tap happens, so the tap reaches whichever one was set
        // last, even one set after the last rebind. With a null view model the tap does nothing.
        // sourceId needs no check because this binding creates only the one callback.
        de.brivoza.app.ui.chat.viewmodel.MessageViewModel viewModel = mViewModel;


        java.lang.Boolean viewModelIsNotNull = false;
        // viewModel != null
        viewModelIsNotNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelIsNotNull) {


            viewModel.onAction();
        }
    }

    public static HolderMessageProlongOfferBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageProlongOfferBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HolderMessageProlongOfferBinding) DataBindingUtil.inflate(inflater,
                de.brivoza.app.R.layout.holder_message_prolong_offer, root, attachToRoot, bindingComponent);
    }

    public static HolderMessageProlongOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageProlongOfferBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(de.brivoza.app.R.layout.holder_message_prolong_offer, null, false),
                bindingComponent);
    }

    public static HolderMessageProlongOfferBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HolderMessageProlongOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of holder_message_prolong_offer, identified by its tag. Any other
        // view throws a RuntimeException that reports the tag found.
        if (!"layout/holder_message_prolong_offer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderMessageProlongOfferBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
