/*
 * Binds the general alert dialog layout to five plain variables: title, message, positive and
 * negative button labels, and a click callback. Each label setter stores its value, ORs its bit
 * into mDirtyFlags, notifies the change and requests a rebind. executeBindings takes and clears
 * the bits and copies each changed string into its text view or button. The values are plain
 * Strings rather than observables, so nothing is registered and onFieldChange always returns
 * false. The static inflate and bind methods build the binding; bind rejects any view whose tag
 * doesn't match this layout.
 */
package de.brivoza.app.databinding;

public class DialogAlertGeneralBinding extends androidx.databinding.ViewDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found through its tag and none needs an id lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.Button btnAccept;
    public final android.widget.Button btnDelete;
    private final android.widget.LinearLayout mRootLayout;
    private final android.widget.TextView mTitleText;
    private final android.widget.TextView mMessageText;
    // variables
    private String mTitle;
    private String mMessage;
    private String mPositiveButton;
    private kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> mOnClick;
    private String mNegativeButton;

    public DialogAlertGeneralBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 0 because this binding watches no observable fields.
        super(bindingComponent, root, 0);
        // 5 slots: the root layout at 0, title at 1, message at 2, delete button at 3 and accept
        // button at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAccept = (android.widget.Button) bindings[4];
        this.btnAccept.setTag(null);
        this.btnDelete = (android.widget.Button) bindings[3];
        this.btnDelete.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mMessageText = (android.widget.TextView) bindings[2];
        this.mMessageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 matches every mask in executeBindings (0x21, 0x22, 0x24 and 0x30), so
                // the next pass sets all four texts.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    /**
     * Starts with all bits set, so a pending rebind is reported before invalidateAll runs.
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
     * Unknown ids return false. A value of the wrong type for a known id fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 64 :
                setTitle((String) variable);
                break;
            case 34 :
                setMessage((String) variable);
                break;
            case 46 :
                setPositiveButton((String) variable);
                break;
            case 40 :
                setOnClick((kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit>) variable);
                break;
            case 38 :
                setNegativeButton((String) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x21, so a new title refreshes just the title text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public String getTitle() {
        return this.mTitle;
    }
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public String getMessage() {
        return this.mMessage;
    }
    public void setPositiveButton(String PositiveButton) {
        this.mPositiveButton = PositiveButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public String getPositiveButton() {
        return this.mPositiveButton;
    }
        /**
         * Stores the callback without setting a dirty bit, notifying or requesting a rebind.
         */
        public void setOnClick(kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> OnClick) {
            this.mOnClick = OnClick;
        }
        public kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> getOnClick() {
            return this.mOnClick;
        }
    public void setNegativeButton(String NegativeButton) {
        this.mNegativeButton = NegativeButton;
        synchronized(this) {
            // The negative label uses bit 0x10, tested by mask 0x30 (0x20|0x10).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public String getNegativeButton() {
        return this.mNegativeButton;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setter called during this pass leaves
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String message = mMessage;
        String positiveButton = mPositiveButton;
        String negativeButton = mNegativeButton;
        // For example, after setPositiveButton and setTitle the flags are 0x5. Masks 0x24 and 0x21
        // match and 0x30 and 0x22 don't, so only the accept button and the title are updated.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAccept, positiveButton);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null label is passed through to setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDelete, negativeButton);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMessageText, message);
        }
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): message
        flag 2 (0x4L): positiveButton
        flag 4 (0x10L): negativeButton
        flag 5 (0x20L): null
    flag mapping end*/
    public static DialogAlertGeneralBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogAlertGeneralBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<DialogAlertGeneralBinding>inflate(inflater, de.brivoza.app.R.layout.dialog_alert_general, root, attachToRoot, bindingComponent);
    }
    public static DialogAlertGeneralBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogAlertGeneralBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(de.brivoza.app.R.layout.dialog_alert_general, null, false), bindingComponent);
    }
    public static DialogAlertGeneralBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogAlertGeneralBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The tag marks the root of this layout, so a view inflated from another layout throws
        // here instead of being cast wrongly.
        if (!"layout/dialog_alert_general_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAlertGeneralBinding(bindingComponent, view);
    }
}
