/*
 * Binds the offer accept/reject dialog layout to an OfferAcceptRejectDialog model. The constructor
 * picks the six views out of the inflated layout, creates the help-click listener and marks
 * everything dirty. setModel, or a change in the model's observable title or message field, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-subscribes to the current title and message fields and pushes their strings into the two text
 * views. Clicks on the help image return through _internalCallbackOnClick, which forwards them to
 * the model with the root view's context.
 */
package de.brivoza.app.databinding;

import de.brivoza.app.R;

public class DialogOfferAcceptRejectBinding extends androidx.databinding.ViewDataBinding  implements de.brivoza.app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views that must be found by id to their slots in the bindings array: btnDelete goes
     * to slot 4 and btnAccept to slot 5. Slots 0 to 3 are found through their tags, which the
     * constructor then clears with setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnDelete, 4);
        sViewsWithIds.put(R.id.btnAccept, 5);
    }
    // views
    public final android.widget.Button btnAccept;
    public final android.widget.Button btnDelete;
    public final de.brivoza.app.util.view.ProgressFrameLayout container;
    private final android.widget.TextView mTitleText;
    private final android.widget.TextView mMessageText;
    private final android.widget.ImageView mHelpImage;
    // variables
    private de.brivoza.app.util.dialogs.OfferAcceptRejectDialog mModel;
    // listeners
    private final android.view.View.OnClickListener mHelpClickListener;

    public DialogOfferAcceptRejectBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 reserves two observable-field slots: local field 0 watches model.message and field
        // 1 watches model.title, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2);
        // 6 is the number of slots, indices 0 to 5, and the casts below rely on each view sitting
        // at its fixed index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAccept = (android.widget.Button) bindings[5];
        this.btnDelete = (android.widget.Button) bindings[4];
        this.container = (de.brivoza.app.util.view.ProgressFrameLayout) bindings[0];
        this.container.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mMessageText = (android.widget.TextView) bindings[2];
        this.mMessageText.setTag(null);
        this.mHelpImage = (android.widget.ImageView) bindings[3];
        this.mHelpImage.setTag(null);
        setRootTag(root);
        // listeners
        mHelpClickListener = new de.brivoza.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 on its own matches every test mask in
                // executeBindings (0xd, 0xe and 0x8), so the next pass re-reads both fields and
                // attaches the help listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 37, so the caller learns this binding has no such
     * variable. A value of the wrong type under id 37 fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 37 :
                setModel((de.brivoza.app.util.dialogs.OfferAcceptRejectDialog) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(de.brivoza.app.util.dialogs.OfferAcceptRejectDialog Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks, 0xd and 0xe, so a new model refreshes both the title and
            // the message.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public de.brivoza.app.util.dialogs.OfferAcceptRejectDialog getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMessage(androidx.databinding.ObservableField<java.lang.String> ModelMessage, int fieldId) {
        // Only fieldId 0, the change of the whole value, dirties the message. Returning true tells
        // the base class that a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Same as for the message, but it sets bit 0x2, which only mask 0xe tests.
        switch (fieldId) {
            case 0: {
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
        // Reads and zeroes the flags under the lock, so a change that arrives while the views
        // update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelMessage = null;
        java.lang.String modelMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        de.brivoza.app.util.dialogs.OfferAcceptRejectDialog model = mModel;
        java.lang.String modelTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8|0x4|0x1, so the message is re-read on a full refresh, a new model or a
            // message change. Flags of 0x2 alone skip this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.message
                        modelMessage = model.getMessage();
                    }
                    // Runs even when modelMessage is null, so the listener on a previous model's
                    // field is dropped once the model is cleared or replaced.
                    updateRegistration(0, modelMessage);


                    if (modelMessage != null) {
                        // read model.message.get()
                        modelMessageGet = modelMessage.get();
                    }
            }
            // 0xe = 0x8|0x4|0x2: the title counterpart of the message block above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(1, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
        }
        // With a null model or a null field, modelTitleGet stays null and the text view is set to
        // null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, modelTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMessageText, modelMessageGet);
        }
        // Only the full-refresh bit attaches the listener, so it is set after each invalidateAll
        // and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mHelpImage.setOnClickListener(mHelpClickListener);
        }
    }
    /**
     * Does nothing while no model is set, so a click before setModel has no effect.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        de.brivoza.app.util.dialogs.OfferAcceptRejectDialog model = mModel;



        modelJavaLangObjectNull = (model != null);
        if (modelJavaLangObjectNull) {



            model.onHelpClick(getRoot().getContext());
        }
    }

    /* flag mapping
        flag 0 (0x1L): model.message
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
    public static DialogOfferAcceptRejectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogOfferAcceptRejectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<DialogOfferAcceptRejectBinding>inflate(inflater, de.brivoza.app.R.layout.dialog_offer_accept_reject, root, attachToRoot, bindingComponent);
    }
    public static DialogOfferAcceptRejectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogOfferAcceptRejectBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root view's tag check still
        // applies here.
        return bind(inflater.inflate(de.brivoza.app.R.layout.dialog_offer_accept_reject, null, false), bindingComponent);
    }
    public static DialogOfferAcceptRejectBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogOfferAcceptRejectBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout. The message includes the tag that
        // was found, which may be null.
        if (!"layout/dialog_offer_accept_reject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOfferAcceptRejectBinding(bindingComponent, view);
    }
}
