/*
 * Holds the shared shape of a binding for one text input. A subclass supplies the EditText and its
 * surrounding TextInputLayout, and this constructor stores them as final fields after the
 * data-binding base is created with its observable-slot count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBindingBase extends ViewDataBinding {

    public final EditText inputField;

    public final TextInputLayout inputLayout;

    public InputFieldBindingBase(Object bindingComponent, View root, int localFieldCount, EditText inputField, TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }
}
