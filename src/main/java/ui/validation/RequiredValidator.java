/*
 * Requires a non-empty field and shows the message loaded from the given string resource at
 * construction. Because textOf trims, a field of spaces alone fails too.
 */
package ui.validation;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.util.ResourceUtils;

public class RequiredValidator extends FieldValidator {
    public final String errorMessage;

    public RequiredValidator(int i) {
        this.errorMessage = ResourceUtils.getString(i);
    }

    @Override
    public boolean checkText(TextInputLayout textInputLayout, TextView textView, boolean z, boolean z2) {
        String str = this.errorMessage;
        if (TextUtils.isEmpty(textOf(textView))) {
            showError(textInputLayout, str, z2);
            return false;
        }
        return clearError(textInputLayout, z2);
    }
}
