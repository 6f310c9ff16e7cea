/*
 * Binds an EditText inside a TextInputLayout with a text listener. A full refresh writes a null
 * text to the field and installs textWatcher, which the adapter calls after each edit. Local field
 * 0 is registered with a null value on each relevant pass, and no variable can be set by id.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

public class TextInputBinding extends InputFieldBindingBase   {

    
    
    
    public TextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots: 0 the TextInputLayout and 1 the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }
    private TextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0, the only id onFieldChange handles.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 0x7 mask and the 0x4 mask, so a full refresh runs every step,
                // including the watcher install that no other bit triggers.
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

    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change of the observed string field sets 0x1, which reruns only the 0x7 steps and not the
     * watcher install.
     */
    private boolean onChangeValue(androidx.databinding.ObservableField<java.lang.String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // the bound value is always null
                updateRegistration(0, (androidx.databinding.ObservableField<java.lang.String>) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, null);
        }
        // The before- and on-change callbacks are null, so only textWatcher.onChange runs, once
        // after each text change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textWatcher);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 2 (0x4L): null
    flag mapping end*/

    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // the text is read, but there is no value to store it in
            androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
        }
    };

    /**
     * Returns false for every id, since this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
