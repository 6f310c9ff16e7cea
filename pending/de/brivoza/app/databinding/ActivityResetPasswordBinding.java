/*
 * Binds the reset-password screen's views to a ResetPasswordViewModel. Setting the model, a whole
 * change in the model, its email field or its mode each set one bit in mDirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of those bits and updates only the views that
 * depend on them. Text typed into the email box flows back into model.email through an inverse
 * listener. Clicks on the button and on the support text go through one callback that calls the
 * model.
 */
package de.brivoza.app.databinding;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import de.brivoza.app.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.mvvm.observable.ObservableProgressMode;
import de.brivoza.app.ui.reset_password.ResetPasswordViewModel;
import de.brivoza.app.util.view.ProgressFrameLayout;

public class ActivityResetPasswordBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so views are found only through their binding tags and not through separate view ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final TextView contactSupport;
    public final EditText email;
    public final TextInputLayout emailWrapper;
    private final Button button;
    private final LinearLayout linearLayout;
    private final ProgressFrameLayout progressFrame;
    // variables
    @Nullable
    private ResetPasswordViewModel mModel;
    // listeners
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged =
            new androidx.databinding.InverseBindingListener() {
                // Copies the EditText's current text into model.email, and does nothing if either
                // the model or its email field is null. This is the reverse half of the two-way
                // email binding, which executeBindings attaches as a text watcher.
                @Override
                public void onChange() {
                    // Inverse of model.email.get()
                    //         is model.email.set((java.lang.String) callbackArg_0)
                    java.lang.String callbackArg_0 =
                            androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
                    // localize variables for thread safety
                    // model != null
                    boolean modelJavaLangObjectNull = false;
                    // model.email
                    androidx.databinding.ObservableField<java.lang.String> modelEmail =
                            null;
                    // model
                    de.brivoza.app.ui.reset_password.ResetPasswordViewModel model =
                            mModel;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        modelEmail = model.getEmail();
                        // model.email != null
                        boolean modelEmailJavaLangObjectNull = false;
                        modelEmailJavaLangObjectNull = (modelEmail) != (null);
                        if (modelEmailJavaLangObjectNull) {


                            modelEmail.set((java.lang.String) callbackArg_0);
                        }
                    }
                }
            };
    // listener callbacks
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both click listeners are built once in the constructor and pass their source id, 1 for the
     * button and 2 for the support text, to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;

    // static methods
    public static ActivityResetPasswordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls through to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the optional root and create the binding.
        return (ActivityResetPasswordBinding) androidx.databinding.DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, de.brivoza.app.R.layout.activity_reset_password,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityResetPasswordBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through bind so its
        // tag is checked.
        return bind(inflater.inflate(de.brivoza.app.R.layout.activity_reset_password, null, false), bindingComponent);
    }

    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding bind(@NonNull View view,
            @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other view, or one with no tag,
        // throws instead of being cast into the wrong bindings.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }

    public ActivityResetPasswordBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves observable slots 0 to 2, used by updateRegistration for the model,
        // model.email and model.mode.
        super(bindingComponent, root, 3);
        // Returns the six tagged views by index; each tag is cleared right after its view is
        // taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contactSupport = (android.widget.TextView) bindings[5];
        this.contactSupport.setTag(null);
        this.email = (android.widget.EditText) bindings[3];
        this.email.setTag(null);
        this.emailWrapper = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.emailWrapper.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.progressFrame = (de.brivoza.app.util.view.ProgressFrameLayout) bindings[1];
        this.progressFrame.setTag(null);
        this.button = (android.widget.Button) bindings[4];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Schedules the first full binding, so listeners and initial values are applied even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so it replaces the all-ones start value. Bit 0x8 alone
            // is in every mask that executeBindings tests (0x9, 0xb, 0xd and 0x8), so the next
            // pass redoes every binding.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means some binding is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 37 is the same id that setModel reports through notifyPropertyChanged; any other id
            // is left unhandled and yields false.
            case 37:
                setModel((de.brivoza.app.ui.reset_password.ResetPasswordViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable ResetPasswordViewModel model) {
        // Moves the change listener in slot 0 from the old model to the new one, and detaches it
        // when model is null, before the field and dirty bit are updated.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public ResetPasswordViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 model, 1 email, 2 mode.
        switch (localFieldId) {
            case 0:
                return onChangeModel((de.brivoza.app.ui.reset_password.ResetPasswordViewModel) object, fieldId);
            case 1:
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelMode((de.brivoza.app.mvvm.observable.ObservableProgressMode) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change reported for the whole object, sets bit 0x1; other ids return
     * false and trigger no rebind.
     */
    private boolean onChangeModel(ResetPasswordViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x2 so the next pass rereads the email text; any id other than 0 is ignored.
     */
    private boolean onChangeModelEmail(ObservableField<String> modelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x4 so the next pass recomputes the progress animation; any id other than 0 is
     * ignored.
     */
    private boolean onChangeModelMode(ObservableProgressMode modelMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Reads and clears under the lock; a change that arrives while binding runs sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivoza.app.mvvm.observable.ObservableSnackbar modelSnackbar = null;
        de.brivoza.app.util.validator.EmailValidator modelEmailValidator = null;
        // model
        de.brivoza.app.ui.reset_password.ResetPasswordViewModel model = mModel;
        // model.email != null
        boolean modelEmailJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.email.get()
        java.lang.String modelEmailGet = null;
        // model.mode
        de.brivoza.app.mvvm.observable.ObservableProgressMode modelMode = null;
        // model.email
        androidx.databinding.ObservableField<java.lang.String> modelEmail = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is model (0x1) or full refresh (0x8). The snackbar and validator are read only
            // then, not on email or mode changes.
            if ((dirtyFlags & 0x9L) != 0) {
                // read model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelSnackbar = model.getSnackbar();
                    modelEmailValidator = model.getEmailValidator();
                }
            }
            // 0xb covers model, email or full refresh. For example, typing that changes
            // model.email gives flags 0x2, so only this block and the setText below run.
            if ((dirtyFlags & 0xbL) != 0) {


                // read model.email
                modelEmail = null;
                // read model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    modelEmail = model.getEmail();
                }

                // Registers slot 1 on the current email field; passing null when the model is
                // missing removes any listener left on an earlier model's field.
                updateRegistration(1, modelEmail);
                // read model.email.get()
                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {
                    modelEmailGet = modelEmail.get();
                }
            }
            // 0xd covers model, mode or full refresh; slot 2 is re-registered the same way as
            // email.
            if ((dirtyFlags & 0xdL) != 0) {
                // read model.mode
                modelMode = null;
                // read model
                modelJavaLangObjectNull = (model) != (null);
                // read model.mode
                if (modelJavaLangObjectNull) {
                    modelMode = model.getMode();
                }

                updateRegistration(2, modelMode);
            }
        }
        // Only a full refresh (0x8) reaches here. These listeners do not depend on the model, so
        // setModel, which sets just 0x1, leaves them attached as they are.
        if ((dirtyFlags & 0x8L) != 0) {


            de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt.addedPaintFlags(this.contactSupport,
                    android.graphics.Paint.UNDERLINE_TEXT_FLAG);

            this.contactSupport.setOnClickListener(mCallback2);
            // Hooks emailandroidTextAttrChanged in as the text watcher, so each edit writes back
            // to model.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailandroidTextAttrChanged
            );
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The library adapter skips text equal to the current content, which keeps the
            // write-back from looping between the field and the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With no model both values are null and are still passed on, so whatever the adapters
            // do with null applies.
            de.brivoza.app.databinding.bindingadapter.TextBindingAdapterKt.validator(this.emailWrapper, modelEmailValidator);
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setSnackbar(this.linearLayout, modelSnackbar);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for a model change, a mode change or a full refresh, and passes the mode
            // through convertProgressMode before handing it to the frame.
            de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.setProgressAnimator(this.progressFrame,
                    de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt.convertProgressMode(modelMode));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids match the OnClickListener instances made in the constructor; an unknown id does
        // nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.reset_password.ResetPasswordViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Gets the Context from the root view and hands over the email wrapper as
                    // well, so the model receives both with the click.
                    model.resetPassword(
                            getRoot().getContext()
                            , emailWrapper);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                de.brivoza.app.ui.reset_password.ResetPasswordViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // The click is dropped when no model is set.
                    model.onContactSupportClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
