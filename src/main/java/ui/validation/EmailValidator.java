/*
 * Checks an email field: its trimmed text must be non-empty and match Android's
 * Patterns.EMAIL_ADDRESS, and each failure has its own message.
 */
package ui.validation;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import de.brivoza.app.R;

import app.util.ResourceUtils;

public final class EmailValidator extends FieldValidator {
    @Override
    public boolean checkText(TextInputLayout textInputLayout, TextView textView, boolean z, boolean z2) {
        String textOf = textOf(textView);
        String e;
        // Empty is tested first so blank input gets the empty message, not the format one; since
        // textOf trims, spaces alone count as empty.
        if (TextUtils.isEmpty(textOf)) {
            e = ResourceUtils.getString(R.string.common_error_email_empty);
            showError(textInputLayout, e, z2);
            return false;
        } else if (Patterns.EMAIL_ADDRESS.matcher(textOf).matches()) {
            return clearError(textInputLayout, z2);
        } else {
            e = ResourceUtils.getString(R.string.common_error_email_format);
            showError(textInputLayout, e, z2);
            return false;
        }
    }
}
