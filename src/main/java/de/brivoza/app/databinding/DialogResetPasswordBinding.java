/*
 * Binds the reset-password dialog's email field both ways to the email ObservableField of a
 * ResetPasswordDialog model. executeBindings copies the field's value into the EditText and, on a
 * full rebind, attaches a text watcher that writes each edit back into the field. The model object
 * itself is not observed, so only setModel and changes to the email field mark the binding dirty.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import de.brivoza.app.util.dialogs.ResetPasswordDialog;

public class DialogResetPasswordBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so both slots come from tagged views in the
        // layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    public final EditText email;
    @NonNull
    public final TextInputLayout emailWrapper;
    // variables
    private ResetPasswordDialog mModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email.get()
            String modelEmailGet = TextViewBindingAdapter.getTextString(email);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ResetPasswordDialog model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // model.email != null
                boolean modelEmailJavaLangObjectNull = false;
                // model.email
                androidx.databinding.ObservableField<java.lang.String> modelEmail = model.getEmail();

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    // Setting the field notifies slot 0, which sets bit 0x1 and schedules a
                    // rebind. On that rebind setText finds the same text and leaves the EditText
                    // alone, so the edit does not loop.
                    modelEmail.set(((String) (modelEmailGet)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    public DialogResetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves a single observable slot, used for model.email.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.email = (android.widget.EditText) bindings[1];
        this.email.setTag(null);
        this.emailWrapper = (com.google.android.material.textfield.TextInputLayout) bindings[0];
        this.emailWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is inside the 0x7 mask and is the only bit that attaches the text watcher,
            // so a full rebind both sets the text and attaches the watcher again.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 37 :
                setModel((de.brivoza.app.util.dialogs.ResetPasswordDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable ResetPasswordDialog model) {
        // The model is not registered as an observable, so later changes to the model object do
        // not trigger a rebind; only its email field is watched.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public ResetPasswordDialog getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the email field registered in executeBindings.
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the field's value changed.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelEmail = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.email != null
        boolean modelEmailJavaLangObjectNull = false;
        // model
        ResetPasswordDialog model = mModel;

        // Any of the three bits reads the field again. Slot 0 then follows the current field, or
        // is given null when there is no model.
        if ((dirtyFlags & 0x7L) != 0) {
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEmail = model.getEmail();
            }
            updateRegistration(0, modelEmail);


            // model.email != null
            modelEmailJavaLangObjectNull = (modelEmail) != (null);
            if (modelEmailJavaLangObjectNull) {




                // Read model.email.get()
                modelEmailGet = modelEmail.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // modelEmailGet stays null when the model or the field is null, and that null is
            // passed on here.
            TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the inverse listener is installed. The three null arguments leave the before,
            // on and after text callbacks empty.
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
        }
    }
    @NonNull
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogResetPasswordBinding)DataBindingUtil.<DialogResetPasswordBinding>inflate(inflater, de.brivoza.app.R.layout.dialog_reset_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(de.brivoza.app.R.layout.dialog_reset_password, null, false), bindingComponent);
    }
    @NonNull
    public static DialogResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogResetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/dialog_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogResetPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.email
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
