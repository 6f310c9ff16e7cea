/*
 * Binds a password-reset form. An email field is kept in two-way sync with the view model's email
 * observable, a submit button validates the field and sends a reset request, and a counter link
 * starts a support email action; a snackbar host and a progress wrapper follow the view model. The
 * view model, its state and its email are watched under local ids 0, 1 and 2, whose changes set
 * dirty bits 0x1, 0x2 and 0x4, while 0x8 marks a full rebind. executeBindings reads only the parts
 * whose bits are set and re-registers state and email whenever the view model changes.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.animation.ValidationBindingsKt;
import app.base.ContextViewModel;
import app.support.AppUtils;
import app.ui.listeners.PositionClickListener;
import app.ui.resetpassword.ResetPasswordCompleteAction;
import app.ui.resetpassword.ResetPasswordErrorHandler;
import app.ui.resetpassword.ResetPasswordViewModel;
import app.ui.resetpassword.ResetSuccessDialog;
import app.ui.resetpassword.SendSupportEmailAction;
import com.google.android.material.textfield.TextInputLayout;
import de.brivoza.app.R;
import de.brivoza.app.util.view.ProgressFrameLayout;
import request.ResetPasswordRequest;
import app.state.ContactInfo;
import app.util.CharLimit;
import ui.validation.EmailValidator;
import ui.validation.FieldValidator;

public class EmailFormBinding extends AbstractInputBinding implements PositionClickListener.ClickCallback { @Override
    public final void onItemClick(int i, View view) {
        boolean z = true;
        if (i != 1) {
            if (i == 2) {
                ContextViewModel contextViewModel = this.mVm;
                if (contextViewModel == null) {
                    return;
                }
                contextViewModel.withContext(SendSupportEmailAction.INSTANCE);
                return;
            }
            return;
        }
        ResetPasswordViewModel resetPasswordViewModel = this.mVm;
        if (resetPasswordViewModel == null) {
            z = false;
        }
        if (z && resetPasswordViewModel != null) {
            View view2 = getRoot();
            Context context = view2.getContext();
            TextInputLayout textInputLayout = this.emailInputNameLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textInputLayout, "emailLayout");
            // The request is sent only when the validator, given the view model's events and the
            // email layout, returns true.
            if (EmailValidator.validate$default(resetPasswordViewModel.events, textInputLayout, false, 2, null)) {
                ObservableField<String> observableField = resetPasswordViewModel.email;
                String str = observableField.get();
                // An email observable holding null is sent as an empty string rather than failing.
                if (str == null) {
                    str = "";
                }
                // Each of the three handlers passed to execute is given the view model, and the
                // success dialog also gets the root view's context.
                new ResetPasswordRequest(str).execute(new ResetPasswordCompleteAction(resetPasswordViewModel), new ResetSuccessDialog(context, resetPasswordViewModel), new ResetPasswordErrorHandler(resetPasswordViewModel));
            }
        }
    }

    /**
     * Called by the text watcher that is installed on a full rebind. It copies the field's current
     * text into vm.email, and drops the text when there is no view model or no email observable.
     */
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.email
            //         is vm.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInputName);
            // vm.email != null
            boolean vmEmailJavaLangObjectNull = false;
            // vm.email
            ObservableField<java.lang.String> vmEmail = null;
            // vm
            ResetPasswordViewModel vm = mVm;



            vmEmailJavaLangObjectNull = (vm != null) ? true : false;
            if (vmEmailJavaLangObjectNull) {


                vmEmail = vm.email;

                vmEmailJavaLangObjectNull = ((vmEmail) != (null));
                if (vmEmailJavaLangObjectNull) {




                    vmEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public long mDirtyFlags = -1;
    public final LinearLayout formContainer;
    public final android.view.View.OnClickListener onCounterClick;
    public final android.view.View.OnClickListener onSubmitClick;
    public final Button formSubmit;
    public final ProgressFrameLayout progressWrapper;
    // The base class's views under the names this binding uses.
    public final TextView emailCounter = counterView;
    public final EditText emailInputName = inputField;
    public final TextInputLayout emailInputNameLayout = inputLayout;

    public EmailFormBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are collected, and no id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null, (android.util.SparseIntArray)null));
    }

    private EmailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one each for the view model, vm.state and vm.email
        // registrations.
        super(bindingComponent, root, 3
            , (TextView) bindings[5]

            , (EditText) bindings[3]

            , (TextInputLayout) bindings[2]
            );
        this.emailCounter.setTag(null);
        this.emailInputName.setTag(null);
        this.emailInputNameLayout.setTag(null);
        this.formContainer = (LinearLayout) bindings[0];
        this.formContainer.setTag(null);
        this.progressWrapper = (ProgressFrameLayout) bindings[1];
        this.progressWrapper.setTag(null);
        this.formSubmit = (Button) bindings[4];
        this.formSubmit.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.onSubmitClick =
            new PositionClickListener(this, 1);
        this.onCounterClick =
            new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    @Override
    public void setViewModel(ResetPasswordViewModel Vm) {
        // Re-registering under id 0 changes which view model is watched. The 0x1 bit then makes
        // the next pass refetch state, events, messages and email.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ResetPasswordViewModel) object, fieldId);
            case 1 :
                return onChangeVmState((ContactInfo) object, fieldId);
            case 2 :
                return onChangeVmEmail((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeVm(ResetPasswordViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A state change sets bit 0x2, which only refreshes the progress wrapper.
     */
    private boolean onChangeVmState(ContactInfo VmState, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * An email change sets bit 0x4. For example, typing updates vm.email through the inverse
     * listener, this handler marks 0x4, and the next pass writes the same text back with setText.
     */
    private boolean onChangeVmEmail(ObservableField<java.lang.String> VmEmail, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so changes arriving during the pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel vm = mVm;
        ContactInfo vmState = null;
        FieldValidator vmEvents = null;
        CharLimit vmMessages = null;
        ObservableField<java.lang.String> vmEmail = null;
        java.lang.String vmEmailGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xb is the view model, its state or a full rebind. Registering the new
                // state under id 1 replaces the previous one, and a null view model registers
                // null.
                if ((dirtyFlags & 0xbL) != 0) {
                    // read vm.state
                    vmState = (vm != null) ? vm.state : null;
                            updateRegistration(1, vmState);
                }
                // Events and messages are plain fields, so they are refreshed only when the view
                // model itself changes or on a full rebind (mask 0x9).
                if ((dirtyFlags & 0x9L) != 0) {
                    if (vm != null) {
                        // read vm.events
                        vmEvents = vm.events;
                        // read vm.messages
                        vmMessages = vm.messages;
                    }
                }
                // Mask 0xd is the view model, its email or a full rebind. With no view model or no
                // email observable, the field is given null text.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read vm.email
                        vmEmail = (vm != null) ? vm.email : null;
                            updateRegistration(2, vmEmail);


                    if (vmEmail != null) {
                        // read vm.email.get()
                        vmEmailGet = vmEmail.get();
                    }
                }
        }
        // This is one-time setup on a full rebind: the link's underline, both click listeners and
        // the text change watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            app.animation.ValidationBindings.addPaintFlags(this.emailCounter, 8);
            this.emailCounter.setOnClickListener(this.onCounterClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInputName, null, null, null, emailInputandroidTextAttrChanged);
            this.formSubmit.setOnClickListener(this.onSubmitClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInputName, vmEmailGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ValidationBindingsKt.setValidator(this.emailInputNameLayout, vmEvents);
            AppUtils.setSnackbarView(this.formContainer, vmMessages);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The progress mode is derived from vm.state, which is null when there is no view
            // model.
            AppUtils.updateProgress(this.progressWrapper, AppUtils.getProgressModeCode(vmState));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 37, the id that setViewModel notifies, is accepted. The cast fails for an object
        // of any other type.
        if (variableId == 37) {
            setViewModel((ResetPasswordViewModel) variable);
            return true;
        }
        return false;
    }
}
